/*
 * Gson response carrying a status string and an optional TextApiModel reject reason, both
 * nullable.
 */
package kz.zalvafen.eshop.data.model.verification

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

class ScoringInfoApiModel constructor(
    @SerializedName("status")
    val status: String?,
    @SerializedName("clientRejectReason")
    val clientRejectReason: TextApiModel?
)
