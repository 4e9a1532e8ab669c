/*
 * Gson root wrapper whose items list may be absent and is then read as null.
 */
package kz.talrevia.stories.impl.root.data.model

import com.google.gson.annotations.SerializedName

internal data class StoriesApiModel(
    @SerializedName("items")
    val items: List<StoryApiModel>?
)
