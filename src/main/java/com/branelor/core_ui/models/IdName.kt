package com.branelor.core_ui.models

import java.io.Serializable

/**
 * An item the selection and filter dialogs list: they travel in the dialog's arguments, so they are
 * Serializable. An id of 0 marks a section header row.
 */
interface IdName : Serializable {
    /**
     * Real items need a non-zero id, because 0 is read as a section header row.
     */
    val id: Long
    val name: String
}
