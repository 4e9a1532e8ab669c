package kz.talrevia.qazyna.impl.presentation.screen.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamecenter.api.presentation.widget.AiGamesWidgetProvider
import kz.zalvafen.gamification.offers.api.presentation.widget.BannersWidgetProvider
import org.koin.compose.currentKoinScope

@Composable
private fun AiGamesSectionWidget(
    section: MainUiState.Section.AiGamesSection,
    onAction: (MainAction) -> Unit,
    isDarkTheme: Boolean
) {
    // Any state other than Loading or Content draws nothing, so the section takes up no space.
    when (section.state) {
        is MainUiState.Section.SectionState.Loading -> {
            HorizontalContentShimmerWidget(isDarkTheme = isDarkTheme)
        }

        is MainUiState.Section.SectionState.Content -> {
            // A Content state with no games also draws nothing, not an empty section frame.
            if (section.aiGames != null) {
                // The provider is looked up inside the content lambda so it comes from this
                // composition's Koin scope. Keying remember on that scope reuses the instance
                // across recompositions and fetches it again only when the scope changes.
                SectionWidget(
                    isDarkTheme = isDarkTheme,
                    content = {
                        val scope = currentKoinScope()
                        val aiGamesWidgetProvider = remember(scope) { scope.get<AiGamesWidgetProvider>() }

                        aiGamesWidgetProvider.AiGamesWidget(
                            aiGames = section.aiGames,
                            onAction = { aiGamesAction ->
                                onAction(MainAction.OnAiGameClicked(aiGamesAction))
                            },
                            modifier = Modifier
                        )
                    }
                )
            }
        }

        else -> Unit
    }
}

@Composable
private fun BannersSectionWidget(
    banners: MainUiState.Section.Banners,
    onAction: (MainAction) -> Unit,
    isDarkTheme: Boolean
) {
    when (banners.state) {
        is MainUiState.Section.SectionState.Loading -> {
            BannerContentShimmerWidget(isDarkTheme = isDarkTheme)
        }

        is MainUiState.Section.SectionState.Content -> {
            // There is no null check here: banners.banners goes to the provider as it stands.
            SectionWidget(
                isDarkTheme = isDarkTheme,
                content = {
                    val scope = currentKoinScope()
                    val bannersWidgetProvider = remember(scope) { scope.get<BannersWidgetProvider>() }

                    bannersWidgetProvider.BannersWidget(
                        uiState = banners.banners,
                        onAction = { action ->
                            onAction(MainAction.OnBannerItemClicked(action))
                        },
                        modifier = Modifier
                    )
                }
            )
        }

        else -> Unit
    }
}

@Composable
private fun VasSectionWidget(
    section: MainUiState.Section.VasSection,
    onAction: (MainAction) -> Unit
) {
    when (section.state) {
        is MainUiState.Section.SectionState.Loading -> {
            VasShimmerWidget()
        }

        is MainUiState.Section.SectionState.Content -> {
            // The background comes before the top padding, so the padded strip is filled too.
            // contentPadding insets the first and last items while letting scrolled items reach
            // the row's edges.
            LazyRow(
                modifier = Modifier
                    .background(LocalAppThemeV3.color.backgroundBaseDefault)
                    .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("VasSectionWidgetLazyRow")
                    .fillMaxWidth(),
                contentPadding = PaddingValues(
                    start = LocalAppThemeV3.spacing.brandSpace300,
                    end = LocalAppThemeV3.spacing.brandSpace300
                ),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The items have no key, so they are tracked by position in vasList.
                items(section.vasList) { vas ->
                    VasItemWidget(
                        vas = vas,
                        onAction = onAction
                    )
                }
            }
        }

        else -> Unit
    }
}

@Composable
private fun PersonalOffersSectionWidget(
    section: MainUiState.Section.PersonalOffersSection,
    onAction: (MainAction) -> Unit,
    isDarkTheme: Boolean,
    segmentName: String
) {
    when (section.state) {
        is MainUiState.Section.SectionState.Loading -> {
            VerticalContentShimmerWidget(isDarkTheme = isDarkTheme)
        }

        is MainUiState.Section.SectionState.Content -> {
            // Without an offer there is no title to show, so the whole section is skipped.
            if (section.offer != null) {
                // The section title is taken from the offer itself, and the spacer below it
                // separates that title from the offer body.
                SectionWidget(
                    isDarkTheme = isDarkTheme,
                    customTitle = section.offer.title,
                    content = {
                        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

                        PersonalOffersWidget(
                            offer = section.offer,
                            onAction = onAction,
                            segmentName = segmentName
                        )
                    }
                )
            }
        }

        else -> Unit
    }
}
