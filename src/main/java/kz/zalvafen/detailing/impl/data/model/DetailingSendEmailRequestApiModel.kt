/*
 * Request body for emailing a detailing report for one number and period, serialized by Gson under
 * these keys. type defaults to null; virtual and hideFreeItems are nullable but default to false.
 */
package kz.zalvafen.detailing.impl.data.model

import com.google.gson.annotations.SerializedName

data class DetailingSendEmailRequestApiModel(

    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("periodEnd")
    val periodEnd: String,
    @SerializedName("periodStart")
    val periodStart: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("virtual")
    val virtual: Boolean? = false,
    @SerializedName("hideFreeItems")
    val hideFreeItems: Boolean? = false
)
