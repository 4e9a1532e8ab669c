/*
 * Renders a rounded card that lists the items of one subscription section, each shown as a banner
 * with a remotely loaded icon. Taps on a banner are not handled here; they are turned into an
 * EcosystemSubAction and passed to the caller's onAction. Whether the subscription is active
 * decides only one thing per item: whether a "needs to be activated" subtitle appears. The preview
 * functions feed fixed sample data through the widget under two brand themes, each in light and
 * dark mode.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ecosystemsub.impl.R
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.EcosystemSubAction
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Matched exactly and case-sensitively against each item's contentCode, so only items whose code
 * equals this string can get the activation subtitle.
 */
private const val YANDEX_CONTENT_CODE = "yandex"

/**
 * Draws the title and then every item in list order. With an empty sectionItems the card still
 * appears, holding only the title. When isActive is true, no item is marked as needing activation.
 */
@Composable
internal fun ServicesWidget(
    title: String,
    isActive: Boolean,
    sectionItems: ImmutableList<SubscriptionDvo.Section.Item>,
    onAction: (EcosystemSubAction) -> Unit,
) {
    // The modifier order matters. The outer horizontal padding comes first so the card is inset
    // from the screen edges. Clip comes before background so the background fills the rounded
    // shape rather than a square. The vertical padding comes last so it falls inside the coloured
    // area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .clip(
                shape = RoundedCornerShape(
                    size = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                ),
            )
            .background(color = LocalAppThemeV3.color.backgroundBaseConstant)
            .padding(vertical = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(space = LocalAppThemeV3.spacing.brandSpace500),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title gets its own horizontal padding, while the item banners below rely only on the
        // card's padding.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace300)
                .testTagAsId("SubscriptionSectionTitle"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleAccent,
        )

        // A nested column gives the items a smaller gap between each other than the brandSpace500
        // gap used between the title and the item list.
        Column(
            verticalArrangement = Arrangement.spacedBy(space = LocalAppThemeV3.spacing.brandSpace200),
            horizontalAlignment = Alignment.Start,
        ) {
            // The position index only builds a unique test tag per banner; for example, the third
            // item gets SectionItemBannerWrapper_2. Each click lambda captures its own item, so
            // the emitted OnSectionItemClicked action carries the banner that was tapped.
            sectionItems.forEachIndexed { index, item ->
                SectionItem(
                    index = index,
                    item = item,
                    onClick = {
                        onAction(EcosystemSubAction.OnSectionItemClicked(item = item))
                    },
                    // Yandex content has to be activated separately while the subscription is inactive
                    needsActivation = item.contentCode == YANDEX_CONTENT_CODE && !isActive,
                )
            }
        }
    }
}

/**
 * Turns one section item into a banner. The subtitle is the localized activation text when
 * needsActivation is true and null otherwise, so an active or non-matching item shows only its
 * title.
 */
@Composable
private fun SectionItem(
    index: Int,
    item: SubscriptionDvo.Section.Item,
    onClick: () -> Unit,
    needsActivation: Boolean,
) {
    // The click handler is given to RightIcon together with the image as its start content, rather
    // than being attached to the BannerWrapper itself.
    BannerWrapper(
        item = DataContentItem(
            title = item.title,
            subTitle = if (needsActivation) {
                // The string is resolved during composition, so it follows the current locale.
                stringResource(R.string.need_to_be_activated)
            } else {
                null
            }
        ),
        color = BannerWrapperDefaults.Color.Default,
        content = {
            RightIcon(
                onClick = onClick,
                startContent = {
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = ImageRequest
                                .Builder(
                                    context = LocalContext.current,
                                )
                                .data(data = item.iconUrl)
                                .build(),
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .testTagAsId("SectionItemImage")
                            .size(size = LocalAppThemeV3.sizing.brandSize1200),
                        contentScale = ContentScale.Fit,
                    )
                },
            )
        },
        modifier = Modifier
            .testTagAsId("SectionItemBannerWrapper_$index")
            .fillMaxWidth(),
    )
}


/**
 * Wraps no theme of its own and reads its values from LocalAppThemeV3, so it is meant to be called
 * inside a theme wrapper such as the two below. isActive is false and onAction does nothing, so
 * taps in the preview have no effect.
 */
@Composable
@PreviewScreenSizes
private fun ServicesWidgetPreview() {
    ServicesWidget(
        title = "Что входит в подписку",
        isActive = false,
        sectionItems = immutableListOf(
            SubscriptionDvo.Section.Item(
                String.empty,
                "Яндекс плюс",
                String.empty,
                null,
                null,
                null,
                null,
                null,
            ),
            SubscriptionDvo.Section.Item(
                String.empty,
                "QINO",
                String.empty,
                null,
                null,
                null,
                null,
                SubscriptionDvo.BottomSheet(
                    title = String.empty,
                    imgUrl = String.empty,
                    subtitle = String.empty,
                    buttons = immutableListOf(),
                ),
            ),
            SubscriptionDvo.Section.Item(
                String.empty,
                "Интернет 10 ГБ",
                String.empty,
                null,
                null,
                null,
                null,
                null,
            ),
            SubscriptionDvo.Section.Item(
                String.empty,
                "Кешбэк 3%",
                String.empty,
                null,
                immutableListOf(),
                null,
                null,
                null,
            )
        ),
        onAction = {},
    )
}

/**
 * Stacking two Preview annotations renders the same composable twice, the second time with the
 * night UI mode.
 */
@Preview(name = "Tele2")
@Preview(name = "Tele2 Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun Tele2ServicesWidgetPreview() {
    Tele2AppThemeV3 {
        ServicesWidgetPreview()
    }
}

/**
 * This mirrors the Tele2 pair, so both brands' light and dark renderings can be compared with the
 * same sample data.
 */
@Preview(name = "Talrevia")
@Preview(name = "Talrevia Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun TalreviaServicesWidgetPreview() {
    // Supplies the Talrevia theme values for the same widget.
    TalreviaAppThemeV3 {
        ServicesWidgetPreview()
    }
}
