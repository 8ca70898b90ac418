/*
 * Declares an empty class with no members, state or behavior.
 */
package app.feed.combined.api

class FeedsHolder
