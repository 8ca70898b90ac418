/*
 * Declares an empty class that has no members or behavior.
 */
package app.classes.network

class ClassStub
