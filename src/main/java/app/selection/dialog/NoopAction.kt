/*
 * A shared do-nothing action, the default when no callback is given.
 */
package app.selection.dialog

val NoopAction: () -> Unit = { -> }
