package app.core.main.ui.activity.di

/**
 * Module object the providers of this package take; it has no members.
 */
class MainActivityModule
