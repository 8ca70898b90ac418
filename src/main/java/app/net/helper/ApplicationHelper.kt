package app.net.helper

import android.app.Application

/**
 * Holds the application for the network layer; ApplicationHelperProvider makes one per call.
 */
class ApplicationHelper(val application: Application)
