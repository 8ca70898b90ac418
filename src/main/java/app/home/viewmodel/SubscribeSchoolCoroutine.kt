package app.home.viewmodel

import app.organization.model.SchoolsModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Works out the new checked state of one school and sends it to the repository.
 */
class SubscribeSchoolCoroutine(
    private val viewModel: SchoolsMenuViewModel,
    private val school: SchoolsModel,
) : suspend (CoroutineScope) -> Unit {

    // The form the school row's binding launches it in (SchoolCheckBinding): the continuation
    // argument is not used.
    constructor(viewModel: SchoolsMenuViewModel, school: SchoolsModel, continuation: Continuation<*>?) :
        this(viewModel, school)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Reads the last value held by allSchools, which is null until it has been observed; null
        // counts as no checked schools.
        val checkedSchool = viewModel.allSchools.value?.filter { it.isChecked } ?: listOf()
        // Uses the listed copy of the school, not the passed one, to decide whether it is checked
        // now.
        val isChecked = checkedSchool.find { school.id == it.id }?.isChecked ?: false
        val isClicked = !school.isChecked
        // A school that is the only checked one keeps its state
        val isCheckedNow =
            if (isChecked && checkedSchool.singleOrNull() != null) school.isChecked else isClicked
        viewModel.repository.refreshOrganization(school.id, isCheckedNow)
    }
}
