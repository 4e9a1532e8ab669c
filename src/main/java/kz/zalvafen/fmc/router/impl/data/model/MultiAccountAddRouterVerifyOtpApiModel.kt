/*
 * Gson-mapped OTP verify reply holding a nullable bindId; plain class, identity equality.
 */
package kz.zalvafen.fmc.router.impl.data.model

import com.google.gson.annotations.SerializedName

class MultiAccountAddRouterVerifyOtpApiModel(
    @SerializedName("bindId")
    val bindId: String?,
)
