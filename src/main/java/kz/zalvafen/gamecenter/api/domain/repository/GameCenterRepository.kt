/*
 * Declares suspending game center fetches for two banners and the AI games block, plus a launch
 * string taking an optional order.
 */
package kz.zalvafen.gamecenter.api.domain.repository

import kz.zalvafen.gamecenter.api.domain.model.AiGamesBlock
import kz.zalvafen.gamecenter.api.domain.model.GoamaBanner
import kz.zalvafen.gamecenter.api.domain.model.GoamaMainBanner

interface GameCenterRepository {
    suspend fun getGoamaBanner(): GoamaBanner
    suspend fun getGoamaMainBanner(): GoamaMainBanner
    suspend fun getAiGames(): AiGamesBlock
    suspend fun getGoamaLaunch(order: Int? = null): String
}
