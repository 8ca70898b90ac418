package app.documents.api

import app.documents.api.model.FileSearchResponse
import app.documents.api.model.RootFolderResponse
import app.documents.api.model.SingleFolderResponse
import w.g0.f
import w.g0.s_2
import w.g0.t_2
import w.z

interface DocumentsApi {
  /**
   * The folder id goes into the path; a null id is passed to the path parameter unchanged.
   */
  @f("v1/o/[school_id]/s/[school_id]/documents/{folder_id}.json")
  suspend fun getFolder(@s_2(value = "folder_id") folder_id: Long?): z<SingleFolderResponse>

  @f("v1/o/[school_id]/s/[section_id]/documents.json")
  suspend fun getRootFolder(): z<RootFolderResponse>

  /**
   * The search uses the v2 path, while the folder calls use v1.
   */
  @f("v2/s/[section_id]/documents/search")
  suspend fun searchFiles(@t_2(value = "q") query: String): z<FileSearchResponse>
}
