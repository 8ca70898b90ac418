/*
 * Holds one class menu entry, with an id, a name and a checked flag that default to empty strings
 * and false.
 */
package app.di.provider2

data class ClassMenuUI(
    val classId: String = "",
    val className: String = "",
    val isChecked: Boolean = false
) {
    override fun toString(): String {
        return "ClassMenuUI(classId=$classId, className=$className, isChecked=$isChecked)"
    }
}
