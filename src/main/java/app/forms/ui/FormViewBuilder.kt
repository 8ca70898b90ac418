/*
 * Builds form views one by one into a single ConstraintLayout and places each one under the one
 * before it. Each create method adds its view to the layout. Input fields are also recorded in
 * results, which SubmitClickListener later submits. Ids for input fields, labels and row icons
 * come from the child count, so ids depend on creation order, and getPreviousViewId assumes the
 * new view is the last child. Each constraint step clones the layout's current constraints into
 * the shared ConstraintSet, edits it and applies it back.
 */
package app.forms.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.calendar.ui.dpToPx
import forms.domain.FormField
import app.forms.field.FormField as FieldResult
import app.widget.ClearableRadioButton
import com.branelor.granbyma.R
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar

class FormViewBuilder(
    val context: Context,
    val constraintLayout: ConstraintLayout,
    private val fontColor: String
) {
    /**
     * Margins are stored in pixels, converted from dp once when the builder is created.
     */
    private val tinyMargin = 4.dpToPx()
    val smallMargin = 8.dpToPx()
    val mediumMargin = 12.dpToPx()
    val largeMargin = 18.dpToPx()
    private val xLargeMargin = 24.dpToPx()
    val xxLargeMargin = 48.dpToPx()
    val calendar = Calendar.getInstance()
    val constraints = ConstraintSet()
    private var resources: Resources = context.resources
    val layout: ConstraintLayout get() = constraintLayout

    /**
     * Holds one entry per input field in creation order; nothing here clears it, so reusing a
     * builder keeps old entries.
     */
    val results = arrayListOf<FieldResult>()

    /**
     * Paired by index with the state sets below: darkGray when unchecked, colorPrimary when
     * checked.
     */
    private val colorsIntArray = intArrayOf(
        resources.getColor(R.color.darkGray, null),
        resources.getColor(R.color.colorPrimary, null)
    )
    private val uncheckedColor = ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        ), colorsIntArray
    )

    fun createInputField(
        field: FormField,
        isDependent: Boolean
    ): TextInputEditText {
        val textInputEditText = TextInputEditText(context, null).apply {
            // The id is taken before addView; for example, with 3 children the field gets id 3 and
            // becomes child index 3.
            id = constraintLayout.childCount
            hint = field.description

            // The keyboard type follows the position of the field type in FormFieldTypes
            inputType = when (field.fieldType?.ordinal) {
                3 -> InputType.TYPE_NULL
                9, 6 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                7 -> InputType.TYPE_CLASS_PHONE
                else -> InputType.TYPE_CLASS_TEXT
            }

            // A width of 0 means match constraints, so the width comes from the start and end
            // constraints that constrainBelow adds.
            layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            setPadding(tinyMargin, 0, 0, mediumMargin)
        }

        textInputEditText.setTextAppearance(R.style.TextAppearance_Branelor_Body1)
        constraintLayout.addView(textInputEditText)

        // Fields that are not dependent get no constraints here; the caller must place them.
        if (isDependent) {
            constrainBelow(viewId = textInputEditText.id, margin = smallMargin)
        }

        // Stores the view itself, so submission reads whatever text it holds at click time.
        results.add(FieldResult(field.name, textInputEditText))

        return textInputEditText
    }

    fun createRadioButton(label: String): View =
        ClearableRadioButton(context).apply {
            // The tag equals the generated id, so RadioSelectionListener can find the checked
            // button through findViewWithTag(checkedId).
            id = View.generateViewId()
            tag = id
            text = label
            background = null
            // The bottom margin of -24 is in raw pixels, not scaled by density, and pulls the next
            // button up over this one.
            val rParams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // layoutParams is the radio button's own, marginEnd the new params'
                setMargins(
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    marginEnd,
                    -24
                )
            }
            layoutParams = rParams
            setButtonDrawable(R.drawable.radio_button)
        }

    fun createTextLabel(field: FormField, isSubtitle: Boolean, isDependent: Boolean) =
        TextView(context).apply {
            // Uses the same id rule as createInputField: the child count before this view is
            // added.
            id = constraintLayout.childCount
            // A subtitle shows the field's label; a normal label shows its description.
            text = if (isSubtitle) field.label else field.description
            layoutParams = ConstraintLayout.LayoutParams(
                0,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            setTextAppearance(if (isSubtitle) {
                R.style.TextAppearance_Branelor_Body2
            } else {
                R.style.TextAppearance_AppCompat_Body1
            })
            typeface = if (isSubtitle) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
            textAlignment = View.TEXT_ALIGNMENT_TEXT_START

            // An empty fontColor, or one Color.parseColor cannot read, keeps the current color.
            if (isSubtitle && fontColor.isNotEmpty()) setTextColor(
                try { Color.parseColor(
                    fontColor
                ) } catch (e: IllegalArgumentException) { currentTextColor }
            )
            // The view is added before constraining, because constrainBelow's default anchor,
            // getPreviousViewId, counts this view as the last child.
            constraintLayout.addView(this)
            if (isDependent) {
                // A subtitle gets largeMargin above it, which separates sections more than a plain
                // label's smallMargin.
                constrainBelow(viewId = id, margin = if (isSubtitle) largeMargin else smallMargin)
            }
        }

    /**
     * Puts a label and a 24 dp arrow icon side by side under previousBottomId. The label's end is
     * tied to the icon's start, so long text wraps before the arrow. Returns the label and the
     * icon, in that order.
     */
    fun createExpandableRow(field: FormField, previousBottomId: Int): Array<View> {
        val subtitle = createTextLabel(
            field = field,
            isSubtitle = false,
            isDependent = false
        )
        constraints.apply {
            clone(constraintLayout)
            connect(
                subtitle.id,
                ConstraintSet.TOP,
                previousBottomId,
                ConstraintSet.BOTTOM
            )
            connect(
                subtitle.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            applyTo(constraintLayout)
        }

        val imageView = ImageView(
            context
        ).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                xLargeMargin, xLargeMargin
            )
            // Taken from the child count before addView, so it is one more than the label's id
            // when added right after it.
            id = constraintLayout.childCount
            setImageResource(R.drawable.asl_expand_collapse)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        constraintLayout.addView(imageView)
        constraints.apply {
            clone(constraintLayout)
            connect(
                imageView.id,
                ConstraintSet.TOP,
                previousBottomId,
                ConstraintSet.BOTTOM,
                4.dpToPx()
            )
            connect(
                imageView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            connect(
                subtitle.id,
                ConstraintSet.END,
                imageView.id,
                ConstraintSet.START
            )
            applyTo(constraintLayout)
        }

        return arrayOf(subtitle, imageView)
    }

    /**
     * Returns the id of the second-to-last child, the view before the newest one; the layout needs
     * at least two children, otherwise getChildAt returns null and reading id throws.
     */
    fun getPreviousViewId(): Int {
        return constraintLayout
            .getChildAt(constraintLayout.childCount - 2).id
    }

    /**
     * The default anchor is evaluated at call time, so the view must already be added as the last
     * child.
     */
    fun constrainBelow(viewId: Int, margin: Int = 0, aboveViewId: Int = getPreviousViewId()) {
        constraints.apply {
            // Cloning first keeps every other view's constraints, because applyTo replaces the
            // layout's whole constraint set.
            clone(constraintLayout)
            connect(
                viewId,
                ConstraintSet.TOP,
                aboveViewId,
                ConstraintSet.BOTTOM,
                margin
            )
            connect(
                viewId,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            connect(
                viewId,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            applyTo(constraintLayout)
        }
    }

    /**
     * Declared as a fun interface, so a lambda can serve as the listener.
     */
    fun interface SelectionListener {
        fun onSelectionChanged(value: String, isChecked: Boolean)
    }
}
