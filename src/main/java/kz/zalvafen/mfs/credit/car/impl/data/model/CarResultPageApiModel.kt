/*
 * Pairs a page code with a screen model imported from the result module, not nested here.
 */
package kz.zalvafen.mfs.credit.car.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.result.api.data.model.ScreenApiModel

internal class CarResultPageApiModel(
    @SerializedName("pageCode")
    val pageCode: String?,
    @SerializedName("screen")
    val screen: ScreenApiModel?,
)
