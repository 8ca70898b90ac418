/*
 * A shared callback that ignores the item it gets; used as a default.
 */
package app.selection.dialog

import com.branelor.core_ui.models.IdName

val NoopItemCallback: (IdName) -> Unit = { _: IdName -> }
