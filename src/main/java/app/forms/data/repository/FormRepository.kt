/*
 * Holds the mapper and FormApi that FormFetcher and FormSubmitter reach through.
 */
package app.forms.data.repository

import app.forms.di.database.FormFieldsStub
import forms.api.FormApi

class FormRepository(
    val mapper: FormFieldsStub,
    val api: FormApi
) {
}
