/*
 * Holds the content of a bottom sheet: a title, a subtitle and buttons that each have a style type
 * and a URL.
 */
package kz.zalvafen.fmc.tv.impl.domain.model

data class TvBottomSheet(
    val title: String,
    val subtitle: String,
    val buttons: List<Button>
) {
    data class Button(
        val type: Type,
        val title: String,
        val url: String
    ) {
        enum class Type {
            PRIMARY,
            SECONDARY,
            TEXT,
            UNKNOWN
        }
    }
}
