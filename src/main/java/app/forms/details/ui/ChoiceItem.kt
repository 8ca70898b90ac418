package app.forms.details.ui

/**
 * A choice as the choice bindings show it: its text and whether it is selected. The questions'
 * answer options (app.quiz.answer.AnswerOption) are these choices.
 */
abstract class ChoiceItem {
    abstract val text: String

    /**
     * Read by the choice bindings to show the choice as checked or not.
     */
    abstract fun getSelected(): Boolean
}
