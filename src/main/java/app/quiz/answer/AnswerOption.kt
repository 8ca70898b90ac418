package app.quiz.answer

/**
 * isSelected is mutable, so questions read live selection from these shared instances.
 */
data class AnswerOption(
    val questionId: Int,
    val id: Int,
    val title: String,
    var isSelected: Boolean = false
)
