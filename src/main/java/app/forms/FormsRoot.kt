/*
 * Declares an empty class for the forms package, with no members.
 */
package app.forms

class FormsRoot
