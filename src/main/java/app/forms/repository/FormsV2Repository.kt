package app.forms.repository

import app.forms.api.FormsApi
import app.forms.converter.FormMapperUtils

/**
 * Bundles the API and mapper that the loaders use directly.
 */
class FormsV2Repository (val api: FormsApi,val mapper: FormMapperUtils)
{
}
