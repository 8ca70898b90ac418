package app.documents.folders

import app.documents.folders.entity.FolderEntity

class FolderList {
    val folders: MutableList<FolderEntity> = ArrayList()

    fun updateFolder(documentsFolder: FolderEntity) {
        // Adds the folder only when no entry has its id. An existing entry with that id is kept as
        // it is and stays at its index.
        if (!folders.any { it.id == documentsFolder.id }) {
            folders.add(documentsFolder)
        }

        folders.find { it.id == documentsFolder.id }?.let {
            val position = folders.indexOf(it)
            folders.remove(it)
            folders.add(position, it)
        }
    }
}
