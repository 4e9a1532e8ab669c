/*
 * Holds the banner shown on screen, defaulting to an empty AdBannerDvo.
 */
package kz.zalvafen.mfs.adbanner.impl.presentation.screen.banner

import kz.zalvafen.mfs.adbanner.api.presentation.screen.AdBannerDvo

internal data class BannerUiState(
    val banner: AdBannerDvo = AdBannerDvo(),
)
