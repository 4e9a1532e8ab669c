/*
 * Request body that Gson serializes with the keys username, password and grant_type for a router
 * login call.
 */
package kz.zalvafen.fmc.router.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class RouterAuthApiModelRequest(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("grant_type")
    val grantType: String,
)
