package kz.zalvafen.gamification.offers.api.domain.model.gameBanner

/**
 * Start and end of a game banner's period, as the server sends them.
 */
data class ExpiryDates(
    val startDate: String,
    val endDate: String,
)
