/*
 * A TabLayout that reads a selected and an unselected text appearance from attributes. It applies
 * the selected appearance to a tab's text view whenever that tab is selected. It registers a
 * TabTextStyleListener for tab changes. Text views are found by walking the tab strip in the first
 * child.
 */
package com.branelor.core_ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import app.onboarding.StyleableAttrs
import app.widget.TabTextStyleListener
import com.branelor.granbyma.R
import com.google.android.material.tabs.TabLayout

class FontTabLayout(
    context: Context,
    attributeSet: AttributeSet?
) : TabLayout(context, attributeSet, R.attr.tabStyle) {

    val selectedTextAppearance: Int
    val unselectedTextAppearance: Int

    init {
        val attrs = context.theme.obtainStyledAttributes(
            attributeSet,
            StyleableAttrs.fontTabLayoutAttrs,
            0,
            DEFAULT_REF
        )
        // Index 0 of fontTabLayoutAttrs is the selected appearance and index 1 the unselected one;
        // each falls back to the given default when unset.
        selectedTextAppearance = attrs.getResourceId(
            0,
            R.attr.textAppearanceBody2
        )
        unselectedTextAppearance =
            attrs.getResourceId(
                1,
                R.attr.textAppearanceBody1
            )
        addOnTabSelectedListener(
            TabTextStyleListener(
                this
            )
        )
        attrs.recycle()
    }

    override fun selectTab(tab: Tab?, updateIndicator: Boolean) {
        super.selectTab(tab, updateIndicator)
        // Reapplies the selected text appearance to the tab being selected. The color is set
        // again afterwards because setTextAppearance replaces it.
        getTabTextView(position = tab?.position ?: return)?.let { textView ->
            textView.setTextAppearance(selectedTextAppearance)
            textView.setTextColor(tabTextColors)
        }
    }

    /**
     * Returns the first TextView inside the tab view at position. It returns null when there are
     * no children, when the strip or tab view is not a ViewGroup, or when no TextView is found.
     */
    fun getTabTextView(position: Int): TextView? {
        if (childCount > 0) {
            (getChildAt(0) as? ViewGroup)?.let { tabStrip ->
                (tabStrip.getChildAt(position) as? ViewGroup)?.let { tabView ->
                    for (i in 0 until tabView.childCount) {
                        (tabView.getChildAt(i) as? TextView)?.let {
                            return it
                        }
                    }
                }
            }
        }

        return null
    }

    companion object {
        /**
         * Zero means no default style resource is applied.
         */
        const val DEFAULT_REF = 0
    }
}
