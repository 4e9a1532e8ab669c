package kz.talrevia.qazyna.impl.presentation.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

// This part of the file holds the main screen's content column, which lays out each
// section in order, and the placeholder shimmers for the VAS and horizontal content.
@Composable
private fun Content(
    state: MainUiState,
    dispatch: (MainAction) -> Unit,
    translit: String,
) {
    // With `verticalScroll` on a plain `Column`, every visible section is composed at once rather
    // than lazily.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .testTagAsId("MainScreenContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sections in an error or empty state are not shown
        val sections = remember(state.sections) {
            // Keyed on `state.sections`, so the list is filtered again only when that list
            // changes.
            state.sections.filterNot {
                it.state is MainUiState.Section.SectionState.Error ||
                    it.state is MainUiState.Section.SectionState.Empty
            }
        }
        // `isLast` is measured against the filtered list, so the last visible section gets the
        // flag even when hidden sections follow it in `state.sections`.
        sections.forEachIndexed { index, section ->
            val isLast = index == sections.lastIndex
            // Each widget gets the section from its own field in the state, not the loop's
            // `section`. That field must hold the subtype matched here, or the `as` cast throws.
            // The VAS widget is the only one that is not given `isLast`.
            when (section) {
                is MainUiState.Section.VasSection -> VasSectionWidget(
                    state.vasSection as MainUiState.Section.VasSection,
                    dispatch
                )

                is MainUiState.Section.Banners -> BannersSectionWidget(
                    state.bannersSection as MainUiState.Section.Banners,
                    dispatch,
                    isLast
                )
                is MainUiState.Section.QinoSection -> QinoSectionWidget(
                    state.qinoSection as MainUiState.Section.QinoSection,
                    dispatch,
                    isLast
                )
                is MainUiState.Section.GlobalOffersSection -> GlobalOffersSectionWidget(
                    state.globalOffersSection as MainUiState.Section.GlobalOffersSection,
                    dispatch,
                    isLast,
                    translit
                )
                is MainUiState.Section.PersonalOffersSection -> PersonalOffersSectionWidget(
                    state.personalOffersSection as MainUiState.Section.PersonalOffersSection,
                    dispatch,
                    isLast,
                    translit
                )
                is MainUiState.Section.Events -> EventsSectionWidget(
                    state.eventsSection as MainUiState.Section.Events,
                    dispatch,
                    isLast
                )
                is MainUiState.Section.QazynaSection -> QazynaSectionWidget(
                    state.qazynaSection as MainUiState.Section.QazynaSection,
                    dispatch,
                    isLast
                )
                is MainUiState.Section.GameCenterSection -> GameCenterBannerWidget(
                    state.gameCenterBannerSection as MainUiState.Section.GameCenterSection,
                    dispatch,
                    isLast
                )
                is MainUiState.Section.AiGamesSection -> AiGamesSectionWidget(
                    state.aiGamesSection as MainUiState.Section.AiGamesSection,
                    dispatch,
                    isLast
                )
            }
        }
    }
}

@Composable
private fun VasShimmerWidget() {
    Row(
        modifier = Modifier
            .padding(start = LocalAppThemeV3.spacing.brandSpace400),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Three fixed 140dp boxes with two 8dp gaps take 436dp after the start padding, and there
        // is no end padding. On a narrow screen the last box reaches the edge.
        Box(
            modifier = Modifier
                .width(140.dp)
                .height(96.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .shimmerEffect(),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Box(
            modifier = Modifier
                .width(140.dp)
                .height(96.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .shimmerEffect(),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Box(
            modifier = Modifier
                .width(140.dp)
                .height(96.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .shimmerEffect(),
        )
    }
}

@Composable
private fun HorizontalContentShimmerWidget(isLoading: Boolean) {
    // Whether the placeholder or the real content shows depends on `isLoading`, which is passed
    // through unchanged.
    ShimmerSectionWidget(isLoading) {
        // The horizontal content placeholder is the same three-box row as the VAS one.
        VasShimmerWidget()
    }
}
