/*
 * Navigation directions from the home screen to news details, carrying one NewsUI article.
 * actionId names the navigation action, and arguments builds a fresh Bundle on each read, with the
 * article stored under "newsArticle".
 */
package app.home.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.granbyma.R
import com.branelor.media.news.ui.model.NewsUI
import java.io.Serializable

data class ActionHomeFragmentToNewsDetailsFragment(
    val newsArticle: NewsUI
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_homeFragment_to_newsDetailsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the NewsUI class, not on the instance, so every article takes the
            // same branch. Parcelable is tested first, so a class that is both is stored as
            // Parcelable. If NewsUI is neither, every read of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(NewsUI::class.java)) {
                result.putParcelable("newsArticle", this.newsArticle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NewsUI::class.java)) {
                result.putSerializable("newsArticle", this.newsArticle as Serializable)
            } else {
                throw UnsupportedOperationException(NewsUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
