package app.forms.data.local

/**
 * The forms list's UI mapper; the paging source maps FormV2 to FormUI itself, so no member of it
 * is called.
 */
class FormUIMapper
