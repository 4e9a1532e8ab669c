/*
 * Renders an offer model as a Compose card whose layout branches on OperatorType. OfferCardWidget
 * builds the outer frame. It parses the highlight colour once per colour string and picks a corner
 * shape per operator. When a highlight exists, it paints a coloured band behind the card with a
 * badge on top. OfferCardContent then stacks a header, banner, optional tag, icon and resource
 * sections, terms, a Tele2-only price block and the primary button, and returns clicks through the
 * two callbacks.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt

import coil.compose.AsyncImage

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.extension.shadow
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.obm.offer.api.presentation.model.common.OfferButtonDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.HighlightDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.OfferDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.ResourceDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.TagDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.TermsDvo
import kz.zalvafen.obm.offer.impl.presentation.screen.widget.common.BannerWidget
import kz.zalvafen.obm.offer.impl.presentation.screen.widget.common.IconsWidget
import kz.zalvafen.obm.offer.impl.presentation.screen.widget.common.PriceWidget
import kz.zalvafen.obm.offer.impl.presentation.screen.widget.common.ResourcesWidget
import kz.zalvafen.obm.offer.impl.presentation.screen.widget.common.TagsWidget
import kz.zalvafen.obm.offer.impl.presentation.screen.widget.common.TermsWidget
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Draws one offer as a card. The header, price placement, corner shape and button spacing differ
 * between Tele2 and Talrevia. A non-null highlightDvo adds a coloured band with a badge above the
 * card. Clicks on terms and on the primary button are passed out with the matching model.
 */
@Composable
fun OfferCardWidget(
    operatorType: OperatorType,
    offerDvo: OfferDvo,
    onTermsClicked: (TermsDvo) -> Unit,
    modifier: Modifier = Modifier,
    onButtonClicked: (OfferButtonDvo) -> Unit,
) {
    // The highlight is read once and drives four things below: the band background on the Box, the
    // badge, the top padding that exposes the band, and the 2 dp border on the inner card. A null
    // highlight turns all four off together.
    val highlightDvo = offerDvo.highlightDvo

    // Read here and used as the fallback inside remember. It is not a remember key, so the cached
    // border colour is recomputed only when the highlight colour string changes.
    val defaultBorderColor = LocalAppThemeV3.color.borderInformativeDefault
    // Falls back to the theme border color when the highlight color is missing or can't be parsed
    val borderColor = remember(highlightDvo?.color) {
        // toColorInt accepts strings such as "#6345D7" or "#FFFFFF" and throws for others, such as
        // "6345D7" without the hash. runCatching turns that throw into null. A null colour string
        // skips parsing entirely.
        highlightDvo?.color
            ?.let { runCatching { Color(it.toColorInt()) }.getOrNull() }
            ?: defaultBorderColor
    }

    // The when has no else branch, so it must list every OperatorType. Adding an operator means
    // giving it a shape here and a header branch in OfferCardContent. The shape only clips the
    // outer band; the inner card uses the theme radius instead.
    val shape = remember(operatorType) {
        when (operatorType) {
            OperatorType.Tele2 -> RoundedCornerShape(34.dp)

            OperatorType.Talrevia -> RoundedCornerShape(4.dp)
        }
    }

    // The outer Box is the highlight band. Without a highlight it has no clip or background, so
    // only the inner Column is visible.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .let {
                // For Tele2 the band is clipped to 34 dp corners and filled with borderColor.
                // Parsing "#FFFFFF", for example, gives a white band.
                if (highlightDvo != null) {
                    it
                        .clip(shape)
                        .background(borderColor)
                } else {
                    it
                }
            }
            .testTagAsId("OfferCardContentBox"),
        contentAlignment = Alignment.TopStart
    ) {
        // The badge is added before the Column, and a Box draws later children on top. The badge
        // therefore shows only where the Column does not cover it, which is the top strip created
        // by the Column's top padding.
        if (highlightDvo != null)
            HighlightBadge(highlightDvo.iconUrl, highlightDvo.title)

        // Modifier order matters here. The top padding comes first so the band shows above the
        // card. The background comes after the clip so it follows the rounded corners. The border
        // is drawn after the background so it sits over it. The last vertical padding insets only
        // the content.
        Column(
            modifier = Modifier
                .padding(top = if (highlightDvo != null) LocalAppThemeV3.spacing.brandSpace600 else 0.dp)
                .shadow(LocalAppThemeV3.boxShadow.brandShadowsMedium)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius800))
                .background(LocalAppThemeV3.color.textBaseConstant)
                .fillMaxWidth()
                .let {
                    // The border uses the same colour as the band, so band and outline read as one
                    // frame. It follows the inner card radius, not the operator shape.
                    if (highlightDvo != null) {
                        it.border(
                            2.dp,
                            borderColor,
                            RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius800)
                        )
                    } else {
                        it
                    }
                }
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("OfferCardContent")
        ) {
            OfferCardContent(operatorType, offerDvo, onTermsClicked, onButtonClicked)
        }
    }
}

