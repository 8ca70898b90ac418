/*
 * Exposes the selected school as LiveData for the sections menu, plus a back-press event that the
 * fragment observes.
 */
package app.home.viewmodel.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.onboarding.BaseViewModel2
import app.organization.repository.OrganizationViewModel
import kotlinx.coroutines.flow.filter

class SectionsMenuViewModel(
    @JvmField val organizationViewModel: OrganizationViewModel
) : BaseViewModel2() {
    /**
     * Only schools whose first component, id, is above zero are emitted. An id of 0 never reaches
     * the list.
     */
    val sections = organizationViewModel.selectedSchool
        .filter { (id, _, _, _) -> id > 0 }
        .asLiveData()

    @JvmField val backPressMutable = MutableLiveData<Any>()
    val backPressEvent: LiveData<Any> = backPressMutable
}
