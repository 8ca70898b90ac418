/*
 * Describes navigation from the news list to the details screen, carrying the chosen article in
 * the argument bundle under the key newsArticle. The bundle is rebuilt on every read of arguments.
 * Equality and hashing depend only on the article, so two actions for equal articles compare
 * equal.
 */
package app.news.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.granbyma.R
import com.branelor.media.news.ui.model.NewsUI
import java.io.Serializable

class NewsFragmentToDetailsAction(val newsArticle: NewsUI) : NavDirections {

    override val actionId: Int = R.id.action_newsFragment_to_newsDetailsFragment


    override val arguments: Bundle

        @SuppressLint("RestrictedApi")
        get() {
            val result = Bundle()


            // Tests NewsUI's class rather than the instance, and prefers Parcelable when NewsUI
            // implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(NewsUI::class.java)) {
                result.putParcelable("newsArticle", this.newsArticle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NewsUI::class.java)) {
                result.putSerializable("newsArticle", this.newsArticle as Serializable)
            } else {
                // Reached only if NewsUI implements neither interface, so reading arguments then
                // fails at runtime.
                throw UnsupportedOperationException(
                    "${NewsUI::class.java.name} must implement Parcelable or" +
                            " Serializable or must be an Enum."
                )
            }


            return result
        }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsFragmentToDetailsAction) return false

        if (newsArticle != other.newsArticle) return false

        return true
    }

    override fun hashCode(): Int {
        return newsArticle.hashCode()
    }

    override fun toString(): String {
        return "ActionNewsFragmentToNewsDetailsFragment(newsArticle=$newsArticle)"
    }
}
