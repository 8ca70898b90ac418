/*
 * Holds the PagesApi instance that PagesListConverter calls to fetch the pages list.
 */
package app.di.providers

import app.pages.data.api.PagesApi

class PagesRemoteRepository(val pagesAPI: PagesApi) {

}
