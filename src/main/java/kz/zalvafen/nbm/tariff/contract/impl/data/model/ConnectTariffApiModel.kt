/*
 * Response model read by Gson that holds a screen, a page code and extra actions, with types from
 * the result module. Any of these may be null.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.result.api.data.model.ExtraActionApiModel
import kz.zalvafen.result.api.data.model.ScreenApiModel

class ConnectTariffApiModel(
    @SerializedName("screen")
    val screen: ScreenApiModel?,
    @SerializedName("pageCode")
    val pageCode: String?,
    @SerializedName("extraActions")
    val extraActions: List<ExtraActionApiModel>?,
)
