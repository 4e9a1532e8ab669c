/*
 * Holds the domain data for one roaming details entry as immutable values. The nullable fields
 * mark optional parts: bottom sheet, price, scroll info, conditions and status. Buttons, resources
 * and widgets are lists that may be empty.
 */
package kz.zalvafen.roaming.impl.domain.model

import kz.zalvafen.roaming.api.domain.model.common.RoamingButton
import kz.zalvafen.roaming.impl.domain.model.common.RoamingBottomSheet

data class RoamingDetailsItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val bottomSheet: RoamingBottomSheet?,
    val description: String,
    val servicePrice: RoamingServicePrice?,
    val serviceScrollInfo: RoamingServiceScrollInfo?,
    val bannerUrl: String,
    val showConditions: RoamingConditions?,
    val buttons: List<RoamingButton>,
    val statusInfo: RoamingServiceStatusInfo?,
    val resources: List<RoamingServiceResources>,
    val widgets: List<Widget>,
) {
    /**
     * Widgets nest three levels deep: a widget holds blocks, and each block holds pairs of code
     * and value strings.
     */
    data class Widget(
        val type: String,
        val blocks: List<Block>,
    ) {
        data class Block(
            val type: String,
            val link: String,
            val title: String,
            val data: List<Data>,
            val icon: String,
        ) {
            data class Data(
                val code: String,
                val value: String,
            )
        }
    }
}
