/*
 * Gson request body for creating a device order; phoneNumber is sent under the key msisdn and
 * deeplinkMetadata under utm.
 */
package kz.zalvafen.eshop.data.model.order

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.DeeplinkMetadataRequestApiModel

/**
 * Callers must pass phoneNumber and giftId; the two flags otherwise default to false, the other
 * fields to null.
 */
data class CreateDeviceOrderRequestApiModel(
    @SerializedName("msisdn")
    val phoneNumber: String?,
    @SerializedName("giftId")
    val giftId: Int,
    @SerializedName("tariffSelected")
    val tariffSelected: Boolean? = null,
    @SerializedName("tariffId")
    val tariffId: Int? = null,
    @SerializedName("isTokenNeeded")
    val isTokenNeeded: Boolean = false,
    @SerializedName("giftSelected")
    val giftSelected: Boolean = false,
    @SerializedName("utm")
    val deeplinkMetadata: DeeplinkMetadataRequestApiModel? = null,
)
