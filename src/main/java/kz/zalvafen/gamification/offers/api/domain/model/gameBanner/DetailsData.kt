/*
 * Nests AttemptsData and ExpiryDates beside three strings and an integer; copy() shares the nested
 * objects.
 */
package kz.zalvafen.gamification.offers.api.domain.model.gameBanner

data class DetailsData(
    val attempts: AttemptsData,
    val bannerUrl: String,
    val subtitle: String,
    val title: String,
    val timerPrize: Int,
    val expiryDates: ExpiryDates
)
