/*
 * Declares a permission check against a Context and a permission request issued through a Fragment
 * with a request code.
 */
package d.a.h.permission

import android.content.Context
import androidx.fragment.app.Fragment

interface PermissionRequester {
    fun requestPermission(fragment: Fragment, requestCode: Int, permission: String)
    fun hasPermission(context: Context, permission: String): Boolean
}
