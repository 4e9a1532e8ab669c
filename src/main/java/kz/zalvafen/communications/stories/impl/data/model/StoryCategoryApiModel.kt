/*
 * Gson response shape for one story category; every field is nullable because Gson leaves absent
 * JSON keys null.
 */
package kz.zalvafen.communications.stories.impl.data.model

import com.google.gson.annotations.SerializedName

data class StoryCategoryApiModel(
    @SerializedName("image") val categoryImage: String?,
    @SerializedName("name") val categoryName: String?,
    @SerializedName("priority") val categoryPriority: Int?,
    @SerializedName("slug") val categorySlug: String?,
    @SerializedName("stories") val stories: List<StoryApiModel>?,
)
