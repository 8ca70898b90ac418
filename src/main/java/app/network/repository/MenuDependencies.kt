/*
 * Bundles the menu API and the page-offset mapper that MenuPagingSource reads.
 */
package app.network.repository

import dining.menu.api.MenuApi
import app.dining.model.DiningMenuBase

class MenuDependencies(
    val api: MenuApi,
    val mapper: DiningMenuBase,
)
