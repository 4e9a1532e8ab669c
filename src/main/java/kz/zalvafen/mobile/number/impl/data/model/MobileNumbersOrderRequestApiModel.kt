/*
 * Gson request body for a number order. The activation-type flag is sent under tariffSelected and
 * the metadata under utm, and both default to null.
 */
package kz.zalvafen.mobile.number.impl.data.model

import com.google.gson.annotations.SerializedName

import kz.zalvafen.libraries.common.data.model.DeeplinkMetadataRequestApiModel

data class MobileNumbersOrderRequestApiModel(
    @SerializedName("contactPhone")
    val contactPhone: String?,
    @SerializedName("isTokenNeeded")
    val isTokenNeeded: Boolean = false,
    @SerializedName("tariffSelected")
    val isNumberActivationTypeTariff: Boolean? = null,
    @SerializedName("utm")
    val deeplinkMetadata: DeeplinkMetadataRequestApiModel? = null
)
