/*
 * Converts uploaded-file records and bare link strings into AttachmentUI values for display.
 */
package app.attachments.source

import com.branelor.attachments.provider.domain.Attachment

class AttachmentMapper {
    /**
     * The MIME type picks the FileType, and an unrecognised one yields UNDEFINED.
     */
    fun fromAttachment(attachment: Attachment) =
        AttachmentUI(
            attachment.id,
            attachment.fileName,
            attachment.public_url,
            AttachmentType.FILE,
            FileType.fromMimeType(attachment.mime_type)
        )

    /**
     * A link has no separate id or name, so the string fills id, fileName and url.
     */
    fun fromLink(link: String) = AttachmentUI(link, link, link, AttachmentType.LINK, FileType.LINK)
}
