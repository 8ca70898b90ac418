/*
 * Holds one staff member's display fields as a serializable value, with every field defaulting to
 * zero or an empty string. Equality and hashing use only id, fullName, title, email, phoneNumber,
 * avatar and link.
 */
package com.branelor.media.staff.ui.model

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Objects

@Keep
class StaffMemberUI(
    val id:Long = 0,
    val avatar: String = "",
    var first: String = "",
    var last: String = "",
    val fullName: String = "",
    val email:String = "",
    val phoneNumber: String = "",
    val link: String = "",
    val title: String = "",
    val department: String = "",
    val filterColor: String = ""
) : Serializable {
    /**
     * Members that differ only in first, last, department or filterColor compare equal. Because
     * first and last are var, changing them never changes equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is StaffMemberUI) {
            return this.id == other.id &&
                    this.fullName == other.fullName &&
                    this.title == other.title &&
                    this.email == other.email &&
                    this.phoneNumber == other.phoneNumber &&
                    this.avatar == other.avatar &&
                    this.link == other.link
        }
        return false
    }

    override fun hashCode(): Int {
        return Objects.hash(
            id,
            fullName,
            title,
            email,
            phoneNumber,
            avatar,
            link
        )
    }
}
