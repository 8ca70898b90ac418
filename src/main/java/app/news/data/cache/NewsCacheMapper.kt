/*
 * Declares a class with no members, so it has no behavior.
 */
package app.news.data.cache

class NewsCacheMapper
