package kz.talrevia.qazyna.impl.presentation.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kz.talrevia.qazyna.impl.presentation.screen.main.MainUiState.Section
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamecenter.api.presentation.widget.MiniGameCenterWidgetProvider
import org.koin.compose.koinInject

@Composable
private fun VerticalContentShimmerWidget(
    isFirst: Boolean,
) {
    ShimmerSectionWidget(isFirst) {
        // Two loading items stand in for the vertical list while it loads.
        repeat(2) {
            BrandshopItemWidget(
                isLoading = true,
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            )
        }
    }
}

@Composable
private fun BannerContentShimmerWidget(
    isFirst: Boolean,
) {
    ShimmerSectionWidget(isFirst) {
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(340f / 144f)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .shimmerEffect(),
        )
    }
}

@Composable
private fun ShimmerSectionWidget(
    isFirst: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    SectionWidget(
        isFirst,
        {
            Column(
                modifier = Modifier
                    .testTagAsId("ShimmerSectionWidget")
                    .padding(LocalAppThemeV3.spacing.brandSpace400),
                verticalArrangement = Arrangement.Top,
            ) {
                Box(
                    modifier = Modifier
                        .width(250.dp)
                        .height(16.dp)
                        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                        .shimmerEffect(),
                )
                // This spacer separates the shimmer bar from the caller's placeholder content.
                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace100))
                content()
            }
        },
        null,
        null,
    )
}

@Composable
private fun QazynaSectionWidget(
    qazynaSection: Section.QazynaSection,
    onClick: (MainAction) -> Unit,
    isFirstWidget: Boolean,
) {
    // The Loading state shows the banner shimmer, Content draws the sub-sections, and any other
    // state draws nothing.
    if (qazynaSection.state is Section.SectionState.Loading) {
        BannerContentShimmerWidget(
            isFirst = isFirstWidget,
        )
    } else if (qazynaSection.state is Section.SectionState.Content) {
        qazynaSection.subSections.forEachIndexed { index, subSection ->
            val isLast = index == qazynaSection.subSections.lastIndex && isFirstWidget
            when (subSection) {
                is Section.QazynaSection.SubSection.Study -> {
                    StudySectionWidget(subSection, onClick, isLast)
                }
            }
        }
    }
}


@Composable
private fun GameCenterBannerWidget(
    gameCenterSection: Section.GameCenterSection,
    onClick: (MainAction) -> Unit,
    isFirstWidget: Boolean,
) {
    // The Loading state reuses the same banner shimmer as the Qazyna section, and states other
    // than Loading and Content draw nothing.
    if (gameCenterSection.state is Section.SectionState.Loading) {
        BannerContentShimmerWidget(isFirst = isFirstWidget,)
    } else if (gameCenterSection.state is Section.SectionState.Content) {
        SectionWidget(
            isFirstWidget,
            {
                // A null banner still emits the section wrapper, just with no content inside it.
                gameCenterSection.gameCenterBanner?.let { banner ->
                    val miniGameCenterWidgetProvider =
                        koinInject<MiniGameCenterWidgetProvider>()
                    miniGameCenterWidgetProvider.MiniGameCenterWidget(
                        banner = banner,
                        onClick = remember(onClick) {
                            { onClick(MainAction.OnGameBannerClicked) }
                        },
                        modifier = Modifier
                            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                        false,
                    )
                }
            },
            null,
            null,
            false,
        )
    }
}
