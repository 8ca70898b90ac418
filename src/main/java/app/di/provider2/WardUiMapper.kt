/*
 * Builds a WardUI from a Ward, joining the first and last names with one space.
 */
package app.di.provider2

import app.rooms.model.Ward

class WardUiMapper {

    fun toWardUi(ward: Ward): WardUI {
        val lastName = ward.lastName
        val name = "${ward.firstName} $lastName"
        return WardUI(ward.userId, name)
    }
}
