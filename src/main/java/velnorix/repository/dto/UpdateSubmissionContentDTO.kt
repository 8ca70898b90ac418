/*
 * Serializes a submission update to JSON under snake_case keys submission_id, content and
 * attachment_ids; none of its fields is nullable.
 */
package velnorix.repository.dto

import com.google.gson.annotations.SerializedName

data class UpdateSubmissionContentDTO(
    @SerializedName("submission_id") val submissionId: String,
    @SerializedName("content") val content: String,
    @SerializedName("attachment_ids") val attachmentsIds: List<String>
)
