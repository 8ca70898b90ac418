/*
 * Holds a single AttachmentMapper so it can be passed around as one value.
 */
package app.streams.factory

import app.attachments.source.AttachmentMapper

class AttachmentsMapperHolder(
    val attachmentsUIDataMapper: AttachmentMapper
)
