/*
 * Gson wrapper for the response body's classes list.
 */
package app.classes.data.dto

import com.google.gson.annotations.SerializedName

data class ClassesDTO(
    @SerializedName("classes")
    val classes: List<ClassDTO>?
)
