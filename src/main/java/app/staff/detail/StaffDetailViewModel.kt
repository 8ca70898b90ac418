/*
 * Shared state for the staff detail screen: the member, its position, the contact buttons and a
 * pending Intent that click listeners set and clearIntent resets.
 */
package app.staff.detail

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.branelor.media.staff.ui.model.StaffMemberUI

class StaffDetailViewModel : ViewModel() {
    val mutableIntent = MutableLiveData<Intent?>()
    val intent: LiveData<Intent?> get() = mutableIntent
    @JvmField val staffMember = MutableLiveData<StaffMemberUI>()
    val position = MutableLiveData<Int>()
    val buttons = MutableLiveData<HashMap<Int, String>>()

    fun clearIntent(intent: Intent? = null) {
        mutableIntent.value = null
    }
}
