/*
 * Turns a click on a contact button into an Intent picked by the button's label resource, and
 * publishes it through the view model's intent LiveData.
 */
package app.staff.detail

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.net.toUri
import com.branelor.granbyma.R

class ContactClickListener(
    private val binding: StaffButtonAdapter.ButtonViewHolder,
    private val viewModel: StaffDetailViewModel,
    private val contactType: Int,
    private val contactValue: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Email opens a chooser over a mailto SENDTO, website opens a VIEW of the value as a URI,
        // and any other label places a direct call to the tel: number.
        val intent: Intent = when (contactType) {
            R.string.email -> {
                Intent.createChooser(
                    Intent(Intent.ACTION_SENDTO, "mailto:${contactValue}".toUri()),
                    binding.binding.root.context.getString(R.string.send_staff_member_email)
                )
            }
            R.string.website -> {
                Intent(Intent.ACTION_VIEW, contactValue.toUri())
                    .putExtra("url", contactValue)
            }
            else -> Intent(Intent.ACTION_CALL).apply {
                data = Uri.parse("tel:${contactValue}")
            }
        }

        viewModel.mutableIntent.value = intent
    }

}
