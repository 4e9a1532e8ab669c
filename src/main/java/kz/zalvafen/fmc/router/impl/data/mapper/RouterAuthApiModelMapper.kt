/*
 * Maps a router authorization API model into RouterAuth, turning each missing token, session or
 * subscriber id into an empty string.
 */
package kz.zalvafen.fmc.router.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.router.impl.data.model.RouterAuthApiModel
import kz.zalvafen.fmc.router.impl.domain.model.RouterAuth

internal class RouterAuthApiModelMapper : Mapper<RouterAuthApiModel, RouterAuth>() {
    /**
     * Unlike the OTP mappers, this mapper takes a non-null input.
     */
    override fun map(from: RouterAuthApiModel): RouterAuth {
        return RouterAuth(
            accessToken = from.accessToken ?: "",
            refreshToken = from.refreshToken ?: "",
            session = from.session ?: "",
            subscriberId = from.subscriberId ?: "",
        )
    }
}
