/*
 * Declares an empty class, passed to the paging code as mapper.
 */
package app.athletics.ui

class AthleticsUi {
}
