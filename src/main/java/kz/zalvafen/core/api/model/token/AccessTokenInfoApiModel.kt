/*
 * Gson maps the JSON keys user_name, subscriberId and the nested realm_access.roles onto these
 * fields; all are nullable, so missing keys yield null.
 */
package kz.zalvafen.core.api.model.token

import com.google.gson.annotations.SerializedName

data class AccessTokenInfoApiModel(
    @SerializedName("user_name")
    val mainMsisdn: String?,
    @SerializedName("subscriberId")
    val mainSubscriberId: String?,
    @SerializedName("realm_access")
    val realmAccess: RealmAccess?,
) {
    data class RealmAccess(
        @SerializedName("roles")
        val roles: List<String>?,
    )
}
