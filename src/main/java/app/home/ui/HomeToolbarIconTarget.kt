/*
 * Glide target that puts a loaded drawable on the first menu item of the owning HomeFragment's
 * toolbar, and puts the placeholder back when the load is cleared. The menu must hold at least one
 * item, and owner.binding must be available, whenever Glide calls back.
 */
package app.home.ui

import android.graphics.drawable.Drawable
import com.branelor.app.home.ui.HomeFragment
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class HomeToolbarIconTarget(private val owner: HomeFragment) : CustomTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        // getItem(0) targets only the first menu item; any other items keep their icons.
        owner.binding.homeToolbar.menu.getItem(0).icon =
            resource
    }

    /**
     * The loaded icon is replaced by the placeholder when the request is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        owner.binding.homeToolbar.menu.getItem(0).icon =
            placeholder
    }
}
