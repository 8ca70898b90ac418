/*
 * Shows HTML text with clickable links and, when it runs past collapsedLines, cuts it to a "..."
 * ending that the user can expand and collapse with a height animation. applyExpandableText parses
 * the HTML, turning each iframe into its src URL through IframeTagHandler. It then adds links and
 * stores the result in fullText. After layout, a posted step decides whether the text is
 * truncated, ellipsizes it and wires up click toggling. toggleExpansion measures the collapsed and
 * full heights, keeps collapsedHeight for the way back, and flips isCollapsed. fullText is
 * lateinit, so applyExpandableText must run before toggleExpansion or ellipsize.
 */
package com.branelor.core_ui.customviews

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.core.text.util.LinkifyCompat
import androidx.navigation.findNavController
import app.widget.CollapseAnimatorListener
import app.widget.CollapseUpdateListener
import app.widget.ExpandAnimatorListener
import app.widget.ExpandUpdateListener
import com.branelor.granbyma.R
import com.google.android.material.textview.MaterialTextView

class ExpandableTextView(context: Context, attrs: AttributeSet?) : MaterialTextView(context, attrs) {

    var isTruncated = false
    var isCollapsed = true
    lateinit var fullText: SpannableStringBuilder
    var collapsedHeight = 0
    val expandInterpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
    val collapseInterpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
    val animationDuration: Long = 250

    var collapsedLines = 0

    init {
        movementMethod = LinkMovementMethod.getInstance()
        isFocusable = false
        // Takes maxLines as it stands at construction, so it holds the collapsed line limit even
        // after expansion sets maxLines to Int.MAX_VALUE.
        collapsedLines = maxLines
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var updatedHeightMeasureSpec = heightMeasureSpec
        // With a limit of zero lines, the view is measured at exactly zero height for as long as
        // it is collapsed.
        if (collapsedLines == 0 && isCollapsed) updatedHeightMeasureSpec =
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, updatedHeightMeasureSpec)
    }

    fun setExpandableText(text: CharSequence) {
        applyExpandableText(text)
    }

    fun applyExpandableText(
        expandableText: CharSequence,
        collapsible: Boolean = true,
        shouldAddLinks: Boolean = true,
        clickToToggle: Boolean = true
    ) {
        // A one-element array lets IframeTagHandler advance its search position across separate
        // tag callbacks for one parse.
        val fromIndex = intArrayOf(0)
        val utilsHtml = expandableText.toString()
        val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(utilsHtml, Html.FROM_HTML_MODE_LEGACY, null, IframeTagHandler(expandableText, fromIndex))
        } else {
            Html.fromHtml(utilsHtml, null, IframeTagHandler(expandableText, fromIndex))
        }
        fullText = SpannableStringBuilder(spanned)
        if (shouldAddLinks) {
            LinkifyCompat.addLinks(fullText, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
        }
        // Linkify drops URLSpans that are already present, so the anchor links that came from the
        // HTML are copied back onto fullText.
        TextUtils.copySpansFrom(spanned, 0, spanned.length, URLSpan::class.java, fullText, 0)

        // Each link becomes a span that opens the web view destination with the URL as the "url"
        // argument. Because onClick is overridden without calling super, mailto links do nothing
        // on click.
        fullText.getSpans(0, fullText.length, URLSpan::class.java).forEach {
            val start = fullText.getSpanStart(it)
            val end = fullText.getSpanEnd(it)

            fullText.removeSpan(it)
            fullText.setSpan(
                object : URLSpan(it.url) {
                    override fun onClick(widget: View) {
                        val url = url
                        if (!url.startsWith("mailto:")) this@ExpandableTextView.findNavController()
                            .navigate(
                                R.id.webview_fragment_nav_graph,
                                bundleOf(
                                    Pair("url", url)
                                )
                            )
                    }
                },
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }


        // Only the displayed text is trimmed; fullText keeps its surrounding whitespace and is
        // shown untrimmed once expanded.
        text = fullText.trim()

        // Posted so that lineCount reflects the laid-out width. For example, with collapsedLines 3
        // and 5 laid-out lines, isTruncated becomes true.
        post {
            isTruncated = lineCount > collapsedLines
            if (isTruncated && collapsible) {
                ellipsize(this)
                if (clickToToggle) setOnClickListener {
                    (parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
                    toggleExpansion()
                }

                isClickable = true
            } else if (clickToToggle) {
                setOnClickListener(null)
                isClickable = false
            }
        }
    }

    /**
     * Does nothing for text that fits. Otherwise it animates between the collapsed and full
     * heights, and the listeners from app.widget receive each frame.
     */
    fun toggleExpansion() {
        if (!isTruncated) return
        if (isCollapsed) {
            if (isTruncated) {
                measure(
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                // Recorded here and reused when collapsing, so a collapse needs an earlier expand.
                collapsedHeight = measuredHeight
                maxLines = Int.MAX_VALUE
                text = fullText
                // Measured again with no line limit and the full text to get the target height of
                // the expansion.
                measure(
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                ValueAnimator.ofInt(collapsedHeight, measuredHeight).apply {
                    addUpdateListener(ExpandUpdateListener(this@ExpandableTextView))
                    addListener(ExpandAnimatorListener(this@ExpandableTextView))
                    interpolator = expandInterpolator
                    duration = animationDuration
                    start()
                }
            }
        } else {
            if (isTruncated) {
                // Runs from the current measured height back down to the stored collapsed height.
                ValueAnimator.ofInt(measuredHeight, collapsedHeight).apply {
                    addUpdateListener(CollapseUpdateListener(this@ExpandableTextView))
                    addListener(CollapseAnimatorListener(this@ExpandableTextView))
                    interpolator = collapseInterpolator
                    duration = animationDuration
                    start()
                }
            }
        }
        isCollapsed = !isCollapsed
    }

    companion object {
        fun ellipsize(view: ExpandableTextView) {
            if (view.isTruncated) {
                // Needs a laid-out view; the index is collapsedLines - 1, and zero collapsed lines
                // keep no characters.
                val lineEndIndex =
                    if (view.collapsedLines > 0) view.layout.getLineVisibleEnd(view.collapsedLines - 1) else 0
                // Drops three characters before the visible end of the last collapsed line to make
                // room for "...". For example, lineEndIndex 120 keeps characters 0 to 116; an
                // index under 3 keeps nothing before "...".
                view.text = SpannableStringBuilder(
                    view.fullText.subSequence(0, if (lineEndIndex - 3 >= 0) lineEndIndex - 3 else 0)
                ).append("...")
            }
        }
    }
}
