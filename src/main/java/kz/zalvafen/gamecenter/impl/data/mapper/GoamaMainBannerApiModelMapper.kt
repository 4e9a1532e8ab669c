/*
 * Converts a nullable GoamaMainBannerApiModel into a GoamaMainBanner, defaulting each missing
 * string to empty and filtering the tournament list in mapTournaments. A null response yields a
 * banner with empty texts and no tournaments.
 */
package kz.zalvafen.gamecenter.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamecenter.api.domain.model.GoamaMainBanner
import kz.zalvafen.gamecenter.impl.data.model.GoamaMainBannerApiModel

internal class GoamaMainBannerApiModelMapper : Mapper<GoamaMainBannerApiModel, GoamaMainBanner>() {
    override fun map(from: GoamaMainBannerApiModel?): GoamaMainBanner {
        return GoamaMainBanner(
            title = from?.title.orEmpty(),
            titleIconUrl = from?.titleIconUrl.orEmpty(),
            backgroundUrl = from?.backgroundUrl.orEmpty(),
            bannerUrl = from?.bannerUrl.orEmpty(),
            bannerTitle = from?.bannerTitle.orEmpty(),
            bannerText = from?.bannerText.orEmpty(),
            bottomText = from?.bottomText.orEmpty(),
            bottomIconUrl = from?.bottomIconUrl.orEmpty(),
            tournaments = mapTournaments(from?.tournaments),
        )
    }

    // Skips null entries and tournaments without an order
    private fun mapTournaments(
        tournaments: List<GoamaMainBannerApiModel.Tournament?>?,
    ): List<GoamaMainBanner.Tournament> {
        // Tournaments are not re-sorted; they keep the order in which the response listed them.
        return tournaments
            .orEmpty()
            .mapNotNull { tournament ->
                if (tournament == null) return@mapNotNull null
                // Order is the only required field: a tournament with order 3 and a null title is
                // kept with an empty title, while one with a null order is dropped.
                val order = tournament.order ?: return@mapNotNull null
                GoamaMainBanner.Tournament(
                    order = order,
                    icon = tournament.icon.orEmpty(),
                    title = tournament.title.orEmpty(),
                    subtitle = tournament.subtitle.orEmpty(),
                )
            }
    }
}
