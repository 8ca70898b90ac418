/*
 * Shows one news article as a bottom sheet dialog, built from the navigation arguments that
 * onCreate reads into newsArticle and imagesToGallery before onCreateDialog uses them.
 * onCreateDialog inflates and binds the layout, then renders the article HTML in a WebView with
 * injected link and image styles, and loads the avatar and cover with Glide. A floating share
 * button is added to the sheet's coordinator once the dialog is shown. Taps on the cover or on
 * images inside the article open the gallery at the matching position in imagesToGallery, and
 * links open in WebViewFragment.
 */
package com.branelor.media.news.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.news.ui.NewsDetailsDialogFragmentArgs
import app.news.databinding.NewsDetailItemBinding
import app.calendar.ui.getThemeColor
import com.branelor.core_ui.webview.WebViewFragment
import com.branelor.gallery.GalleryActivity
import com.branelor.granbyma.R
import com.branelor.media.news.ui.model.NewsUI
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton

class NewsDetailsDialogFragment : BottomSheetDialogFragment() {

    /**
     * Navigation arguments for this dialog; only the newsArticle field is read, in onCreate.
     */
    private val viewModel by navArgs<NewsDetailsDialogFragmentArgs>()
    private lateinit var binding: NewsDetailItemBinding
    /**
     * Gallery URLs in their list order; positions passed to openGallery are indexes into this
     * array.
     */
    private lateinit var imagesToGallery: Array<String>
    private lateinit var newsArticle: NewsUI
    /**
     * Assigned only in the show listener, so onActivityResult relies on the dialog having been
     * shown.
     */
    private lateinit var fab: FloatingActionButton

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment's own onCreateDialog returns a
        // BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val view = View.inflate(context, R.layout.news_detail_dialog_fragment, null)
        binding = DataBindingUtil.bind<NewsDetailItemBinding>(view)!!

        dialog.setContentView(view)

