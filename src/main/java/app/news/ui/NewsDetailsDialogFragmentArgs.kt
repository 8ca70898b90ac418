/*
 * Reads the required newsArticle argument of the news details dialog out of a navigation Bundle.
 * fromBundle first sets the bundle's class loader. It then accepts the value only when the key
 * exists, NewsUI is Parcelable or Serializable, and the stored value is non-null; otherwise it
 * throws.
 */
package app.news.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.media.news.ui.model.NewsUI
import java.io.Serializable

data class NewsDetailsDialogFragmentArgs(
    val newsArticle: NewsUI
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsDetailsDialogFragmentArgs {
            // The class loader is set before reading so that a Parcelable NewsUI can be
            // unmarshalled with this app's classes.
            bundle.classLoader = NewsDetailsDialogFragmentArgs::class.java.classLoader
            val __arg_newsArticle : NewsUI?
            if (bundle.containsKey("newsArticle")) {
                // This tests the NewsUI class rather than the stored value, so every call gets the
                // same outcome.
                if (Parcelable::class.java.isAssignableFrom(NewsUI::class.java) || Serializable::class.java.isAssignableFrom(NewsUI::class.java)) {
                    __arg_newsArticle = bundle.get("newsArticle") as NewsUI?
                } else {
                    throw UnsupportedOperationException(NewsUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__arg_newsArticle == null) {
                    throw IllegalArgumentException("Argument \"newsArticle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"newsArticle\" is missing and does not have an android:defaultValue")
            }
            return NewsDetailsDialogFragmentArgs(__arg_newsArticle
            )
        }
    }
}
