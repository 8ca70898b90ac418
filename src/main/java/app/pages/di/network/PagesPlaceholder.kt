/*
 * Declares an empty class with no members, fields or behaviour.
 */
package app.pages.di.network

class PagesPlaceholder
