package app.forms.details.models

/** One choice of a form question: the answer option that the question holds. */
typealias ChoiceItem = app.quiz.answer.AnswerOption
