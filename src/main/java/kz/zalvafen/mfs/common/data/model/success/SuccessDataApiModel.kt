/*
 * Gson-mapped success payload of a response, carrying favorite state, page code, screen, extra
 * actions, bottom sheet, OTP settings and card and entity identifiers; every field is nullable, so
 * any key missing from the JSON arrives as null.
 */
package kz.zalvafen.mfs.common.data.model.success

import com.google.gson.annotations.SerializedName
import kz.zalvafen.mfs.common.data.model.otp.MfsOtpApiModel
import kz.zalvafen.success.api.data.model.BottomSheetApiModel
import kz.zalvafen.success.api.data.model.ExtraActionApiModel
import kz.zalvafen.success.api.data.model.ScreenApiModel

/**
 * Declared as a plain class rather than a data class, so equals and toString fall back to the
 * default object behavior.
 */
class SuccessDataApiModel(
    @SerializedName("favoriteId")
    val favoriteId: Long?,
    @SerializedName("existsInFavorite")
    val existInFavorites: Boolean?,
    @SerializedName("pageCode")
    val pageCode: String?,
    @SerializedName("screen")
    val screen: ScreenApiModel?,
    @SerializedName("extraActions")
    val extraActions: List<ExtraActionApiModel>?,
    @SerializedName("bottomSheet")
    val bottomSheet: BottomSheetApiModel?,
    @SerializedName("otp")
    val otp: MfsOtpApiModel?,
    @SerializedName("cardId")
    val cardId: String?,
    @SerializedName("id")
    val id: String?,

    )
