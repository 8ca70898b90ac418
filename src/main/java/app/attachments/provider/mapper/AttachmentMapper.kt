/*
 * Converts a create-attachment response into a domain Attachment by copying its id, both URLs,
 * file name and MIME type.
 */
package app.attachments.provider.mapper

import app.attachments.dto.CreateAttachmentResponse
import com.branelor.attachments.provider.domain.Attachment

class AttachmentMapper {
    /**
     * A null response or any null field becomes an empty string, so every field passed to
     * Attachment is non-null.
     */
    fun toAttachment(createAttachmentResponseDTO: CreateAttachmentResponse?): Attachment {
        return Attachment(
            id = createAttachmentResponseDTO?.id.orEmpty(),
            presigned_url = createAttachmentResponseDTO?.presigned_url.orEmpty(),
            public_url = createAttachmentResponseDTO?.public_url.orEmpty(),
            fileName = createAttachmentResponseDTO?.file_name.orEmpty(),
            mime_type = createAttachmentResponseDTO?.mime_type.orEmpty()
        )
    }
}
