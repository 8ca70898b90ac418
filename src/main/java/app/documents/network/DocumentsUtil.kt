/*
 * Declares an empty class with no members or behavior.
 */
package app.documents.network

class DocumentsUtil
