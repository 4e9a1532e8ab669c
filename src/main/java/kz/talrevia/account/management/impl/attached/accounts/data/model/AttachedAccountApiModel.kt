/*
 * Describes one attached account as read from JSON by Gson, each field bound to its SerializedName
 * key; all fields are nullable because a key may be absent, and the mapper fills those gaps with
 * defaults.
 */
package kz.talrevia.account.management.impl.attached.accounts.data.model

import com.google.gson.annotations.SerializedName

data class AttachedAccountApiModel(
    @SerializedName("bindId")
    val bindId: Long?,
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("subscriberId")
    val subscriberId: Long?,
)
