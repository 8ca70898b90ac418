/*
 * Html tag handler that turns each iframe into a space followed by its src URL. Tags are located
 * in the raw source text starting from the shared fromIndex cursor, so repeated iframes are
 * matched in order.
 */
package com.branelor.core_ui.customviews

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

class IframeTagHandler(
    private val text: CharSequence,
    private val fromIndex: IntArray
) :
    Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String?, output: Editable, xmlReader: XMLReader) {
        if (tag != "iframe") return
        if (opening) {
            val openingStringTag = String.format("<%s", tag)
            val startIndex = text.indexOf(openingStringTag, fromIndex.first())
            // One past the closing '>' of the opening tag.
            val endIndex: Int = text.indexOf(">", startIndex + openingStringTag.length) + 1
            val attrs = text.subSequence(startIndex + openingStringTag.length, endIndex - 1).toString()
            // Null if no whitespace-separated attribute starts with "src".
            val attr = attrs.split(Regex("\\s+")).firstOrNull { it.startsWith("src") }
            // For example, src="a.html" yields a.html; a missing src or a src with no '=' gives an
            // empty string, and nothing is appended.
            val url = attr?.substringAfter("=", "")?.removeSurrounding("\"", "\"").orEmpty()
            if (url.isNotBlank()) {
                output.append(" ").append(url)
            }
            fromIndex[0] = endIndex
        } else {
            val closingStringTag = String.format("</%s>", tag)
            val startIndex: Int = text.indexOf(closingStringTag, fromIndex[0])
            // Moves the cursor past the closing tag so the next iframe search starts after it.
            fromIndex[0] = startIndex + closingStringTag.length
        }
    }
}
