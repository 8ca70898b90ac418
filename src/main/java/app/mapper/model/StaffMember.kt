/*
 * Serializable domain model for one staff member, with equality over seven of its fields.
 */
package app.mapper.model

import java.io.Serializable
import java.util.Objects

class StaffMember (
    val id: Long = 0,
    val avatar: String = "",
    var first: String = "",
    var last: String = "",
    val fullName: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val link: String = "",
    val title: String = "",
    val department: String = "",
    val filterColor: String = ""
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as StaffMember
        // department, filterColor, first and last are ignored, so two members that differ only in
        // those fields are equal.
        return id == that.id && fullName == that.fullName && title == that.title
                && email == that.email && phoneNumber == that.phoneNumber
                && avatar == that.avatar && link == that.link
    }

    override fun hashCode(): Int {
        // Hashes the same seven fields as equals, so equal members hash alike.
        return Objects.hash(id, fullName, title, email, phoneNumber, avatar, link)
    }

}
