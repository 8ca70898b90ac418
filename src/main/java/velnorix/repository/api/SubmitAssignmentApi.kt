package velnorix.repository.api

/** The same submission API under the name the repository imports. */
typealias SubmitAssignmentApi = app.modules.submit.repository.api.SubmitAssignmentApi
