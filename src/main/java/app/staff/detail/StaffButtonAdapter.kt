/*
 * Shows the staff member's contact entries as buttons, each wired to a ContactClickListener that
 * turns a tap into an Intent on the shared view model. When the number of entries is odd, the
 * first button gets a 48dp style with its icon at the start; the others are 80dp tall with the
 * icon above the text.
 */
package app.staff.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calendar.ui.dpToPx
import app.ui.binding.MaterialButtonBinding
import com.branelor.granbyma.R

class StaffButtonAdapter constructor(
    private val viewModel: StaffDetailViewModel
) : RecyclerView.Adapter<StaffButtonAdapter.ButtonViewHolder>() {
    /**
     * Keys are label resource ids; values are the contact strings.
     */
    private val buttons = hashMapOf<Int, String>()

    init {
        // Only the map present at construction is copied; later changes to the LiveData are not
        // picked up here.
        viewModel.buttons.value?.let { buttonMap ->
            buttons.putAll(buttonMap)
            notifyDataSetChanged()
        }
    }

    class ButtonViewHolder(val binding: MaterialButtonBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = buttons.size

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        // Key and value are taken at the same index of the same HashMap's iteration order, so they
        // stay paired as long as the map is unchanged.
        val buttonText = buttons.keys.elementAt(position)
        val buttonValue = buttons.values.elementAt(position)

        var includesIcon = false
        if (buttons.size % 2 != 0)
            includesIcon = true

        val buttonImage = when (buttonText) {
            R.string.email -> {
                R.drawable.ic_email
            }
            R.string.website -> {
                R.drawable.ic_website
            }
            else -> {
                R.drawable.ic_call
            }
        }

        // For example, with three entries position 0 gets the start icon and 48dp height, while
        // positions 1 and 2 get the top icon and 80dp.
        if (position != 0 || !includesIcon) {
            holder.binding.button.apply {
                setIconPadding(8.dpToPx())
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    buttonImage,
                    0,
                    0
                )
                includeFontPadding = false
                setPadding(
                    0, 16.dpToPx(), 0, 16.dpToPx()
                )
                height = 80.dpToPx()
            }
        } else {
            holder.binding.button.apply {
                setIconPadding(16.dpToPx())
                setIconResource(buttonImage)
                height = 48.dpToPx()
            }
        }
        holder.binding.setCount(buttonText)
        holder.binding.button.setOnClickListener(
            ContactClickListener(
                holder,
                viewModel,
                contactType = buttonText,
                contactValue = buttonValue
            )
        )
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding =
            MaterialButtonBinding.inflate(
                from
            )
        return ButtonViewHolder(binding)
    }
}