/**
 * Declared on BoxScope so it can use align(TopCenter), which exists only inside a Box. It must
 * therefore be called from within OfferCardWidget's Box.
 */
@Composable
private fun BoxScope.HighlightBadge(
    iconUrl: String?,
    title: String,
) {
    // fillMaxWidth with a centred arrangement keeps the icon and title together in the middle of
    // the band. The brandSpace050 top padding places the row inside the brandSpace600 strip left
    // above the card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.TopCenter)
            .padding(top = LocalAppThemeV3.spacing.brandSpace050)
            .testTagAsId("OfferCardHighlightRow"),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 18 dp size reserves the icon's space whether or not an image loads, so the
        // title does not shift. The null content description leaves the title as the only text
        // read for the badge.
        AsyncImage(
            model = iconUrl,
            contentDescription = null,
            modifier = Modifier
                .size(18.dp)
                .testTagAsId("OfferCardHighlightIcon"),
        )
        // The title uses textBaseConstant, the same token the card body uses as its background.
        // Its contrast therefore depends on the band colour behind it.
        Text(
            text = title,
            modifier = Modifier
                .padding(3.5.dp)
                .testTagAsId("OfferCardHighlightText"),
            color = LocalAppThemeV3.color.textBaseConstant,
            style = LocalAppThemeV3.typography.bodyAccentSmall,
        )
    }
}

/**
 * Horizontal insets are set per child rather than on this column. The banner and price widgets get
 * no inset from here beyond what their own widgets apply.
 */
