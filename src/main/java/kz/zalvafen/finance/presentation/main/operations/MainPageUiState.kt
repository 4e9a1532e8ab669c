/*
 * Holds the main page's UI state: the ad banners to show, kept in an immutable list that is empty
 * by default.
 */
package kz.zalvafen.finance.presentation.main.operations

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.finance.domain.model.main.operations.AdBanner

internal data class MainPageUiState(
    val adBanners: ImmutableList<AdBanner> = immutableListOf(),
)
