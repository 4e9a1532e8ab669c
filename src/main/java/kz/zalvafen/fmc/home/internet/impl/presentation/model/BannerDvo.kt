/*
 * Holds a banner's image, title, subtitle and main buttons for display.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.model

import kz.zalvafen.core.ui.model.button.ButtonDvo

data class BannerDvo(
    val image: String,
    val title: String,
    val subtitle: String,
    val buttons: List<ButtonDvo.MainButton>
)
