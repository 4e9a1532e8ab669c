/*
 * Gson model of sharing info, holding donor and payment status flags and an optional banner, each
 * null when absent.
 */
package kz.zalvafen.fmc.sharing.impl.data.model

import com.google.gson.annotations.SerializedName

data class SharingInfoApiModel(
    @SerializedName("isDonor") val isDonor: Boolean?,
    @SerializedName("paymentStatus") val paymentStatus: Boolean?,
    @SerializedName("banner") val banner: BannerApiModel?
)
