/*
 * Gson model of the no-invites texts: a nullable title and a nullable description.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor

import com.google.gson.annotations.SerializedName

data class NotInvitesApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
)
