/*
 * Immutable display model for a television block: its code, the channel section texts, the channel
 * list and a link with its label.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info.model

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.fmc.tv.impl.domain.model.Television

data class TelevisionDvo(
    val code: Television.Code,
    val channelsTitle: String,
    val channelsSubtitle: String,
    val channels: ImmutableList<TvChannelDvo>,
    val urlText: String,
    val url: String
)
