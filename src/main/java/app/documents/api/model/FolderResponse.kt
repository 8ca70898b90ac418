package app.documents.api.model

import d.f.d.a0.b

/**
 * Fields typed Any accept whatever JSON type the server sends. assets and folders are var, so they
 * can be replaced after parsing.
 */
data class FolderResponse(
  @b(value = "ancestry")
  val ancestry: Any? = null,
  @b(
    value = "items_count"
  )
  val itemsCount: Int? = null,
  @b(
    value = "containable_id"
  )
  val containableId: Any? = null,
  @b(
    value = "containable_type"
  )
  val containableType: Any? = null,
  @b(
    value = "created_at"
  )
  val createdAt: String? = null,
  @b(
    value = "custom_section_id"
  )
  val customSectionId: Int? = null,
  @b(
    value = "deleted_at"
  )
  val deletedAt: Any? = null,
  @b(
    value = "folder_name"
  )
  val folderName: String? = null,
  @b(
    value = "id"
  )
  val id: Long? = null,
  @b(
    value = "parent_organization_id"
  )
  val parentOrganizationId: Int? = null,
  @b(
    value = "position"
  )
  val position: Int? = null,
  @b(
    value = "secondary_organization_id"
  )
  val secondaryOrganizationId: Int? = null,
  @b(
    value = "updated_at"
  )
  val updatedAt: String? = null,
  @b(
    value = "user_id"
  )
  val userId: Any? = null,
  @b(value = "assets")
  var assets: List<FileResponse>? = null,
  @b(
    value = "folders"
  )
  var folders: List<FolderResponse>? = emptyList()
)
