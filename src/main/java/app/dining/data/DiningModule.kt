/*
 * Declares an empty class with no members or behavior.
 */
package app.dining.data

class DiningModule
