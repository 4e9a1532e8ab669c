/*
 * Renders a product's contact list in a panel with rounded top corners. ProductContactsScreen
 * hands uiState.state to LCEStateWidget along with LoadingContent, which draws shimmer
 * placeholders, and Content, which lays out the title, subtitle, one ContactWidget per contact and
 * a two-button group. No state is held here. Every user event leaves through the single onAction
 * callback as a ProductContactsAction: retry, contact click with its deeplink, fill or cancel. Two
 * previews and mockUiState supply sample data for the tooling.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.contacts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.content.DataContent
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.image.ImageStable
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.ProductContacts
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun ProductContactsScreen(
    uiState: ProductContactsUiState,
    onAction: (ProductContactsAction) -> Unit,
) {
    // Only the top corners are rounded with borderRadiusS, so the panel's bottom edge stays
    // square. The background sits under whichever view LCEStateWidget shows.
    Box(
        modifier = Modifier
            .testTagAsId("ProductContactsScreenLCEStateWidget")
            .fillMaxWidth()
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = LocalAppTheme.borderRadius.borderRadiusS,
                    topEnd = LocalAppTheme.borderRadius.borderRadiusS,
                )
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The widget's button callback is mapped to OnRetryButtonClicked. Content reads title,
        // subTitle and contacts from the same uiState, so they are only drawn when the widget
        // chooses its content slot.
        LCEStateWidget(
            state = uiState.state,
            loadingContent = { LoadingContent() },
            onButtonClick = { onAction(ProductContactsAction.OnRetryButtonClicked) },
            content = { Content(uiState.title, uiState.subTitle, uiState.contacts, onAction) },
        )
    }
}

/**
 * Placeholder shown while the state is loading. Its layout roughly follows the contact rows, so
 * the panel does not jump much when data arrives.
 */
@Composable
internal fun LoadingContent() {
    Column(
        modifier = Modifier
            .testTagAsId("ProductContactsScreenLoadingContent")
            .padding(
                start = LocalAppTheme.spacing.paddingL,
                end = LocalAppTheme.spacing.paddingL,
                bottom = LocalAppTheme.spacing.paddingL,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The modifier is built once and shared by all four boxes. Padding comes before height, so
        // each box takes paddingL plus 48dp of height. Clip and shimmer come after, so only the
        // 48dp area is rounded and animated, and the padding acts as a gap between bars.
        val modifier = Modifier
            .padding(top = LocalAppTheme.spacing.paddingL)
            .height(48.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS))
            .shimmerEffect()
        // The count of four is fixed and does not depend on how many contacts will load.
        // `Modifier.then(modifier)` gives the same chain as passing `modifier` directly.
        repeat(4) { Box(Modifier.then(modifier)) }
    }
}

/**
 * Loaded view. Title and subtitle share paddingL side insets with the rows below, and the
 * subtitle's bottom paddingL separates the header from the first contact.
 */
@Composable
private fun Content(
    title: String,
    subTitle: String,
    contacts: ImmutableList<ProductContacts.Item>,
    onAction: (ProductContactsAction) -> Unit,
) {
    // verticalScroll is placed before the bottom padding, so the paddingS gap sits inside the
    // scrolled content and scrolls with it.
    Column(
        modifier = Modifier
            .testTagAsId("ProductContactsScreenContent")
            .verticalScroll(rememberScrollState())
            .padding(bottom = LocalAppTheme.spacing.paddingS),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .testTagAsId("ProductContactsScreenTextTitle")
                .padding(
                    start = LocalAppTheme.spacing.paddingL,
                    top = LocalAppTheme.spacing.paddingL,
                    end = LocalAppTheme.spacing.paddingL,
                ),
            text = title,
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.brandH2,
        )
        Text(
            modifier = Modifier
                .testTagAsId("ProductContactsScreenTextSubTitle")
                .padding(
                    start = LocalAppTheme.spacing.paddingL,
                    top = LocalAppTheme.spacing.paddingM,
                    end = LocalAppTheme.spacing.paddingL,
                    bottom = LocalAppTheme.spacing.paddingL,
                ),
            text = subTitle,
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.mediumRegular,
        )
        // The list index is passed in only to make each row's test tags unique. With the three
        // mock contacts, the rows get the suffixes _0, _1 and _2.
        contacts.forEachIndexed { index, item ->
            ContactWidget(item, index, onAction)
        }
        // The buttons always follow the last contact inside the scroll, so with a long list they
        // are reached by scrolling. Fill sends OnFillButtonClicked and cancel sends
        // OnCancelButtonClicked.
        GroupButton(
            primaryButton = GroupButtonItem(
                text = stringResource(R.string.mfs_fill_application),
                onClick = { onAction(ProductContactsAction.OnFillButtonClicked) },
            ),
            secondaryButton = GroupButtonItem(
                text = stringResource(R.string.mfs_cancel),
                onClick = { onAction(ProductContactsAction.OnCancelButtonClicked) },
            ),
            modifier = Modifier.testTagAsId("ProductContactsScreenGroupButton"),
        )
    }
}

