/*
 * Gson model of one story. Every field is nullable because the JSON may omit any of them, and the
 * mapper fills in defaults.
 */
package kz.talrevia.stories.impl.root.data.model

import com.google.gson.annotations.SerializedName

internal data class StoryApiModel(
    @SerializedName("preview")
    val preview: String?,
    @SerializedName("full")
    val full: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("buttonText")
    val buttonText: String?
)
