/*
 * Gson request body that nests a form's Data under the "data" key.
 */
package com.branelor.media.forms_v2.provider.repository.models

import com.google.gson.annotations.SerializedName

data class SubmitFormBody(
    @SerializedName("data") val data: Data
)
