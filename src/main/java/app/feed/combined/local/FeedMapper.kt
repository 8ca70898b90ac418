/*
 * Declares an empty class; FeedPagingSource opens a `with` scope on an instance of it.
 */
package app.feed.combined.local

class FeedMapper
