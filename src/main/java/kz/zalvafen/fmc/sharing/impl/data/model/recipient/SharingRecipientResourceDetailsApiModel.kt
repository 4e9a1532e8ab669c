/*
 * Gson-mapped shape of one resource entry shown to a sharing recipient; every field is nullable,
 * so keys missing from the JSON come through as null.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.recipient

import com.google.gson.annotations.SerializedName

data class SharingRecipientResourceDetailsApiModel(
	@SerializedName("remaining") val remaining: String?,
	@SerializedName("remainResource") val remainResource: String?,
	@SerializedName("total") val total: String?,
	@SerializedName("resourceName") val resourceName: String?,
	@SerializedName("remainPercent") val remainPercent: Int?,
	@SerializedName("fullResource") val fullResource: String?,
	@SerializedName("icon") val icon: String?,
)
