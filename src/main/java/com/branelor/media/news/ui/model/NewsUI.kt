/*
 * Holds a news item's display data with defaulted fields; id is also passed to BaseIdEntity, @Keep
 * keeps the class from being shrunk, and it implements Serializable.
 */
package com.branelor.media.news.ui.model

import androidx.annotation.Keep
import app.feed.model2.BaseIdEntity
import java.io.Serializable

@Keep
class NewsUI constructor(
    var id: Long = 0,
    var title: String? = "",
    var content: String? = "",
    var content_text: String = "",
    var time_ago: String = "",
    var author: String = "",
    var author_avatar: String = "",
    var cover_image: String = "",
    var link: String = "",
    var gallery_images: List<String> = emptyList()
) : BaseIdEntity(id), Serializable {

}
