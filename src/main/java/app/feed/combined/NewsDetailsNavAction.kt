/*
 * Navigation action from the combined feed to news details. It carries the tapped article in its
 * arguments under the key newsArticle, and a new bundle is built on every read of arguments.
 */
package app.feed.combined

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.granbyma.R
import com.branelor.media.news.ui.model.NewsUI
import java.io.Serializable

data class NewsDetailsNavAction(private val newsArticle: NewsUI): NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable. A type that implements neither throws when arguments is read, not when the
        // action is created.
        if (Parcelable::class.java.isAssignableFrom(NewsUI::class.java)) {
            result.putParcelable("newsArticle", this.newsArticle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewsUI::class.java)) {
            result.putSerializable("newsArticle", this.newsArticle as Serializable)
        } else {
            throw UnsupportedOperationException("${NewsUI::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override val actionId: Int get() = R.id.action_combinedFeed_to_newsDetailsFragment

    override fun toString(): String = "ActionCombinedFeedToNewsDetailsFragment(newsArticle=$newsArticle)"
}
