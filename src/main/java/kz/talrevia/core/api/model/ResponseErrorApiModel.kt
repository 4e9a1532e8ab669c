package kz.talrevia.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * The body of an error response: its code and message, and the texts of the screen or dialog that
 * the app shows for it. Gson leaves absent keys null, so every field is nullable.
 */
data class ResponseErrorApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("params")
    val params: Params?,
    @SerializedName("data")
    val data: Data?,
) {

    data class Params(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("button")
        val button: String?,
    )

    data class Data(
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("action")
        val action: Action?,
        @SerializedName("screen")
        val screen: Screen?,
    ) {

        data class Action(
            @SerializedName("text")
            val text: String?,
            @SerializedName("code")
            val code: String?,
        )

        data class Screen(
            @SerializedName("iconUrl")
            val iconUrl: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("subtitle")
            val subtitle: String?,
            @SerializedName("buttons")
            val buttons: List<ClassicButtonApiModel>?,
        )
    }
}
