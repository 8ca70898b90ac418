/*
 * Declares an empty class with no members, state or behavior.
 */
package app.athletics.module

class AthleticsApiModule
