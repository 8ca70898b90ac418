package app.attachments.provider.mapper

import app.attachments.dto.CreateAttachmentResponse
import com.branelor.attachments.provider.domain.Attachment

class AttachmentMapper {
    /**
     * A null response or null field maps to empty strings, so the result never holds nulls; an
     * empty id means no data.
     */
    fun toAttachment(createAttachmentResponseDTO: CreateAttachmentResponse?): Attachment {
        return Attachment(
            id = createAttachmentResponseDTO?.id.orEmpty(),
            presignedUrl = createAttachmentResponseDTO?.presignedUrl.orEmpty(),
            publicUrl = createAttachmentResponseDTO?.publicUrl.orEmpty(),
            fileName = createAttachmentResponseDTO?.fileName.orEmpty(),
            mimeType = createAttachmentResponseDTO?.mimeType.orEmpty()
        )
    }
}