@Composable
private fun OfferCardContent(
    operatorType: OperatorType, offerDvo: OfferDvo,
    onTermsClicked: (TermsDvo) -> Unit,
    onButtonClicked: (OfferButtonDvo) -> Unit,
) {
    // Children are emitted top to bottom in a fixed order. Only the header and the price placement
    // differ by operator.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTagAsId("OfferCardContentColumn")
    ) {
        // Exhaustive over OperatorType, like the shape choice in OfferCardWidget, so a new
        // operator must be handled here as well.
        when (operatorType) {
            OperatorType.Tele2 -> Tele2Header(offerDvo.title, offerDvo.description)
            // Talrevia shows its prices and promo text in the header. Tele2 passes the same fields to
            // PriceWidget lower down.
            OperatorType.Talrevia -> TalreviaHeader(
                offerDvo.title,
                offerDvo.description,
                offerDvo.oldPrice,
                offerDvo.newPrice,
                offerDvo.promoText
            )
        }

        // Banner
        BannerWidget(offerDvo.bannerUrl ?: "")

        // spacedBy adds brandSpace100 only between children that are actually emitted. An offer
        // with only resources, for example, gets no stray gaps for its empty tag and icon lists.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("OfferCardInformationContentColumn"),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100)
        ) {
            // Tags
            if (offerDvo.tagsDvo.isNotEmpty()) {
                // tagsDvo and bottomTags go through the same TagsWidget. They differ only in
                // position, with icons and resources between them.
                TagsWidget(offerDvo.tagsDvo.immutableListOf())
            }

            // Icons
            if (offerDvo.iconsDvo.isNotEmpty()) {
                IconsWidget(offerDvo.iconsDvo.immutableListOf())
            }

            // Resources
            if (offerDvo.resourcesDvo.isNotEmpty()) {
                ResourcesWidget(offerDvo.resourcesDvo.immutableListOf())
            }

            // Bottom tags
            if (offerDvo.bottomTags.isNotEmpty()) {
                TagsWidget(offerDvo.bottomTags.immutableListOf())
            }
        }

        // Terms
        offerDvo.termsDvo?.let { terms ->
            TermsWidget(
                operatorType = operatorType,
                termsDvo = terms,
                onTermsClicked = { onTermsClicked(terms) },
                modifier = Modifier.padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace200,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                ),
            )
        }

        // Only Tele2 shows prices at the bottom, after a divider. Talrevia shows them in its header
        // instead, so they never appear twice.
        if (operatorType == OperatorType.Tele2) {
            // The divider and PriceWidget run only in this branch. PriceWidget also receives
            // chargePeriod, which the Talrevia header never shows.
            DividerWidget(
                modifier = Modifier
                    .testTagAsId("OfferCardDivider")
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace200,
                    ),
            )

            // Price
            PriceWidget(
                promoPrice = offerDvo.promoText,
                oldPrice = offerDvo.oldPrice,
                newPrice = offerDvo.newPrice,
                chargePeriod = offerDvo.chargePeriod
            )
        }

        // Button
        offerDvo.primaryButton?.let { btnData ->
            MainButton(
                text = btnData.title,
                onClick = { onButtonClicked(btnData) },
                modifier = Modifier
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = when (operatorType) {
                            // Tele2 gets a smaller top gap because the price block already sits
                            // directly above the button. Talrevia has no such block, so it needs the
                            // larger gap.
                            OperatorType.Tele2 -> LocalAppThemeV3.spacing.brandSpace200
                            // Both branches keep the start and end padding at brandSpace400,
                            // matching the horizontal inset of the headers and terms. When
                            // primaryButton is null, none of this is composed and the card ends
                            // after the terms or price block.
                            OperatorType.Talrevia -> LocalAppThemeV3.spacing.brandSpace400
                        },
                        end = LocalAppThemeV3.spacing.brandSpace400
                    )
                    .testTagAsId("OfferCardPrimaryButton"),
            )
        }
    }
}

/**
 * Talrevia header: the title and promo text sit on the left, and the new price with the
 * struck-through old price sits right-aligned beside them. The description goes underneath at full
 * width.
 */
@Composable
private fun TalreviaHeader(
    title: String, description: String?, oldPrice: String?, newPrice: String, promoText: String?
) {
    // Rows here are spaced by brandSpace200, while Tele2Header spaces its lines by brandSpace100.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) makes this column take whatever width the unweighted price column leaves.
            // A long title wraps instead of pushing the prices off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100)
            ) {
                Text(
                    text = title,
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.titleBrandSmall
                )
                // Only null hides the promo line. An empty string still emits an empty Text that
                // takes part in the brandSpace100 spacing.
                promoText?.let {
                    Text(
                        text = it,
                        color = LocalAppThemeV3.color.textBaseTertiary,
                        style = LocalAppThemeV3.typography.bodyAccentSmall
                    )
                }
            }

            Column(
                horizontalAlignment = Alignment.End
            ) {
                // The new price gets the accent colour only when there is a visible old price to
                // compare against. For oldPrice "2000₸" it is textAccentDefault; for null or "" it
                // falls back to textBaseDefault.
                Text(
                    text = newPrice,
                    color = if (!oldPrice.isNullOrEmpty()) LocalAppThemeV3.color.textAccentDefault
                    else LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.titleBrandMedium
                )

                // This check is on null only. With oldPrice "", newPrice keeps the default colour,
                // yet an empty struck-through Text is still emitted.
                oldPrice?.let {
                    Text(
                        text = it,
                        modifier = Modifier.testTagAsId("OfferCardOldPriceText"),
                        color = LocalAppThemeV3.color.textBaseTertiary,
                        style = LocalAppThemeV3.typography.bodyRegularLarge.copy(
                            textDecoration = TextDecoration.LineThrough
                        )
                    )
                }
            }
        }

        // Unlike Tele2Header, an empty description string is still emitted here as an empty Text
        // and gains the column's spacing.
        description?.let {
            Text(
                text = it,
                color = LocalAppThemeV3.color.textBaseSecondary,
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )
        }
    }
}

