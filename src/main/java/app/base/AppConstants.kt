/*
 * Declares an empty singleton object with no constants or members.
 */
package app.base

object AppConstants {

}
