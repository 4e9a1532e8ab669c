/*
 * Renders an offer detail sheet in Jetpack Compose from an OfferUiState and reports user taps as
 * OfferAction values through one onAction callback. OfferScreen passes uiState.lceState to
 * LCEStateWidget and, inside a top-rounded container, stacks a scrollable Content column above a
 * Footer, but only when offerDvo is non-null. Content builds the header, tags, icons, resources
 * and terms sections, each drawn only when its data is present. Footer draws a divider, the price
 * and up to two buttons. The only state held here is the scroll position and remembered click
 * lambdas.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.offer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.PreviewLightDark
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.obm.offer.api.presentation.model.offer.OfferDvo
import kz.zalvafen.obm.offer.impl.presentation.screen.widget.common.BannerWidget
import kz.zalvafen.obm.offer.impl.presentation.screen.widget.common.IconsWidget
import kz.zalvafen.obm.offer.impl.presentation.screen.widget.common.PriceWidget
import kz.zalvafen.obm.offer.impl.presentation.screen.widget.common.ResourcesWidget
import kz.zalvafen.obm.offer.impl.presentation.screen.widget.common.TagsWidget
import kz.zalvafen.obm.offer.impl.presentation.screen.widget.common.TermsWidget
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
fun OfferScreen(
    uiState: OfferUiState,
    onAction: (OfferAction) -> Unit,
) {
    // Only the top corners are rounded. The same shape is used for both background and clip, so
    // children drawn inside the column cannot paint past the rounded corners.
    val shape = RoundedCornerShape(
        topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
        topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300,
    )
    LCEStateWidget(
        state = uiState.lceState,
    ) {
        Column(
            modifier = Modifier.Companion
                .testTagAsId("OfferScreenColumn")
                .fillMaxWidth()
                .background(
                    color = LocalAppThemeV3.color.backgroundBaseConstant,
                    shape = shape,
                )
                .clip(shape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When offerDvo is null the column stays empty. Content is emitted before Footer so
            // the footer sits underneath it.
            uiState.offerDvo?.let { content ->
                Content(content, uiState.operatorType, onAction)
                Footer(content, onAction)
            }
        }
    }
}

@Composable
private fun ColumnScope.Content(
    uiState: OfferDvo,
    type: OperatorType,
    onAction: (OfferAction) -> Unit,
) {
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // weight(1f, false) lets this column shrink to its own height when the offer is short. When
    // the offer is long, the column is capped at the space Footer leaves, so only this part
    // scrolls and the footer stays visible. The interop connection is placed before verticalScroll
    // so scroll deltas can also reach a hosting Android View parent.
    Column(
        modifier = Modifier.Companion
            .testTagAsId("OfferScreenContentColumn")
            .fillMaxWidth()
            .weight(1f, false)
            .nestedScroll(rememberNestedScrollInteropConnection())
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Header(
            bannerUrl = uiState.bannerUrl,
            title = uiState.title,
            description = uiState.description,
        )

        if (uiState.tagsDvo.isNotEmpty()) {
            TagsWidget(
                tags = immutableListOf(uiState.tagsDvo),
            )
        }

        // Always drawn, even when no tags were shown above it.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))

        if (uiState.iconsDvo.any()) {
            IconsWidget(
                icons = immutableListOf(uiState.iconsDvo),
            )
        }

        if (uiState.resourcesDvo.any()) {
            ResourcesWidget(
                resources = immutableListOf(uiState.resourcesDvo),
            )
        }

        // The spacer sits inside the check, so an empty bottom list leaves no extra gap.
        if (uiState.bottomTags.any()) {
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
            TagsWidget(
                tags = immutableListOf(uiState.bottomTags),
            )
        }

        // The whole terms block is skipped when termsDvo is null. The click lambda is remembered
        // with onAction and terms as keys, so it is rebuilt only when one of them changes. It
        // ignores the value TermsWidget passes in and always sends the captured terms.
        uiState.termsDvo?.let { terms ->
            TermsWidget(
                operatorType = type,
                termsDvo = terms,
                onTermsClicked = remember(onAction, terms) {
                    { _ -> onAction(OfferAction.OnTermsClicked(terms)) }
                },
                modifier = Modifier.Companion
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace200,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                    )
            )
        }

        // Bottom spacing for the scrollable part, kept even when the terms block is absent.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
    }
}

/**
 * Draws the banner, the title and an optional description as consecutive children of the caller's
 * column. BannerWidget is always called, even when bannerUrl is null. The description is skipped
 * only for null or "". A whitespace-only description such as "  " passes the isNullOrEmpty check
 * and is still drawn.
 */
@Composable
private fun Header(
    bannerUrl: String?,
    title: String,
    description: String?,
) {
    BannerWidget(
        url = bannerUrl,
    )

    Text(
        modifier = Modifier.Companion
            .testTagAsId("OfferScreenTitleText")
            .padding(
                vertical = LocalAppThemeV3.spacing.brandSpace300,
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
            ),
        text = title,
        style = LocalAppThemeV3.typography.titleBrandMedium,
        color = LocalAppThemeV3.color.textBaseDefault,
    )

    if (!description.isNullOrEmpty()) {
        Text(
            modifier = Modifier.Companion
                .testTagAsId("OfferScreenDescriptionText")
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace400,
                ),
            text = description,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            color = LocalAppThemeV3.color.textBaseSecondary,
        )
    }
}

/**
 * Draws the divider, the price and the buttons below the scrollable content. The background has no
 * shape; the rounded corners come from the parent's clip.
 */
@Composable
private fun Footer(
    uiState: OfferDvo,
    onAction: (OfferAction) -> Unit,
) {
    Column(
        modifier = Modifier.Companion
            .testTagAsId("OfferScreenFooterColumn")
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DividerWidget(
            modifier = Modifier.Companion
                .testTagAsId("OfferScreenFooterDivider")
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace300,
                ),
        )

        // PriceWidget is always shown, whatever price fields are null or set.
        PriceWidget(
            promoPrice = uiState.promoText,
            oldPrice = uiState.oldPrice,
            newPrice = uiState.newPrice,
            chargePeriod = uiState.chargePeriod,
        )

        // No buttons are drawn unless primaryButton is set, so a secondaryButton on its own is
        // never shown. Each onClick is remembered with onAction and its own button as keys, and it
        // sends that button's action.
        uiState.primaryButton?.let { primary ->
            GroupButton(
                modifier = Modifier.Companion.testTagAsId("OfferScreenFooterGroupButton"),
                primaryButton = GroupButtonItem(
                    text = primary.title,
                    onClick = remember(onAction, primary) {
                        { onAction(OfferAction.OnButtonClicked(primary.action)) }
                    },
                ),
                secondaryButton = uiState.secondaryButton?.let { secondary ->
                    GroupButtonItem(
                        text = secondary.title,
                        onClick = remember(onAction, secondary) {
                            { onAction(OfferAction.OnButtonClicked(secondary.action)) }
                        },
                    )
                },
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun Tele2Preview() {
    Tele2AppTheme {
    }
}

@Composable
@PreviewLightDark
private fun TalreviaPreview() {
    TalreviaAppThemeV3 {
    }
}
