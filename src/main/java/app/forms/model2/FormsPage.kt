/*
 * One page of forms with its page number and cumulative item count.
 */
package app.forms.model2

import com.branelor.media.forms_v2.provider.domain.models.FormV2

class FormsPage (val forms: List<FormV2> = emptyList(), val page: Int = 1, val size :Int = 1)
