/*
 * Renders a titled section that lists subscription items as rounded, clickable cards, plus two
 * themed previews of it. DisconnectedServicesWidget composes one SectionItem per item; each card
 * shows an icon loaded from the item's iconUrl, a title, a subtitle and a chevron, then an
 * optional description and an optional wrapping row of CustomChipWidget pills. A click on a card
 * goes out through onAction as EcosystemSubAction.OnSectionItemClicked carrying that item, so the
 * caller decides what happens next. Every color, spacing, size and text style comes from
 * LocalAppThemeV3.current, which is why the previews wrap the content in a theme.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.flowlayout.FlowRow
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.EcosystemSubAction
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Items are drawn in list order with no keys, and an empty list leaves only the title. The widget
 * has no state of its own, so all behaviour after a click lives in whoever handles onAction.
 */
@Composable
internal fun DisconnectedServicesWidget(
    title: String,
    sectionItems: ImmutableList<SubscriptionDvo.Section.Item>,
    onAction: (EcosystemSubAction) -> Unit,
) {
    // Horizontal padding here insets both the title and every card, and brandSpace300 is the gap
    // between the title and the list below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace300)
    ) {
        Text(
            text = title,
            modifier = Modifier.testTagAsId("SubscriptionSectionTitle"),
            color = LocalAppThemeV3.current.color.textBaseDefault,
            style = LocalAppThemeV3.current.typography.titleAccent,
        )
        // This separate column lets the gap between cards (brandSpace200) differ from the gap
        // under the title.
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace200)
        ) {
            // Each onClick lambda captures its own item, so a card always reports the item it
            // shows and never the last one in the list.
            sectionItems.forEach { item ->
                SectionItem(
                    item = item,
                    onClick = { onAction(EcosystemSubAction.OnSectionItemClicked(item)) }
                )
            }
        }
    }
}

/**
 * Lays out one card: a banner row, then the optional description, then the optional chip row, with
 * brandSpace300 between the parts that are present.
 */
@Composable
private fun SectionItem(
    item: SubscriptionDvo.Section.Item,
    onClick: () -> Unit
) {
    // Order matters here: clip comes first, so the ripple and the background both stay inside the
    // rounded corners. Padding comes last, so the click area and the background cover the padding
    // as well as the content.
    Column(
        modifier = Modifier
            .testTagAsId("SectionItemContent")
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300))
            .clickableRipple(onClick = onClick)
            .background(LocalAppThemeV3.current.color.backgroundBaseDefault)
            .padding(
                horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                vertical = LocalAppThemeV3.current.spacing.brandSpace300,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace300)
    ) {
        Row(
            modifier = Modifier
                .testTagAsId("SectionItemBanner")
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace400),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Coil loads item.iconUrl asynchronously into a square of brandSize1200.
            // ContentScale.Fit keeps the whole image visible, and a null contentDescription leaves
            // it unannounced by accessibility services.
            Image(
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(item.iconUrl)
                        .build(),
                ),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("SectionItemBannerImage")
                    .size(LocalAppThemeV3.current.sizing.brandSize1200),
                contentScale = ContentScale.Fit,
            )
            // weight(1f) gives this text column the width left after the fixed image and the
            // chevron, so a long title is cut with an ellipsis instead of pushing the chevron off
            // the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace050)
            ) {
                Text(
                    text = item.title,
                    modifier = Modifier.testTagAsId("SectionItemTitle"),
                    color = LocalAppThemeV3.current.color.textBaseDefault,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppThemeV3.current.typography.bodyRegularLarge,
                )
                // With no maxLines, the subtitle can wrap onto several lines and make the banner
                // taller.
                Text(
                    text = item.subtitle,
                    modifier = Modifier.testTagAsId("SectionItemSubtitle"),
                    color = LocalAppThemeV3.current.color.textBaseTertiary,
                    style = LocalAppThemeV3.current.typography.bodyRegularMedium,
                )
            }
            // The chevron has no click handler of its own; the click is handled by the whole card.
            IconWidget(
                painter = rememberVectorPainter(Icons.Default.ChevronRight),
                background = IconBackground.NoBackground(size = NoBackgroundIconSize.Small)
            )
        }
        // A null description adds no child, so the column's spacedBy leaves no gap for it.
        item.description?.let {
            Text(
                text = it,
                modifier = Modifier.testTagAsId("SectionItemDescription"),
                color = LocalAppThemeV3.current.color.textBaseDefault,
                style = LocalAppThemeV3.current.typography.bodyRegularMedium,
            )
        }
        // Null widgets skip the chip row entirely, but a non-null empty list still composes an
        // empty FlowRow.
        item.widgets?.let { widgets ->
            FlowRow(
                modifier = Modifier
                    .testTagAsId("SectionItemWidgetChipsRow")
                    .fillMaxWidth(),
                mainAxisSpacing = LocalAppThemeV3.current.spacing.brandSpace100,
                crossAxisSpacing = LocalAppThemeV3.current.spacing.brandSpace100,
            ) {
                // Chips wrap to a new line when the row runs out of width, with brandSpace100
                // between chips on both axes.
                widgets.forEach { widget ->
                    CustomChipWidget(
                        iconUrl = widget.iconUrl,
                        name = widget.name
                    )
                }
            }
        }
    }
}

