/*
 * Bundles the scores API with the mapper that the loader uses.
 */
package app.athletics.scores

import app.athletics.remote.AthleticsRemoteApi

class AthleticsRemoteSource(
    val api: AthleticsApi,
    val mapper: AthleticsRemoteApi
)
