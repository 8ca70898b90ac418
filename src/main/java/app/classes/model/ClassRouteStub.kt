/*
 * Declares an empty class with no members, properties or behavior.
 */
package app.classes.model

class ClassRouteStub
