/*
 * A shared callback that ignores the list it gets; used as a default.
 */
package app.selection.dialog

import com.branelor.core_ui.models.IdName

val NoopListCallback: (List<IdName>) -> Unit = { _: List<IdName> -> }
