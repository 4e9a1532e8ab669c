/*
 * Has the same fields as the plain banner, plus a background image URL and a list of tournament
 * entries.
 */
package kz.zalvafen.gamecenter.api.domain.model

/**
 * Goama main banner with its tournaments.
 */
data class GoamaMainBanner(
    val title: String,
    val titleIconUrl: String,
    val backgroundUrl: String,
    val bannerUrl: String,
    val bannerTitle: String,
    val bannerText: String,
    val bottomText: String,
    val bottomIconUrl: String,
    val tournaments: List<Tournament>
) {
    /**
     * Each entry has an integer order alongside its icon, title and subtitle strings.
     */
    data class Tournament(
        val order: Int,
        val icon: String,
        val title: String,
        val subtitle: String
    )
}
