/*
 * Describes a page as a tree: the page holds sections, and each section holds items. Buttons
 * appear both at page level and on each item, and some descriptions and icons may be null.
 */
package kz.zalvafen.ecosystemsub.impl.domain.model

internal data class ServiceInfo(
    val title: String,
    val subtitle: String,
    val imgUrl: String,
    val sections: List<Section>,
    val buttons: List<Button>,
) {

    data class Section(
        val type: String,
        val title: String,
        val description: String?,
        val items: List<Item>,
    ) {

        data class Item(
            val imgUrl: String,
            val title: String,
            val description: String,
            val iconUrl: String?,
            val buttons: List<Button>,
        )
    }
}
