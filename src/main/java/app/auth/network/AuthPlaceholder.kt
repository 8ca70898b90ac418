/*
 * Declares an empty class with no members or behaviour.
 */
package app.auth.network

class AuthPlaceholder
