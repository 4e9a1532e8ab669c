/*
 * Holds the success page that Gson reads from a response body, with each key named by its
 * SerializedName annotation.
 */
package kz.talrevia.daily.pack.impl.data.model.success

import com.google.gson.annotations.SerializedName
import kz.zalvafen.success.api.data.model.ExtraActionApiModel
import kz.zalvafen.success.api.data.model.ScreenApiModel

/**
 * Every field is nullable because Gson leaves a property null when its key is absent.
 */
class DailyPackSuccessPageApiModel (
    @SerializedName("pageCode") val pageCode: String?,
    @SerializedName("screen") val screen: ScreenApiModel?,
    @SerializedName("extraActions") val extraActions: List<ExtraActionApiModel>?
)
