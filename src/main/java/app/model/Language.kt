package app.model

import com.branelor.core_ui.models.IdName

/**
 * An id of -1 marks no chosen language, as in LanguageModel.
 */
data class Language(
    override val id: Long = -1,
    override val name: String = "",
    val code: String = ""
) : IdName
