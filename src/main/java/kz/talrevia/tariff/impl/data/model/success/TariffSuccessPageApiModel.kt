/*
 * A success page payload that Gson fills from the JSON keys named in the annotations.
 */
package kz.talrevia.tariff.impl.data.model.success

import com.google.gson.annotations.SerializedName
import kz.zalvafen.success.api.data.model.ExtraActionApiModel
import kz.zalvafen.success.api.data.model.ScreenApiModel

/**
 * Every field is nullable, so a key missing from the JSON leaves null.
 */
data class TariffSuccessPageApiModel(
    @SerializedName("pageCode") val pageCode: String?,
    @SerializedName("screen") val screen: ScreenApiModel?,
    @SerializedName("extraActions") val extraActions: List<ExtraActionApiModel>?
)
