package app.attachments.api

/**
 * Empty placeholder class.
 */
class AttachmentsPlaceholder