        // After setContentView, the inflated view's parent is the sheet container that carries the
        // bottom sheet behavior.
        val bottomSheetBehavior = view.parent as View
        BottomSheetBehavior.from(bottomSheetBehavior)

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // The coordinator is looked up only once the dialog is shown; the button is inflated
            // against it for layout params but attached manually.
            val coordinatorLayout = bottomSheetDialog.findViewById<CoordinatorLayout>(R.id.coordinator)
            fab = LayoutInflater.from(requireContext())
                .inflate(R.layout.fab_news, coordinatorLayout, false) as FloatingActionButton
            coordinatorLayout?.addView(fab)
            fab.setOnClickListener {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, newsArticle.link)
                intent.putExtra(Intent.EXTRA_TITLE, newsArticle.title)
                val shareIntent: Intent = Intent.createChooser(intent, null)
                // The button stays disabled until onActivityResult sees request code 111, so
                // repeated taps cannot stack several choosers.
                fab.isEnabled = false
                startActivityForResult(shareIntent, 111)
            }
            // Posting waits for layout so fab.height is measured; e.g. height 147 px plus bottom
            // margin 42 px gives 189 px bottom padding, letting the last content scroll clear of
            // the button.
            fab.post {
                val (pL, pT, pR) = binding.nsvNewsDialog.run {
                    arrayOf(paddingLeft, paddingTop, paddingRight)
                }
                binding.nsvNewsDialog.setPadding(
                    pL,
                    pT,
                    pR,
                    fab.height + ((fab.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                )
            }
        }

        // Lets the layout's binding expressions read the article fields.
        binding.news = newsArticle

        binding.ivNewsListItemCover.setOnClickListener {
            if (!newsArticle.gallery_images.isNullOrEmpty()) {
                // Opens the gallery at the cover's index in the gallery list.
                openGallery(imagesToGallery.indexOf(newsArticle.cover_image))
            }
        }

        if (!newsArticle.content.isNullOrEmpty()) {
            binding.wvNewsDialogFragment.settings.javaScriptEnabled = true
            binding.wvNewsDialogFragment.webViewClient = object : WebViewClient() {
                // Every link tap navigates to WebViewFragment with the URL and an empty second
                // argument; returning true stops the WebView from loading the page itself.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    findNavController().navigate(
                        R.id.webview_fragment_nav_graph,
                        WebViewFragment.createArguments(url, ""),
                        null,
                        null
                    )
                    return true
                }
            }

            // Inject a style that gives links the theme's primary color
            val colorHex = '#' + Integer.toHexString(requireContext().getThemeColor(R.attr.colorPrimary))
            // substring(3) keeps only the RGB digits of "#AARRGGBB"
            val htmlContent = "<style>" +
                    " a { color: " +
                    "#" + colorHex.substring(3) +
                    " !important; overflow-wrap: break-word;}" +
                    " iframe {display: inline; height: auto; width: 100%; }" +
                    " body { display: block; margin: 0px; }" +
                    " img{max-width:100%; height:auto !important; width:auto !important;}" +
                    " </style>" +
                    newsArticle.content
            // The HTML is Base64 encoded and loaded with the "base64" encoding, so characters such
            // as '#' or '%' in the markup are not read as URL syntax by loadData.
            val encodedHtml =
                Base64.encodeToString(htmlContent.toByteArray(), Base64.NO_PADDING)
            binding.wvNewsDialogFragment.loadData(encodedHtml, "text/html; charset=utf-8", "base64")
            binding.wvNewsDialogFragment.visibility = View.VISIBLE
        } else {
            // Articles without content hide the WebView entirely.
            binding.wvNewsDialogFragment.visibility = View.GONE
        }

        // Opens the gallery at the image tapped inside the article
        @Suppress("ClickableViewAccessibility")
        binding.wvNewsDialogFragment.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                // For IMAGE_TYPE hits, extra holds the image URL, which is looked up in the
                // gallery list.
                val hitTestResult = binding.wvNewsDialogFragment.hitTestResult
                if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE) {
                    openGallery(imagesToGallery.indexOf(hitTestResult.extra))
                }
            }
            // Returning false leaves the event to the WebView, so scrolling and link taps still
            // work.
            return@setOnTouchListener false
        }

        Glide.with(this)
            .load(newsArticle.author_avatar)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.ivAuthorAvatar)

        val coverImage = newsArticle.cover_image
        // Without a cover, the image is hidden and the author section gets its own background
        // instead.
        if (coverImage.isNullOrBlank()) {
            binding.authorLayout.setBackgroundResource(R.drawable.news_detail_background)
            binding.ivNewsListItemCover.visibility = View.GONE
        } else {
            // Only the two top corners are rounded, at 14 dp; at density 3 that is 42 px each.
            Glide.with(view.context)
                .load(newsArticle.cover_image)
                .transform(
                    CenterCrop(),
                    GranularRoundedCorners(
                        14 * view.resources.displayMetrics.density,
                        14 * view.resources.displayMetrics.density,
                        0f,
                        0f
                    )
                )
                .into(binding.ivNewsListItemCover)
        }

        return dialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Matches the request code used when launching the share chooser.
        if (requestCode == 111) {
            fab.isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog in the fragment lifecycle, so the lateinit fields are set
        // when the dialog is built.
        newsArticle = viewModel.newsArticle

        // Copied into an array because GalleryActivity.createFactory takes the images as an array.
        imagesToGallery = newsArticle.gallery_images.toTypedArray()
    }

    override fun getTheme(): Int = R.style.ThemeOverlay_Branelor_BottomSheetDialog_TransparentBg

    /**
     * Navigates to the gallery with the full image array and the starting position.
     */
    private fun openGallery(position: Int) {
        findNavController().navigate(
            GalleryActivity.createFactory(R.id.action_newsDetailsFragment_to_Gallery, imagesToGallery, position)
        )
    }
}
