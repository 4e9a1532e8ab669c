/*
 * Serializable holder of access and refresh tokens, session and subscriber id.
 */
package kz.zalvafen.core.domain.storage

import java.io.Serializable

data class AuthData(
    val accessToken: String,
    val refreshToken: String,
    val session: String,
    val subscriberId: String
) : Serializable {

}
