package kz.talrevia.auth.impl.token.data.model

import com.google.gson.annotations.SerializedName

/**
 * Model to parse access token
 */
internal class AccessTokenInfoApiModel(
    @SerializedName("user_name")
    val mainMsisdn: String?,
    @SerializedName("subscriberId")
    val mainSubscriberId: String?
)
