/*
 * Describes a TV button identified by a Code enum, with its type and action kept as plain strings.
 */
package kz.zalvafen.fmc.tv.impl.domain.model

data class TvButton(
    val code: Code,
    val title: String,
    val type: String,
    val action: String
) {
    enum class Code {
        TOP_UP_BALANCE,
        WANT_TO_SEE,
        UNKNOWN
    }
}
