/*
 * Groups the article API and page calculator so paging sources share both.
 */
package app.news.data.api

import app.news.data.paging.NewsPageCalculator

class NewsRemoteSource(val api: NewsApi, val mapper: NewsPageCalculator)
