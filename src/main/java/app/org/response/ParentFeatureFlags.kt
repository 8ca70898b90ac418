/*
 * Carries the parent organization's forms service flag, which is null when not sent.
 */
package app.org.response

import com.google.gson.annotations.SerializedName

data class ParentFeatureFlags(@SerializedName("forms_service_enabled") val formsServiceEnabled: Boolean? = null)
