/*
 * Gson model of one folder, nested recursively. folders holds child FolderResponse entries and
 * assets holds the files directly inside. Fields typed Any? take whatever JSON type arrives, which
 * Gson turns into a Double, String, Boolean, List or Map.
 */
package app.documents.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and missing keys keep
 * these defaults: folders becomes an empty list and the rest stay null. assets and folders are var
 * so they can be replaced after parsing.
 */
data class FolderResponse(
  @SerializedName(value = "ancestry")
  val ancestry: Any? = null,
  @SerializedName(
    value = "items_count"
  )
  val itemsCount: Int? = null,
  @SerializedName(
    value = "containable_id"
  )
  val containableId: Any? = null,
  @SerializedName(
    value = "containable_type"
  )
  val containableType: Any? = null,
  @SerializedName(
    value = "created_at"
  )
  val createdAt: String? = null,
  @SerializedName(
    value = "custom_section_id"
  )
  val customSectionId: Int? = null,
  @SerializedName(
    value = "deleted_at"
  )
  val deletedAt: Any? = null,
  @SerializedName(
    value = "folder_name"
  )
  val folderName: String? = null,
  @SerializedName(
    value = "id"
  )
  val id: Long? = null,
  @SerializedName(
    value = "parent_organization_id"
  )
  val parentOrganizationId: Int? = null,
  @SerializedName(
    value = "position"
  )
  val position: Int? = null,
  @SerializedName(
    value = "secondary_organization_id"
  )
  val secondaryOrganizationId: Int? = null,
  @SerializedName(
    value = "updated_at"
  )
  val updatedAt: String? = null,
  @SerializedName(
    value = "user_id"
  )
  val userId: Any? = null,
  @SerializedName(value = "assets")
  var assets: List<FileResponse>? = null,
  @SerializedName(
    value = "folders"
  )
  var folders: List<FolderResponse>? = emptyList()
)