/**
 * One tappable contact row: an icon with a title and a bold value on the left, and a chevron on
 * the right.
 */
@Composable
private fun ContactWidget(
    item: ProductContacts.Item,
    index: Int,
    onAction: (ProductContactsAction) -> Unit,
) {
    // clickableRipple comes before padding, so the click and ripple area covers the whole padded
    // row, not just its content. The click sends OnContactClicked carrying the item's deeplink.
    Row(
        modifier = Modifier
            .testTagAsId("ProductContactsScreenContactWidget_$index")
            .clickableRipple { onAction(ProductContactsAction.OnContactClicked(item.deeplink)) }
            .padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = LocalAppTheme.spacing.paddingM,
            ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.marginL),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight of 1f gives this inner row all width left after the chevron and the marginL
        // gap, which pushes the chevron to the end edge however long the text is.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.marginS),
            verticalAlignment = Alignment.Top,
        ) {
            // The icon is loaded from item.imageLink as a URL at a fixed 20dp size. It has no
            // content description, so it is not announced to accessibility services.
            ImageStable(
                image = ResourceImage.Url(item.imageLink),
                modifier = Modifier
                    .testTagAsId("ProductContactsScreenIconStart_$index")
                    .size(20.dp),
                contentDescription = null,
            )
            // DataContent shows the item's title above its value.
            DataContent(
                item = DataContentItem(
                    title = DataContentDefaults.TextItem(item.title),
                    value = DataContentDefaults.TextItem(
                        buildAnnotatedString {
                            // Only the value is wrapped in a bold span, so it stands out against
                            // the plain title.
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(item.value) }
                        }
                    ),
                ),
                modifier = Modifier.testTagAsId("ProductContactsScreenDataContent_$index")
            )
        }
        // The trailing chevron is tinted with colorIconSecondary through a color filter and also
        // has no content description.
        ImageStable(
            image = ResourceImage.Vector(Icons.Default.ChevronRight),
            modifier = Modifier.testTagAsId("ProductContactsScreenIconEnd_$index"),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalAppTheme.colors.colorIconSecondary),
        )
    }
}

/**
 * Preview of the loaded state under the first of two app themes, using the contacts from
 * mockUiState.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun ProductContactsScreenPreviewTele2() {
    Tele2AppTheme {
        ProductContactsScreen(
            uiState = ProductContactsUiState(
                state = LCEState.Content,
                title = "Страховка «Турист» от несчастного случая",
                subTitle = "3 августа 2024 — 5 августа 2024 ",
                contacts = mockUiState().contacts,
            ),
            onAction = {},
        )
    }
}

/**
 * The same preview state rendered under the second theme, so both themes can be compared side by
 * side.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun ProductContactsScreenPreviewTalrevia() {
    TalreviaAppTheme {
        ProductContactsScreen(
            uiState = ProductContactsUiState(
                state = LCEState.Content,
                title = "Страховка «Турист» от несчастного случая",
                subTitle = "3 августа 2024 — 5 августа 2024 ",
                contacts = mockUiState().contacts,
            ),
            onAction = {},
        )
    }
}

/**
 * Sample content state with three contacts. Each item's last two constructor arguments are
 * String.empty. The title and subtitle match the literals in the two previews.
 */
internal fun mockUiState() = ProductContactsUiState(
    state = LCEState.Content,
    title = "Страховка «Турист» от несчастного случая",
    subTitle = "3 августа 2024 — 5 августа 2024 ",
    contacts = immutableListOf(
        ProductContacts.Item("WhatsApp", "+7 (700) 000 00 01", String.empty, String.empty),
        ProductContacts.Item("Телефон", "+7 (700) 000 00 02", String.empty, String.empty),
        ProductContacts.Item("2GIS", "г. Примерный, ул. Образцовая, 1", String.empty, String.empty),
    )
)
