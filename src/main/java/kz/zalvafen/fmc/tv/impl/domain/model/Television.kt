/*
 * Describes a television package identified by a Code, with a titled channel list and a labelled
 * link.
 */
package kz.zalvafen.fmc.tv.impl.domain.model

data class Television(
    val code: Code,
    val channelsTitle: String,
    val channelsSubtitle: String,
    val channels: List<TvChannel>,
    val urlText: String,
    val url: String
) {
    enum class Code {
        TALREVIA_TV,
        TV_CINEMA,
        UNKNOWN
    }
}
