/*
 * Request body with a dealer id and a full name, both non-null strings.
 */
package kz.zalvafen.mfs.credit.car.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class SendOtpRequestApiModel(
    @SerializedName("dealerId")
    val dealerId: String,
    @SerializedName("fullName")
    val fullName: String,
)
