/*
 * Renders one step of a multistep payment as a selectable list: a toolbar title, then a lazy
 * column of optional warning banners, a heading and one row per option. The list sits inside
 * LCEStateWidget, which decides from uiState.lceState what to show and reports its button as a
 * retry action. The screen holds no state of its own: it reads only uiState and turns clicks into
 * PaymentStepListAction values for the caller. Two previews draw the same mock state under two
 * themes.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.domain.model.payment.multistep.PaymentStepItem
import kz.zalvafen.mfs.finance.impl.domain.model.payment.multistep.PaymentStepPage
import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.PaymentStepWarningBanners
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Every user input leaves through onAction: OnRetryClicked from the LCE button, and
 * OnOptionClicked carrying the whole option from a row's icon.
 */
@Composable
internal fun PaymentStepListScreen(
    uiState: PaymentStepListUiState,
    onAction: (PaymentStepListAction) -> Unit,
) {
    // The Scaffold's contentPadding is not applied as a modifier; the LazyColumn adds its top and
    // bottom values to its own padding, so the first and last items clear the Scaffold's bars
    // while the list still scrolls across the full area.
    Scaffold(
        modifier = Modifier.testTagAsId("PaymentStepListScreenScaffold"),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("PaymentStepListScreenToolbar"),
                elevation = 0.dp,
                titleSlot = {
                    Text(
                        text = uiState.toolbarTitle,
                        modifier = Modifier.testTagAsId("PaymentStepListScreenToolbarTitle"),
                        style = LocalAppTheme.typographies.heading1Medium,
                        color = LocalAppTheme.colors.gray12,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                },
            )
        },
    ) { contentPadding ->
        LCEStateWidget(
            state = uiState.lceState,
            onButtonClick = { onAction(PaymentStepListAction.OnRetryClicked) },
        ) {
            // Each edge gets brandSpace400, with the Scaffold insets added at the top and bottom.
            // For example, a 56dp top inset and a 16dp brandSpace400 would give 72dp of top
            // padding. Items are separated by brandSpace300.
            LazyColumn(
                modifier = Modifier.testTagAsId("PaymentStepListScreenLazyColumn"),
                contentPadding =
                    PaddingValues(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = contentPadding.calculateTopPadding() + LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = contentPadding.calculateBottomPadding() + LocalAppThemeV3.spacing.brandSpace400,
                    ),
                verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
            ) {
                // Warning banners
                if (uiState.warningBanners.isNotEmpty()) {
                    // This item is added only when banners exist. An empty list therefore adds no
                    // blank item and no extra brandSpace300 gap above the title.
                    item {
                        PaymentStepWarningBanners(uiState.warningBanners)
                    }
                }

                // Title
                item {
                    // The title is always composed, even if it is empty. Each option row below
                    // gets a test tag built from its list index, so the second option is tagged
                    // PaymentStepListScreenOption_1. An empty subtitle is passed as null rather
                    // than as an empty string. The click handler is given to RightIcon, not to
                    // BannerWrapper.
                    Text(
                        text = uiState.title,
                        modifier = Modifier.testTagAsId("PaymentStepListScreenTitle"),
                        style = LocalAppThemeV3.typography.titleBrandMedium,
                        color = LocalAppThemeV3.color.textBaseDefault,
                    )
                }

                // Options
                itemsIndexed(uiState.options) { index, option ->
                    BannerWrapper(
                        item =
                            DataContentItem(
                                title = option.title,
                                subTitle = option.subtitle.ifEmpty { null },
                            ),
                        color = BannerWrapperDefaults.Color.Inverse,
                        content = {
                            RightIcon(onClick = {
                                onAction(PaymentStepListAction.OnOptionClicked(option))
                            })
                        },
                        modifier =
                            Modifier.testTagAsId("PaymentStepListScreenOption_$index"),
                    )
                }
            }
        }
    }
}

/**
 * Both previews pass the same mockUiState and a no-op onAction, so only the surrounding theme
 * differs between them.
 */
@Preview
@Composable
private fun PaymentStepListScreenTele2Preview() {
    Tele2AppThemeV3 { PaymentStepListScreen(uiState = mockUiState(), onAction = {}) }
}

@Preview
@Composable
private fun PaymentStepListScreenTalreviaPreview() {
    TalreviaAppThemeV3 { PaymentStepListScreen(uiState = mockUiState(), onAction = {}) }
}

/**
 * The mock uses LCEState.Content together with one warning banner and two options. Of each option,
 * the screen reads only title and subtitle; code and price are carried but never drawn here.
 */
internal fun mockUiState(): PaymentStepListUiState =
    PaymentStepListUiState(
        lceState = LCEState.Content,
        toolbarTitle = "Колонка №2",
        warningBanners =
            immutableListOf(
                PaymentStepPage.Banner(
                    type = PaymentStepPage.Banner.Type.WARNING,
                    text = "Сначала вставьте пистолет в бак, потом оплатите",
                ),
            ),
        title = "Выберите топливо",
        options =
            immutableListOf(
                PaymentStepItem.ListSelect.Option(
                    code = "8",
                    title = "АИ-95",
                    subtitle = "250 ₸/литр",
                    price = 250.0,
                ),
                PaymentStepItem.ListSelect.Option(
                    code = "438",
                    title = "АИ-98",
                    subtitle = "310 ₸/литр",
                    price = 310.0,
                ),
            ),
    )
