package app.imageedit

/** The image's local file path, else its web url (ImageEdit.getImagePath()). */
val ImageEdit.imagePath: String get() = getImagePath()
