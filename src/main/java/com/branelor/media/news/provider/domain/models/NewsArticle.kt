/*
 * Serializable news article model whose fields are all mutable and nullable except id, which
 * defaults to 0 and is also passed to the BaseIdEntity constructor.
 */
package com.branelor.media.news.provider.domain.models

import androidx.annotation.Keep
import app.feed.model2.BaseIdEntity
import java.io.Serializable
import java.util.Objects

@Keep
class NewsArticle(
    var id: Long = 0,
    var title: String? = null,
    var content: String? = null,
    var content_text: String? = null,
    var time_ago: String? = null,
    var author: String? = null,
    var author_avatar: String? = null,
    var cover_image: String? = null,
    var link: String? = null,
    var gallery_images: List<String>? = null
) : BaseIdEntity(id), Serializable {

    /**
     * Equal only for the exact same class with a matching id and eight text fields; gallery_images
     * is not compared, so two articles that differ only in their gallery count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as NewsArticle
        return id == that.id &&
                title == that.title &&
                content == that.content &&
                content_text == that.content_text &&
                time_ago == that.time_ago &&
                author == that.author &&
                author_avatar == that.author_avatar &&
                cover_image == that.cover_image &&
                link == that.link
    }

    /**
     * Hashes the same nine fields that equals compares, so equal articles have equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            id,
            title,
            content,
            content_text,
            time_ago,
            author,
            author_avatar,
            cover_image,
            link
        )
    }
}
