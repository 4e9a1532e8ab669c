/*
 * Holds the full detail of one service as immutable data classes: a top-level record with nested
 * types for its alert, status, price, scroll info, resources, condition, sheets and widgets.
 * Widgets nest further into blocks, and each block into id, code and value entries. As data
 * classes, all of them get structural equality and copy.
 */
package kz.zalvafen.service.impl.domain.model

/**
 * The nullable fields may be absent as a whole, while the list fields may only be empty;
 * bottomSheet is a single optional sheet kept apart from the bottomSheets list.
 */
data class ServiceDetail(
    val id: String,
    val title: String,
    val description: String,
    val bannerIconUrl: String,
    val socialNetworkIconUrl: String,
    val alert: Alert?,
    val statusInfo: StatusInfo,
    val servicePrice: ServicePrice?,
    val scrollInfo: ScrollInfo?,
    val resources: List<Resource>,
    val condition: Condition?,
    val buttons: List<ServiceButton>,
    val bottomSheet: BottomSheet?,
    val bottomSheets: List<BottomSheet>,
    val widgets: List<Widget>
) {
    data class Alert(
        val title: String,
        val type: String
    )

    data class StatusInfo(
        val text: String,
        val status: ServiceStatus
    )

    data class ServicePrice(
        val icon: String,
        val price: String,
        val description: String
    )

    data class ScrollInfo(
        val title: String,
        val subtitle: String
    )

    data class Resource(
        val icon: String,
        val text: String
    )

    data class Condition(
        val title: String,
        val url: String
    )

    /**
     * A sheet's buttons use the same ServiceButton type as the top-level buttons list.
     */
    data class BottomSheet(
        val type: String,
        val title: String,
        val subtitle: String,
        val buttons: List<ServiceButton>
    )

    data class Widget(
        val type: String,
        val title: String,
        val blocks: List<Block>
    ) {
        data class Block(
            val type: String,
            val title: String,
            val action: String,
            val icon: String,
            val link: String,
            val imgUrl: String,
            val data: List<Data>
        )

        /**
         * Each Block holds its entries in a plain list.
         */
        data class Data(
            val id: String,
            val code: String,
            val value: String
        )
    }
}
