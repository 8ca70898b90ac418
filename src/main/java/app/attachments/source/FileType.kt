/*
 * Classifies a string by checking each constant's list of extensions and MIME types in declaration
 * order.
 */
package app.attachments.source

enum class FileType(vararg extensionsAndMimeTypes: String) {
    UNDEFINED,
    PDF("pdf", "application/pdf"),
    DOC("doc","docx", "application/msword"),
    EXCEL("xls", "xlsx", "application/vnd.ms-excel"),
    IMAGE("jpeg","png", "jpg", "gif" ,"image/jpeg","image/png", "image/jpg", "image/gif"),
    LINK("link");

    private val extensionsAndMimeTypes: List<String> = extensionsAndMimeTypes.toList()
    companion object FileTypeCompanion {
        // Exact, case-sensitive match, with the first constant listing the string winning; "docx"
        // gives DOC, "image/JPEG" gives UNDEFINED, and UNDEFINED's empty list never matches.
        fun fromMimeType(fileType: String) = values().firstOrNull { it.extensionsAndMimeTypes.contains(fileType) } ?: UNDEFINED
    }
}
