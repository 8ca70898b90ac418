/*
 * Wraps Attributes under the Gson key "attributes", giving {"attributes":{"answers":[...]}}.
 */
package com.branelor.media.forms_v2.provider.repository.models

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("attributes") val attributes: Attributes,
)
