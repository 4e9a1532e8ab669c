/*
 * Gson model of one participant: msisdn, display texts, icon, device type and a services list. The
 * list and each of its elements may be null.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor

import com.google.gson.annotations.SerializedName

data class ParticipantApiModel(
    @SerializedName("msisdn") val msisdn: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("deviceType") val deviceType: String?,
    @SerializedName("services") val services: List<ServiceApiModel?>?,
)