@Composable
private fun Tele2Header(title: String, description: String?) {
    // Tele2's header carries only text. Its prices are drawn later by PriceWidget, after the
    // divider.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100)
    ) {
        Text(
            text = title,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandSmall
        )

        // Both null and "" skip the description, so a title-only header has no trailing gap.
        if (!description.isNullOrEmpty()) {
            Text(
                text = description,
                color = LocalAppThemeV3.color.textBaseSecondary,
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )
        }
    }
}

/**
 * Covers the Tele2 branch with a white highlight band, 34 dp outer corners and prices under the
 * divider. A null bannerUrl exercises the empty-string fallback passed to BannerWidget. An empty
 * iconsDvo exercises the skipped icons section.
 */
@Preview
@Composable
private fun OfferCardTele2WidgetPreview() {
    Tele2AppThemeV3 {
        OfferCardWidget(
            operatorType = OperatorType.Tele2,
            offerDvo = OfferDvo(
                id = 1,
                token = "token",
                timestamp = "",
                title = "Lowest Price!",
                description = "Get most data on special offer!",
                bannerUrl = null,
                icon = "",
                bottomTags = listOf(
                    TagDvo("New offer", "#4C51F5"),
                    TagDvo("You save 70%", "#28A95B")
                ),
                termsDvo = TermsDvo("By connection you agree to offer provision agreement", ""),
                highlightDvo = HighlightDvo(
                    iconUrl = "",
                    title = "Limited offer",
                    color = "#FFFFFF"
                ),
                buttonsDvo = emptyList(),
                connectOfferUrl = null,
                confirmationBottomSheetDvo = null,
                tagsDvo = listOf(
                    TagDvo("New offer", "#4C51F5"),
                    TagDvo("You save 70%", "#28A95B")
                ),
                iconsDvo = emptyList(),
                resourcesDvo = listOf(
                    ResourceDvo("Data transfer", "20Gb"),
                    ResourceDvo("People", "100")
                ),
                oldPrice = "2000₸",
                newPrice = "1499₸",
                promoText = "For 30 days",
                chargePeriod = "2000₸"
            ),
            onTermsClicked = {},
            onButtonClicked = {}
        )
    }
}

/**
 * Same offer data as the Tele2 preview, but with a coloured highlight and Talrevia's theme. This
 * shows the header price layout and the square corners side by side with the Tele2 version.
 */
@Preview
@Composable
private fun OfferCardTalreviaWidgetPreview() {
    // Because oldPrice is non-empty here, the header shows "1499₸" in the accent colour with
    // "2000₸" struck through beneath it.
    TalreviaAppThemeV3 {
        OfferCardWidget(
            operatorType = OperatorType.Talrevia,
            offerDvo = OfferDvo(
                id = 1,
                token = "token",
                timestamp = "",
                title = "Lowest Price!",
                description = "Get most data on special offer!",
                bannerUrl = null,
                icon = "",
                bottomTags = listOf(
                    TagDvo("New offer", "#4C51F5"),
                    TagDvo("You save 70%", "#28A95B")
                ),
                termsDvo = TermsDvo("By connection you agree to offer provision agreement", ""),
                buttonsDvo = emptyList(),
                connectOfferUrl = null,
                confirmationBottomSheetDvo = null,
                tagsDvo = listOf(
                    TagDvo("New offer", "#4C51F5"),
                    TagDvo("You save 70%", "#28A95B")
                ),
                iconsDvo = emptyList(),
                resourcesDvo = listOf(
                    ResourceDvo("Data transfer", "20Gb"),
                    ResourceDvo("People", "100")
                ),
                oldPrice = "2000₸",
                newPrice = "1499₸",
                promoText = "For 30 days",
                chargePeriod = "2000₸",
                highlightDvo = HighlightDvo(
                    iconUrl = "",
                    title = "Limited offer",
                    color = "#6345D7"
                )
            ),
            onTermsClicked = {},
            onButtonClicked = {}
        )
    }
}
