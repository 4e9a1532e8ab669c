package kz.zalvafen.ringtone.impl.domain.model

/**
 * One recent search: the query text that was searched and the type of its result.
 */
internal data class SearchItem(
    val name: String,
    val type: String,
)
