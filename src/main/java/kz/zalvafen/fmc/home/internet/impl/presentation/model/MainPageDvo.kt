/*
 * Bundles a caption, one banner and domain service items for display.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.model

import kz.zalvafen.fmc.home.internet.impl.domain.model.MainPage

internal data class MainPageDvo(
    val caption: String,
    val banner: BannerDvo,
    val items: List<MainPage.Service>
)
