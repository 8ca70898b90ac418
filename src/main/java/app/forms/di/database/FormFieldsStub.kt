package app.forms.di.database

/**
 * Has no members or parameters, so all instances are interchangeable.
 */
class FormFieldsStub
