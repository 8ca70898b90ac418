/*
 * Turns a section model into a menu row by picking a string resource and a drawable for its type.
 */
package app.classes.repository

import app.classes.model.data.RoomsSectionModel
import app.classes.model.data.SectionType
import com.branelor.granbyma.R

class ClassSectionMenuMapper {

    fun toUiModel(post: RoomsSectionModel): ClassSectionMenuUI {
        val defIcon = 0
        var defString = 0
        // The when yields the icon while each branch also sets defString. For example,
        // SectionType.MESSAGES gives name R.string.messages and icon R.drawable.ic_messages.
        val icon = when (post.type) {
            SectionType.MESSAGES -> {
                defString = R.string.messages
                R.drawable.ic_messages
            }
            SectionType.ASSIGNMENTS ->{
                defString = R.string.assignments
                R.drawable.ic_assignments
            }
            SectionType.STREAMS -> {
                defString = R.string.streams
                R.drawable.ic_streams
            }
            SectionType.CLASS_INFO -> {
                defString = R.string.class_info
                R.drawable.ic_class_info
            }
            else -> defIcon
        }

        // Any type outside the four branches leaves both name and icon at 0, and its type is still
        // copied.
        return ClassSectionMenuUI(
            name = defString,
            icon = icon,
            type = post.type
        )
    }
}
