package app.quiz.answer

import app.calendar.ui.isZeroOrNull

sealed class QuestionUI(
    val id: Int,
    @JvmField
    val title : String?,
    val description : String?,
    val required :Boolean ) {
    /**
     * Each subtype narrows the answer type: text, selected id, option list or scale value.
     */
    abstract fun getAnswer(): Any?

    abstract fun isInvalid(): Boolean

    abstract fun hasAnswer(): Boolean

    /** Whether an answer is required, as the question bindings read it. */
    @JvmField
    val isRequired: Boolean = required

    /** How many options a choice question offers, as its binding shows it; null for the others. */
    @JvmField
    var totalOptionsCounter: String? = null

    /** Whether the question holds an answer of its kind (hasAnswer). */
    fun isAnswered(): Boolean = hasAnswer()

    /** A required question that still lacks a valid answer (isInvalid). */
    fun isMissingAnswer(): Boolean = isInvalid()

    /** The check the submit button runs on each question: the same as isMissingAnswer. */
    fun needsInput(): Boolean = isMissingAnswer()

    /** The chosen answer of the question, or null while there is none. */
    open fun selectedId(): Any? = if (hasAnswer()) getAnswer() else null

    class QuestionInputState(
        id: Int,
        title: String,
        description: String = "",
        multiline: Boolean = false,
        isRequired: Boolean= false,
        private val minLength: Int = 0,
        val maxLength: Int = 0,
    ) : QuestionUI(id, title, description, isRequired) {

        /** The typed text, as the adapter's length check reads it. */
        val answer: String
            get() = text

        /** The typed text, as the text field's two-way binding reads and writes it. */
        var content: String
            get() = text
            set(value) {
                text = value
            }

        /** The question's title and description, as the text question's binding shows them. */
        val label: String?
            get() = title

        val subtitle: String?
            get() = description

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

        /** The options, as the adapter lists them. */
        val choices: List<AnswerOption>
            get() = options

        init {
            totalOptionsCounter = options.size.toString()
        }

        override fun selectedId(): SelectedAnswers = getAnswer()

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

        /** The options, as the adapter lists them. */
        val choices: List<AnswerOption>
            get() = options

        init {
            totalOptionsCounter = options.size.toString()
        }

        override fun selectedId(): Int? = if (hasAnswer()) getAnswer() else null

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

        /** Whether the dropdown shows its options. */
        var isExpanded = false

        /** The options, as the adapter lists them. */
        val choices: List<AnswerOption>
            get() = options

        init {
            totalOptionsCounter = options.size.toString()
        }

        override fun selectedId(): Int? = if (hasAnswer()) getAnswer() else null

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

        var value = 0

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

        /** The options, as the adapter lists them. */
        val choices: List<AnswerOption>
            get() = options

        init {
            totalOptionsCounter = options.size.toString()
        }

        override fun selectedId(): SelectedAnswers = getAnswer()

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
}
