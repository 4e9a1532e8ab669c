package kz.zalvafen.core.api.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel
import kz.zalvafen.core.api.model.error.WrapperApiModel

/**
 * The "data" of an error body: how the app should present the error. Usually one of the fields is
 * set; every field may be null, since Gson leaves absent keys unset.
 */
data class ApiErrorDataBody(
    @SerializedName("bottomSheet")
    val bottomSheet: BottomSheetApiModel? = null,
    @SerializedName("screen")
    val screen: ScreenApiModel? = null,
    @SerializedName("snackbar")
    val snackbar: SnackBarApiModel? = null,
) {

    data class BottomSheetApiModel(
        @SerializedName("title")
        val title: String?,
        @SerializedName(value = "subtitle", alternate = ["subTitle"])
        val subtitle: String?,
        @SerializedName("iconUrl")
        val iconUrl: String?,
        @SerializedName("buttons")
        val buttons: List<ButtonApiModel?>?,
        @SerializedName("wrappers")
        val wrappers: List<WrapperApiModel?>? = null,
    )

    data class ScreenApiModel(
        @SerializedName("title")
        val title: String?,
        @SerializedName(value = "subtitle", alternate = ["subTitle"])
        val subtitle: String?,
        @SerializedName("iconUrl")
        val iconUrl: String?,
        @SerializedName("buttons")
        val buttons: List<ButtonApiModel?>?,
    )

    data class SnackBarApiModel(
        @SerializedName("message")
        val message: String?,
    )
}
