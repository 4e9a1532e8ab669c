/*
 * Draws a terms screen from a TermsUiState and sends every user event through the single onAction
 * callback as a TermsAction. TermsScreen hands its body to LCEStateWidget, which gets
 * LoadingWidget as its loading content and a refresh action for its button. The loaded body is a
 * scrolling column of title and HTML description pairs, with tips placed before the second pair.
 * Up to two buttons are laid over the bottom of that column. The helper composables take colors,
 * typography, spacing and corner radii from LocalAppThemeV3.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.terms

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.ContractInfo
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.Tip
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Tips go before the item at this index. With contents [A, B, C] they appear between A and B. With
 * fewer than two items this index is never reached, so no tips are shown.
 */
private const val SECOND_CONTENT_INDEX = 1

@Composable
fun TermsScreen(
    uiState: TermsUiState,
    onAction: (TermsAction) -> Unit
) {
    // The system back press becomes OnBackClick, so whoever handles onAction decides what back
    // does rather than the default navigation.
    BackHandler {
        onAction(TermsAction.OnBackClick)
    }

    Scaffold(
        modifier = Modifier.testTagAsId("TermsScreenScaffold"),
        topBar = {}
    ) { innerPadding ->
        Box(
            modifier = Modifier.padding(innerPadding)
        ) {
            // The refresh action is sent from the widget's button, and the trailing lambda holds
            // the loaded content.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = {
                    LoadingWidget()
                },
                onButtonClick = {
                    onAction(TermsAction.OnRefreshClick)
                }
            ) {
                // The Box lets GroupButton be drawn on top of the scrolling Column, aligned to the
                // bottom center, instead of after it.
                Box(modifier = Modifier.fillMaxSize()) {
                    Column(
                        modifier = Modifier
                            .testTagAsId("TermsScreenColumn")
                            .verticalScroll(rememberScrollState())
                            .padding(LocalAppThemeV3.spacing.brandSpace400)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400)
                    ) {
                        uiState.contents.forEachIndexed { index, content ->
                            // Tips are shown right before the second content item
                            if (index == SECOND_CONTENT_INDEX) {
                                // When tips is null nothing is inserted. Otherwise every tip is
                                // emitted in list order.
                                uiState.tips?.forEach { tip ->
                                    TipWidget(tip = tip)
                                }
                            }

                            ContentItemWidget(
                                content = content
                            )
                        }
                    }

                    // Only the first PRIMARY and the first SECONDARY button are used. Any later
                    // button of either type is ignored, and a missing type passes null for that
                    // slot. A click sends the whole Button model, not just its title.
                    GroupButton(
                        primaryButton = uiState.buttons.firstOrNull { it.type == Button.Type.PRIMARY }?.let { button ->
                            GroupButtonItem(text = button.title, onClick = {
                                onAction(TermsAction.OnButtonClick(button))
                            })
                        },
                        secondaryButton = uiState.buttons.firstOrNull { it.type == Button.Type.SECONDARY }?.let { button ->
                            GroupButtonItem(text = button.title, onClick = {
                                onAction(TermsAction.OnButtonClick(button))
                            })
                        },
                        modifier = Modifier.align(Alignment.BottomCenter).testTagAsId("TermsScreenGroupButton")
                    )
                }
            }
        }
    }
}

@Composable
private fun TipWidget(tip: Tip) {
    // A painter is created only when iconUrl is non-null, and Coil loads the image asynchronously.
    // The tip's type is mapped through getTypeOrDefault.
    BadgeWidget(
        text = tip.text,
        modifier = Modifier.testTagAsId("TermsScreenTipBadge"),
        painter = tip.iconUrl?.run { rememberAsyncImagePainter(this) },
        type = BadgeType.getTypeOrDefault(tip.type)
    )
}

/**
 * Title and description are emitted as two siblings in the caller's Column. The parent's spacedBy
 * gap therefore falls between them as well as between items.
 */
@Composable
private fun ColumnScope.ContentItemWidget(
    content: ContractInfo.Content
) {
    Text(
        text = content.title,
        modifier = Modifier.testTagAsId("TermsScreenContentTitle"),
        color = LocalAppThemeV3.color.textBaseDefault,
        style = LocalAppThemeV3.typography.titleBrandMedium
    )

    // The description goes to HtmlText, so it is handled as HTML markup rather than plain text.
    HtmlText(
        text = content.description,
        modifier = Modifier.testTagAsId("TermsScreenContentDescription"),
        color = LocalAppThemeV3.color.textBaseSecondary,
        style = LocalAppThemeV3.typography.bodyRegularLarge
    )
}

/**
 * This is the number of placeholder bars drawn while loading.
 */
private const val SHIMMER_COUNTS = 9

@Composable
internal fun LoadingWidget() {
    Column(
        modifier = Modifier
            .testTagAsId("TermsScreenLoadingColumn")
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace200
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
    ) {
        // Each bar is full width and 64dp tall. clip comes before shimmerEffect, so whatever the
        // shimmer draws is cut to the rounded corners.
        repeat(SHIMMER_COUNTS) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                    .shimmerEffect()
            )
        }
    }
}

/**
 * This is a design-time preview with a background, and its body is wrapped in TalreviaAppThemeV3.
 */
@Preview(showBackground = true)
@Composable
private fun TermsScreenPreview() {
    TalreviaAppThemeV3 {
    }
}
