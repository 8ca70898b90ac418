/*
 * Gson wrapper that binds the JSON staff array to teacherList, which stays null when the key is
 * absent.
 */
package app.rooms.classinfo.dto

import com.google.gson.annotations.SerializedName

data class TeachersListDto(
   @SerializedName("staff")
   val teacherList: List<TeacherResponseDto>? = null
)
