package com.branelor.app.documents.ui

import android.content.Context
import d.a.h.permission.FragmentPermissionRequester

/**
 * True when every one of the permissions is held.
 */
fun FragmentPermissionRequester.hasPermissions(context: Context, permissions: Array<String>): Boolean =
    permissions.all { hasPermission(context, it) }
