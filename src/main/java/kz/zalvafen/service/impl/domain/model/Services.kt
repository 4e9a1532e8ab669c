/*
 * Immutable model of a titled group of services, each item carrying an id, a title and a subtitle.
 */
package kz.zalvafen.service.impl.domain.model

data class Services(
    val title: String,
    val items: List<Item>,
) {
    data class Item(
        val id: String,
        val title: String,
        val subtitle: String,
    )
}
