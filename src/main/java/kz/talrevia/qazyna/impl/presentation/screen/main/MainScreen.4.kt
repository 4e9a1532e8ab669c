package kz.talrevia.qazyna.impl.presentation.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.talrevia.qazyna.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
private fun QinoSectionWidget(
    section: MainUiState.Section.QinoSection,
    onAction: (MainAction) -> Unit,
    isVisible: Boolean,
) {
    val qinoSectionState = section.state
    // Copied into a local val so the null check in let carries into the lambdas that read
    // qinoSection.
    val qinoSection = section.qino

    // Loading shows a shimmer placeholder. Content draws the row only when qino is non-null, so
    // Content with no qino draws nothing. Every other state also draws nothing.
    when (qinoSectionState) {
        is MainUiState.Section.SectionState.Loading -> HorizontalContentShimmerWidget(isVisible)
        is MainUiState.Section.SectionState.Content -> qinoSection?.let {
            // Both a runtime title and a string resource are passed. Tapping "more" reports
            // OnMoreQinoClicked, and each banner forwards its own actions through onAction.
            SectionWidget(
                isVisible = isVisible,
                content = {
                    LazyRow(
                        modifier = Modifier
                            .testTagAsId("QinoSectionWidgetLazyRow")
                            .fillMaxWidth(),
                        contentPadding = PaddingValues(
                            start = LocalAppThemeV3.spacing.brandSpace400,
                            top = LocalAppThemeV3.spacing.brandSpace400,
                            end = LocalAppThemeV3.spacing.brandSpace400,
                            bottom = 0.dp,
                        ),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        content = {
                            items(qinoSection.banners) { banner ->
                                QinoBannerItem(
                                    item = banner,
                                    onAction = onAction,
                                )
                            }
                        },
                    )
                },
                onMoreClick = { onAction(MainAction.OnMoreQinoClicked) },
                title = qinoSection.title,
                titleRes = R.string.qazyna_28,
            )
        }
        else -> Unit
    }
}

@Composable
private fun SectionTitle(
    text: String,
) {
    // The horizontal inset matches the LazyRow's start padding, so the title lines up with the
    // first banner.
    Text(
        modifier = Modifier
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .fillMaxWidth()
            .testTagAsId("MainScreenSectionTitle"),
        text = text,
        color = LocalAppThemeV3.color.textBaseDefault,
        style = LocalAppThemeV3.typography.titleBrandSmall,
    )
}
