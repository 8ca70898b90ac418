package app.quiz.answer

/**
 * Holds options in their original order. An empty list means nothing was chosen.
 */
data class SelectedAnswers(
    val selected: List<AnswerOption>
)
