/*
 * Shows images in a swipeable pager. Its navigation arguments hold the image strings, a start
 * position and a start color, and createFactory builds the NavDirections that carry them.
 * setupViews passes the images to a GalleryAdapter backed by Glide and updates a counter on each
 * page change. It then jumps to the start position without animation and finishes the activity
 * when the close button is clicked.
 */
package com.branelor.gallery

import androidx.navigation.NavDirections
import androidx.navigation.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.gallery.GalleryActivityAction
import app.gallery.GalleryActivityArgs
import app.gallery.GalleryAdapter
import app.imageeditor.binding.GalleryBindingBase as GalleryBinding
import app.onboarding.BaseActivity
import com.branelor.granbyma.R
import com.bumptech.glide.Glide

class GalleryActivity : BaseActivity<GalleryBinding>() {

    override fun getLayoutResId(): Int = R.layout.gallery_activity
    val args: GalleryActivityArgs by navArgs()

    override fun setupViews() {
        binding.viewPager.adapter = GalleryAdapter(
            args.images,
            Glide.with(this@GalleryActivity)
        )

        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Adding 1 makes the shown page number one-based: position 0 of 5 images
                    // formats as 1 and 5.
                    binding.counterText.text =
                        getString(R.string.counter_images, position + 1, args.images.size)
                }
            }
        )

        binding.viewPager.setCurrentItem(args.position, false)
        binding.fabClose.setOnClickListener { finish() }
    }

    companion object {
        @JvmStatic
        fun createFactory(
            pos: Int,
            images: Array<String>,
            startColor: Int
        ): NavDirections = GalleryActivityAction(pos, images, startColor)
    }
}
