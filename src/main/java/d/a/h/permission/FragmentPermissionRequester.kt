/*
 * Implements PermissionRequester on top of the Fragment permission API. A single-permission
 * request is wrapped in a one-element array and passed to requestPermissions.
 */
package d.a.h.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class FragmentPermissionRequester : PermissionRequester {
    override fun requestPermission(fragment: Fragment, requestCode: Int, permission: String) {
        requestPermissions(fragment, requestCode, arrayOf(permission))
    }

    /**
     * Any status other than PERMISSION_DENIED counts as granted.
     */
    override fun hasPermission(context: Context, permission: String): Boolean = ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_DENIED

    fun requestPermissions(fragment: Fragment, requestCode: Int, permissions: Array<String>) {
        fragment.requestPermissions(permissions, requestCode)
    }

    companion object {
        @JvmField
        val STORAGE_PERMISSIONS = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
