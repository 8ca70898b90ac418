/*
 * Turns JSON:API DTOs from the forms service into app models, filling nulls with empty strings,
 * zero or false. The list path reads a page number from the last link's query and derives a
 * running item count. The element path maps each element and its choices, and gives every choice
 * its element's id as an Int. A private Uri extension reads a query value without decoding it.
 */
package app.forms.converter

import android.net.Uri
import app.calendar.ui.orFalse
import app.calendar.ui.orZero
import app.forms.model2.ElementChoice
import app.forms.model2.FormV2Element
import app.forms.model2.FormsPage
import com.branelor.media.forms_v2.provider.domain.models.FormV2
import com.branelor.media.forms_v2.provider.repository.models.ElementChoiceDTO
import com.branelor.media.forms_v2.provider.repository.models.FormElementDTO
import com.branelor.media.forms_v2.provider.repository.models.FormsResponseDTO
import com.github.jasminb.jsonapi.JSONAPIDocument

class FormMapperUtils {

    fun convertResponseToApplicationModel(
        formsResponse: JSONAPIDocument<List<FormsResponseDTO>>?,
        pageSize: Int
    ): FormsPage {
        val form = mutableListOf<FormV2>()
        formsResponse?.get()?.map {
            form.add(
                FormV2(
                    it.id ?: "",
                    it.name,
                    it.status,
                    it.secondaryOrganizationId,
                    it.closeDate,
                    it.url,
                    it.createdAt,
                    it.uniqueId
                )
            )
        }
        // The page number comes from the last link's page[number] value; with no document, no last
        // link or no such parameter it falls back to 1.
        val pageNumber = formsResponse?.links?.last?.let {
            Uri.parse(it.href).getQueryParameterWithoutEncode("page[number]")?.toInt()
        } ?: 1

        // Counts items up to this page: a short page adds its own size to the full pages before
        // it. With pageSize 10, page 3 and 4 forms, this gives 30-6=24; page 1 with 4 forms gives
        // 4; a full page 3 gives 30.
        val cumulativePageSize = if (form.size < pageSize) {
            pageNumber.takeIf { it > 1 }?.let { (it * pageSize) - (pageSize - form.size) } ?: form.size
        } else {
            (pageNumber * pageSize)
        }

        return FormsPage(form, pageNumber, cumulativePageSize)
    }

    fun convertFormElements(formElements: List<FormElementDTO>?): MutableList<FormV2Element> {
        val elements = mutableListOf<FormV2Element>()
        formElements?.map {
            elements.add(convertFormElement(it))
        }
        return elements
    }

    fun convertFormElement(formElementDTO: FormElementDTO): FormV2Element {
        return FormV2Element(
            id = formElementDTO.id ?: "",
            title = formElementDTO.title ?: "",
            position = formElementDTO.position.orZero(),
            elementType = formElementDTO.elementType ?: "",
            description = formElementDTO.config?.description ?: "",
            isRequired = formElementDTO.config?.requiredAnswer.orFalse(),
            charactersLimit = formElementDTO.config?.charactersLimit.orZero(),
            elementChoices = convertElementChoices(formElementDTO.id ?: "", formElementDTO.elementChoices)
        )
    }

    private fun convertElementChoices(
        questionId: String,
        elementChoices: List<ElementChoiceDTO>?
    ): MutableList<ElementChoice?> {
        val choices = mutableListOf<ElementChoice?>()
        elementChoices?.map {
            // The element id is parsed once per choice, so it must be numeric whenever choices
            // exist; a null choice list yields an empty list.
            choices.add(convertElementChoice(questionId.toInt(), it))
        }
        return choices
    }

    fun convertElementChoice(questionId: Int, response: ElementChoiceDTO): ElementChoice {
        return ElementChoice(
            questionId = questionId,
            id = response.id ?: "",
            title = response.title ?: ""
        )
    }
}

// Like Uri.getQueryParameter, but returns the value without decoding it
private fun Uri.getQueryParameterWithoutEncode(key: String): String? {
    if (isOpaque) {
        throw IllegalStateException()
    }
    // Opaque URIs throw above, and a URI with no query returns null; the key is compared with the
    // raw, still percent-encoded text.
    val encodedQuery = this.encodedQuery ?: return null
    val length = encodedQuery.length
    var start = 0
    while (true) {
        val nextAmpersand = encodedQuery.indexOf('&', start)
        val end = if (nextAmpersand != -1) nextAmpersand else length
        // An '=' beyond this pair's end belongs to a later pair, so the key spans the whole pair.
        var separator = encodedQuery.indexOf('=', start)
        if (separator > end || separator == -1) {
            separator = end
        }
        if (separator - start == key.length && encodedQuery.regionMatches(start, key, 0, key.length)) {
            // A key with no '=' yields an empty string rather than null.
            return if (separator == end) "" else encodedQuery.substring(separator + 1, end)
        }
        if (nextAmpersand == -1) {
            break
        }
        start = nextAmpersand + 1
    }
    return null
}
