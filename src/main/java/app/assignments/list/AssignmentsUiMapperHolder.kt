/*
 * Holds the attachment mapper so it can be passed around as one dependency.
 */
package app.assignments.list

import app.attachments.source.AttachmentMapper

class AssignmentsUiMapperHolder(val attachmentsUIDataMapper: AttachmentMapper)
