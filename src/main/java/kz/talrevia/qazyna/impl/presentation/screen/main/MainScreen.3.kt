package kz.talrevia.qazyna.impl.presentation.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.offers.api.domain.model.Offers
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.personal.PersonalOffersWidgetProvider
import org.koin.compose.koinInject

@Composable
private fun PersonalOffersWidget(
    offers: Offers,
    onAction: (MainAction) -> Unit,
    sourceScreen: String,
) {
    val colors = LocalAppThemeV3.color
    val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100)
    FlowRow(
        modifier =
            Modifier
                .testTagAsId("MainScreenPersonalOffersItems")
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        maxItemsInEachRow = 2,
    ) {
        offers.offers.forEachIndexed { index, offerItem ->
            // Two-column checkerboard of the two background colors
            val color =
                remember(index) {
                    // Worked through: index 0 gives 0 (magenta), 1 gives 1 (purple), 2 gives 1
                    // (purple) and 3 gives 2 (magenta). Row one is magenta then purple, row two is
                    // purple then magenta, so neighbours in a row or column never share a color.
                    if ((index / 2 + index % 2) % 2 == 0) {
                        colors.coreTeleportColorMagenta2
                    } else {
                        colors.coreTeleportColorPurple2
                    }
                }
            // Equal weights split each row of two into equal halves.
            Box(
                modifier =
                    Modifier
                        .weight(1f),
            ) {
                val personalOffersWidgetProvider = koinInject<PersonalOffersWidgetProvider>()
                personalOffersWidgetProvider(
                    offer = offerItem,
                    onOfferClick = {
                        onAction(MainAction.OnOfferItemClicked(offerItem, sourceScreen, true))
                    },
                    shape = shape,
                    defaultBackgroundColor = color,
                )
            }
        }
        val itemsCount = offers.offers.size
        // With an odd count the last row holds one offer. The weighted spacer takes the empty
        // second slot so that offer keeps half the width instead of stretching across the row. For
        // example, 3 offers end with offer 3 beside a spacer.
        if (itemsCount % 2 != 0) {
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

@Composable
private fun GlobalOffersSectionWidget(
    section: MainUiState.Section.GlobalOffersSection,
    onAction: (MainAction) -> Unit,
    isSectionHorizontal: Boolean,
    sourceScreen: String,
) {
    if (section.state is MainUiState.Section.SectionState.Loading) {
        HorizontalContentShimmerWidget(isSectionHorizontal)
    } else if (section.state is MainUiState.Section.SectionState.Content && section.offers != null) {
        // One holder is shared by every item in the row and is kept across recompositions. It
        // starts as null.
        val widthMap = remember { mutableStateOf<Int?>(null) }
        val title = section.offers.title
        SectionWidget(
            isSectionHorizontal,
            {
                Spacer(
                    modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400),
                )
                val contentPadding = PaddingValues(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                val offers = section.offers.offers

                LazyRow(
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                    contentPadding = contentPadding,
                    horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
                ) {
                    items(
                        count = offers.size,
                        itemContent = { index ->
                            GlobalOffersItem(offers, index, onAction, sourceScreen, widthMap)
                        },
                    )
                }
            },
            null,
            title,
        )
    }
}
