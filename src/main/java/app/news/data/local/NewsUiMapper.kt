/*
 * Declares a class without members; paging sources receive one at construction.
 */
package app.news.data.local

class NewsUiMapper
