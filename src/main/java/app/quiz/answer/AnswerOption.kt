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
    : app.forms.details.ui.ChoiceItem() {
    /** isSelected, as the choice bindings read it. */
    override fun getSelected(): Boolean = isSelected

    /** The title, as the option rows show it. */
    override val text: String
        get() = title
}
