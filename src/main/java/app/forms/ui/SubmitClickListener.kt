/*
 * On click, sends the builder's field results and the form's url to the view model; the list is
 * read at click time, so fields added later are included.
 */
package app.forms.ui

import android.view.View
import forms.domain.Form
import com.branelor.media.forms.ui.FormsFragment

class SubmitClickListener(
    private val fragmentRef: FormsFragment,
    private val builder: FormViewBuilder,
    private val formField: Form
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragmentRef.viewModel.submitForm(
            results = builder.results,
            submitFormUrl = formField.url
        )
    }
}
