package app.quiz.answer

/**
 * Holds options in their original order. An empty list means nothing was chosen.
 */
data class SelectedAnswers(
    val selected: List<AnswerOption>
)
{
    /** The selected options, one answer each when the form is sent. */
    val selectedOptions: List<AnswerOption>
        get() = selected
}
