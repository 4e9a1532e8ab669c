/*
 * Display data for one service entry; iconUrl may be null, unlike imgUrl, so the icon is optional.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.model

import kz.zalvafen.core.ui.compose.list.ImmutableList

internal data class ServiceInfoItemDvo(
    val imgUrl: String,
    val title: String,
    val description: String,
    val iconUrl: String?,
    val buttons: ImmutableList<ButtonDvo>
)
