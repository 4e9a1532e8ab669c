/*
 * Display widget: raw type string plus blocks, each holding a resolved WidgetType, title and icon.
 */
package kz.zalvafen.roaming.impl.presentation.screen.detail.model

import kz.zalvafen.core.ui.compose.list.ImmutableList

data class ServiceWidgetDvo(
    val type: String,
    val blocks: ImmutableList<Block>,
) {

    data class Block(
        val type: WidgetType,
        val title: String,
        val icon: String,
    )
}
