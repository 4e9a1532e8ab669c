/*
 * Gson model of one attached account; every field is nullable, and bindId is a Long, unlike the
 * String bindId used by the request models.
 */
package kz.talrevia.account.management.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class AttachedAccountApiModel(
    @SerializedName("bindId")
    val bindId: Long?,
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("subscriberId")
    val subscriberId: Long?
)
