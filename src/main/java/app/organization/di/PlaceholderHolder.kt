/*
 * Declares an empty class with no members or behavior.
 */
package app.organization.di

class PlaceholderHolder
