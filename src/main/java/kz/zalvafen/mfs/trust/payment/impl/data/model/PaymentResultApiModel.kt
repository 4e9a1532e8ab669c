/*
 * Outcome of a confirmed payment as Gson reads it: a page code plus an optional shared screen
 * model, both nullable.
 */
package kz.zalvafen.mfs.trust.payment.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.result.api.data.model.ScreenApiModel

class PaymentResultApiModel(
    @SerializedName("pageCode")
    val pageCode: String?,
    @SerializedName("screen")
    val screen: ScreenApiModel?,
)
