package app.di.main

/**
 * Module object the providers of this package take; it has no members.
 */
class ApplicationModule
