/*
 * Retrofit endpoints for documents: load the root folder, load one folder by id, or search files.
 * Each call suspends and returns the raw Response, so callers check the status before reading the
 * body.
 */
package app.documents.api

import app.documents.api.model.FileSearchResponse
import app.documents.api.model.RootFolderResponse
import app.documents.api.model.SingleFolderResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DocumentsApi {
  @GET("v1/o/[school_id]/s/[section_id]/documents/{folder_id}.json")
  suspend fun getFolder(@Path(value = "folder_id") folder_id: Long?): Response<SingleFolderResponse>

  @GET("v1/o/[school_id]/s/[section_id]/documents.json")
  suspend fun getRootFolder(): Response<RootFolderResponse>

  /**
   * The query goes out as the URL-encoded q parameter.
   */
  @GET("v2/s/[section_id]/documents/search")
  suspend fun searchFiles(@Query(value = "q") query: String): Response<FileSearchResponse>
}
