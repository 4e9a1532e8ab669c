/*
 * Groups access and refresh tokens, a session and a subscriber id as one immutable value.
 */
package kz.zalvafen.fmc.router.impl.domain.model

data class RouterAuth(
    val accessToken: String,
    val refreshToken: String,
    val session: String,
    val subscriberId: String
)
