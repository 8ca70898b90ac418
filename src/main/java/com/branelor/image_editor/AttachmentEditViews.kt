package com.branelor.image_editor

import app.ui.databinding.AttachmentEditBinding

// The image editor's names for the views of its binding (attachment_edit).
val AttachmentEditBinding.rvImages get() = imagesList
/**
 * These only rename views of the binding. A changed layout id needs only its getter here changed.
 */
val AttachmentEditBinding.btnDoneImages get() = saveButton
val AttachmentEditBinding.tieAltText get() = altTextInput