/**
 * A pill with a round icon and a name; it is not clickable.
 */
@Composable
private fun CustomChipWidget(
    iconUrl: String,
    name: String,
) {
    // The 10.dp gap is the only fixed size in this file, so it does not change with the theme's
    // spacing tokens.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadiusButton))
            .background(LocalAppThemeV3.current.color.backgroundBaseConstant)
            .padding(
                horizontal = LocalAppThemeV3.current.spacing.brandSpace200,
                vertical = LocalAppThemeV3.current.spacing.brandSpace100,
            ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The modifier order size, clip, background gives a circular backdrop in
        // backgroundBaseDefault, which shows while the image loads or wherever it is transparent.
        Image(
            painter = rememberAsyncImagePainter(model = ImageRequest.Builder(LocalContext.current)
                .data(iconUrl)
                .build()),
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("CustomChipWidgetImage")
                .size(LocalAppThemeV3.current.sizing.brandSize600)
                .clip(CircleShape)
                .background(LocalAppThemeV3.current.color.backgroundBaseDefault),
        )
        Text(
            text = name,
            modifier = Modifier.testTagAsId("CustomChipWidgetTitle"),
            color = LocalAppThemeV3.current.color.textBaseDefault,
            style = LocalAppThemeV3.current.typography.bodyAccentLarge,
        )
    }
}

@Composable
private fun DisconnectedServicesWidgetPreview() {
    DisconnectedServicesWidget(
        title = "Что входит в подписку",
        sectionItems = immutableListOf(
            SubscriptionDvo.Section.Item(
                iconUrl = String.empty,
                title = "Яндекс плюс",
                subtitle = "Подписка",
                description = "Смотрите фильмы и сериалы на Кинопоиске, слушайте песни и подкасты в Яндекс Музыке, читайте и слушайте книги в Яндекс Книгах и получайте кешбэк баллами Плюса — всё это для вас и 3 близких в одной подписке!",
                widgets = immutableListOf(
                    SubscriptionDvo.Section.Item.Widget(
                        iconUrl = String.empty,
                        name = "Кинопоиск"
                    ),
                    SubscriptionDvo.Section.Item.Widget(
                        iconUrl = String.empty,
                        name = "Кинопоиск"
                    ),
                    SubscriptionDvo.Section.Item.Widget(
                        iconUrl = String.empty,
                        name = "Кинопоиск"
                    ),
                    SubscriptionDvo.Section.Item.Widget(
                        iconUrl = String.empty,
                        name = "Кинопоиск"
                    ),
                    SubscriptionDvo.Section.Item.Widget(
                        iconUrl = String.empty,
                        name = "Кинопоиск"
                    ),
                ),
                contentCode = "yandex",
                code = null,
                bottomSheet = null,
            ),
            SubscriptionDvo.Section.Item(
                iconUrl = String.empty,
                title = "Qino",
                subtitle = "60+ каналов",
                description = null,
                widgets = null,
                contentCode = "qino",
                code = null,
                bottomSheet = null,
            ),
            SubscriptionDvo.Section.Item(
                iconUrl = String.empty,
                title = "Qino",
                subtitle = "60+ каналов",
                description = null,
                widgets = null,
                contentCode = "qino",
                code = null,
                bottomSheet = null,
            ),
        ),
        onAction = {},
    )
}

/**
 * Renders the sample inside the Tele2AppThemeV3 theme.
 */
@Preview
@Composable
private fun Tele2DisconnectedServicesWidgetPreview() {
    Tele2AppThemeV3 {
        DisconnectedServicesWidgetPreview()
    }
}

/**
 * Renders the same sample inside TalreviaAppThemeV3, so the two themes can be compared side by
 * side.
 */
@Preview
@Composable
private fun TalreviaDisconnectedServicesWidgetPreview() {
    TalreviaAppThemeV3 {
        DisconnectedServicesWidgetPreview()
    }
}
