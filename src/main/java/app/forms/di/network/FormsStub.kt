/*
 * Declares an empty class with no members, state or behavior.
 */
package app.forms.di.network

class FormsStub
