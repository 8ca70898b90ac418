/*
 * Separates attachments built from a bare link from uploaded files.
 */
package app.attachments.source

enum class AttachmentType {
    LINK,
    FILE
}
