package app.documents.folders

import app.documents.folders.entity.FolderEntity

class FolderList {
    val folders: MutableList<FolderEntity> = ArrayList()

    fun updateFolder(documentsFolder: FolderEntity) {
        // Adds the folder only when no entry has its id. An existing entry with that id is replaced
        // by the given folder at the same index.
        if (!folders.any { it.id == documentsFolder.id }) {
            folders.add(documentsFolder)
        }

        folders.find { it.id == documentsFolder.id }?.let {
            val position = folders.indexOf(it)
            folders.remove(it)
            folders.add(position, documentsFolder)
        }
    }
}
