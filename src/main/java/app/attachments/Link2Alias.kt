package app.attachments

/** The attachments dialog names the link class Link2 (its file is Link2.kt). */
typealias Link2 = Link

/** The dialog view model names the picked video VideoAttachment's short name. */
typealias Video = VideoAttachment
