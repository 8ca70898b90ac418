package app.quiz.answer

import app.calendar.ui.isZeroOrNull

sealed class QuestionUI(
    val id: Int,
    val title : String?,
    val description : String?,
    val required :Boolean ) {
    /**
     * Each subtype narrows the answer type: text, selected id, option list or scale value.
     */
    abstract fun getAnswer(): Any?

    abstract fun isInvalid(): Boolean

    abstract fun hasAnswer(): Boolean

    class QuestionInputState(
        id: Int,
        title: String,
        description: String = "",
        multiline: Boolean = false,
        required: Boolean= false,
        private val minLength: Int = 0,
    ) : QuestionUI(id, title, description, required) {

        /**
         * Starts empty, so a required input question is invalid until text is entered.
         */
        var text: String = ""

        override fun getAnswer(): Any {
            return text
        }
        override fun hasAnswer(): Boolean {
            return text.isNotBlank()
        }
        /**
         * Whitespace-only text passes this check yet hasAnswer still reports false.
         */
        override fun isInvalid(): Boolean {
            if (required){
               return text.isEmpty()
            }
            return false
        }
    }

    class CheckboxQuestion(
        id: Int,
        title: String,
        description: String,
        val options: List<AnswerOption>,
        required: Boolean,
    ) : QuestionUI(id, title, description, required) {

        /**
         * Keeps options in list order. The list is empty when none are selected.
         */
        override fun getAnswer(): SelectedAnswers {
            return SelectedAnswers(
                options.filter { it.isSelected }
            )
        }

        override fun hasAnswer(): Boolean {
            return options.any { it.isSelected }
        }

        override fun isInvalid(): Boolean {
            return required && getAnswer().selected.isEmpty()
        }
    }

    class RadioQuestion(
        id: Int,
        title: String,
        description: String,
        val options: List<AnswerOption>,
        required: Boolean
    ) : QuestionUI(id, title, description, required) {

        /**
         * first() throws NoSuchElementException when nothing is selected, so check hasAnswer
         * before calling.
         */
        override fun getAnswer(): Int {
            return options.filter { it.isSelected }.map { it.id }.first()
        }

        override fun hasAnswer(): Boolean {
            return options.any { it.isSelected }
        }

        override fun isInvalid(): Boolean {
            if (required){
                return options.none { it.isSelected }
            }
            return false
        }
    }

    class SingleChoiceQuestion(
        id: Int,
        title: String,
        description: String = "",
        val options: List<AnswerOption>,
        required: Boolean = false,
        exclusive: Boolean = false
    ) : QuestionUI(id, title, description, required) {

        private var exclusive = exclusive

        /**
         * Same rule: throws when no option is selected.
         */
        override fun getAnswer(): Int {
            return options.filter { it.isSelected }.map { it.id }.first()
        }

        override fun hasAnswer(): Boolean {
            return options.any { it.isSelected }
        }
        override fun isInvalid(): Boolean {
            if (required){
                return options.none { it.isSelected }
            }
            return false
        }
    }
    /**
     * value starts at 0, which hasAnswer treats as unanswered.
     */
    class ScaleQuestion protected constructor() : QuestionUI(0,null,null,false) {

        private var value = 0

        override fun getAnswer(): Int = value
        override fun isInvalid(): Boolean {
            if (required){
               return value.isZeroOrNull()
            }
            return false
        }

        override fun hasAnswer(): Boolean {
            return value > 0
        }
    }
    class CompactCheckboxQuestion(
        id: Int,
        title: String,
        description: String,
        val options: List<AnswerOption>,
        required: Boolean
    ) : QuestionUI(id, title, description, required) {

        override fun getAnswer(): SelectedAnswers {
            return SelectedAnswers(
                options.filter { it.isSelected }
            )
        }

        override fun hasAnswer(): Boolean {
            return options.any { it.isSelected }
        }

        override fun isInvalid(): Boolean {
            return required && getAnswer() == null
        }
    }
}
