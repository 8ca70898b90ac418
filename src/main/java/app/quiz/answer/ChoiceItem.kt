package app.quiz.answer

/** One choice of a form question: the answer option that the question holds. */
typealias ChoiceItem = AnswerOption
