/*
 * Gson-mapped router onboarding page: caption, title, an ordered list of steps and buttons, all
 * nullable. Each step carries a code, a title and optional media.
 */
package kz.zalvafen.fmc.home.internet.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal class RouterOnboardingApiModel(
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("steps")
    val steps: List<StepApiModel>?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?
) {

    internal class StepApiModel(
        @SerializedName("code")
        val code: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("media")
        val media: MediaApiModel?
    )

    /**
     * Media of a step, given as a type string and a url; both may be null.
     */
    internal class MediaApiModel(
        @SerializedName("type")
        val type: String?,
        @SerializedName("url")
        val url: String?
    )
}
