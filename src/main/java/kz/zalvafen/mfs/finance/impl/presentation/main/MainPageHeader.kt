/*
 * Builds the top of the finance main page in Compose: a row holding the balance card and a promo
 * banner, then an optional banner offering to open a card. Each tap becomes a MainPageAction
 * passed to the one onAction callback, so these composables keep no state of their own beyond
 * remembered lambdas. The promo widget is fetched from the current Koin scope only when the UI
 * state says a banner is loading or present. Two previews render the header under the Tele2 and
 * Talrevia themes with mockUiState.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.balance.BalanceCard
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.clickableWithoutRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.promobanner.api.presentation.PromoBannerWidgetWrapper
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

import org.koin.compose.currentKoinScope

@Composable
internal fun MainPageHeader(uiState: MainPageUiState, onAction: (MainPageAction) -> Unit) {
    // The lambdas are remembered with onAction as the key, so children get the same instance on
    // each recomposition; a new onAction makes new lambdas.
    val onBalanceClicked = remember(onAction) { { onAction(MainPageAction.OnCardWidgetClicked) } }
    val onRefillClicked =
        remember(onAction) { { onAction(MainPageAction.OnRefillBalanceButtonClicked) } }
    Column(
        modifier = Modifier
            .testTagAsId("MainPageHeader")
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppTheme.spacing.paddingL
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // IntrinsicSize.Max makes the row as tall as its tallest child, and fillMaxHeight on both
        // children stretches the shorter one to match. Both children use weight(1f), so when both
        // show they split the width equally, and a lone child takes the whole width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .padding(bottom = LocalAppTheme.spacing.paddingS),
            horizontalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.paddingS),
            verticalAlignment = Alignment.Top,
        ) {
            // A blank balance, such as "" or "  ", hides the card completely, leaving the promo
            // banner alone in the row.
            if (uiState.balance.isNotBlank()) {
                // Tapping the card does something only when cardMask is non-null. The refill
                // button is wired in every case, and a null cardIconUrl becomes an empty Url.
                BalanceCard(
                    modifier = Modifier
                        .testTagAsId("MainPageHeaderBalanceCard")
                        .clickableWithoutRipple(
                            enabled = uiState.cardMask != null,
                            onClick = onBalanceClicked
                        )
                        .fillMaxHeight()
                        .weight(1f),
                    balanceTitle = stringResource(R.string.mfs_main_page_balance_title),
                    balance = uiState.balance,
                    maskIcon = ResourceImage.Url(uiState.cardIconUrl.orEmpty()),
                    maskText = uiState.cardMask,
                    onRefillBtnClick = onRefillClicked,
                )
            }

            // The same condition is passed as isVisible below, so inside this branch the widget is
            // always told it is visible.
            if (uiState.isPromoBannerLoading || uiState.promoBanner != null) {
                // The wrapper comes from the Koin scope of the composition and is remembered per
                // scope, so it is not looked up again on every recomposition.
                val koinScope = currentKoinScope()
                val viewModel = remember(koinScope) {
                    koinScope.get<PromoBannerWidgetWrapper>()
                }
                // The widget reports the tapped banner, which is wrapped in OnPromoBannerClicked.
                viewModel.PromoBannerWidget(
                    modifier = Modifier
                        .testTagAsId("MainPageHeaderPromoBanner")
                        .weight(1f)
                        .fillMaxHeight(),
                    banner = uiState.promoBanner,
                    isVisible = uiState.isPromoBannerLoading || uiState.promoBanner != null,
                    onClick = { banner ->
                        onAction(MainPageAction.OnPromoBannerClicked(banner))
                    }
                )
            }
        }

        // The open-card banner sits below the row, at full width, outside the row's shared height.
        if (uiState.isOpenCardWidgetVisible) {
            BalanceCardBanner(
                uiState,
                onAction
            )
        }
    }
}

/**
 * The whole panel and its button fire the same remembered OnOpenCardButtonClicked lambda. The
 * bottom padding comes before clip, so the gap below the panel is not coloured. Clip comes before
 * background and clickableRipple, so the fill and the ripple follow the rounded shape.
 */
@Composable
private fun BalanceCardBanner(
    state: MainPageUiState,
    onAction: (MainPageAction) -> Unit
) {
    val onBannerClick = remember(onAction) { { onAction(MainPageAction.OnOpenCardButtonClicked) } }

    Box(
        modifier = Modifier
            .testTagAsId("MainPageHeaderBalanceCardBanner")
            .padding(bottom = LocalAppTheme.spacing.paddingS)
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
            .background(LocalAppTheme.colors.colorPrimaryBase)
            .clickableRipple(onClick = onBannerClick),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(
                start = LocalAppTheme.spacing.paddingL,
                top = LocalAppTheme.spacing.paddingL,
                end = LocalAppTheme.spacing.paddingL,
                bottom = LocalAppTheme.spacing.paddingXL
            )
        ) {
            Text(
                modifier = Modifier
                    .testTagAsId("MainPageHeaderBalanceCardBannerTitle"),
                text = stringResource(R.string.mfs_main_page_open_card_banner_title),
                color = LocalAppTheme.colors.colorTextLight,
                style = LocalAppTheme.typographies.brandH2
            )
            Text(
                modifier = Modifier
                    .testTagAsId("MainPageHeaderBalanceCardBannerSubtitle")
                    .padding(
                        top = LocalAppTheme.spacing.paddingXS,
                        bottom = LocalAppTheme.spacing.paddingM
                    ),
                text = stringResource(R.string.mfs_main_page_open_card_banner_subtitle),
                color = LocalAppTheme.colors.colorTextLight,
                style = LocalAppTheme.typographies.smallRegular
            )
            SmallButton(
                modifier = Modifier
                    .testTagAsId("MainPageHeaderBalanceCardBannerButton")
                    .padding(top = LocalAppTheme.spacing.padding2XL),
                text = stringResource(R.string.mfs_main_page_open_card_banner_button_text),
                onClick = onBannerClick,
                type = SmallButtonType.Secondary
            )
        }
        // The image is declared after the Column, so it draws on top of the text, in the
        // bottom-end corner. A null contentDescription leaves it out of accessibility.
        Image(
            modifier = Modifier
                .testTagAsId("MainPageHeaderBalanceCardBannerIcon")
                .align(Alignment.BottomEnd),
            painter = painterResource(state.getOpenCardBannerIconResId()),
            contentDescription = null
        )
    }
}


/**
 * Each preview wraps the header in an operator theme and passes an onAction that ignores every
 * action.
 */
@ThemePreviews
@Composable
private fun Tele2ThemeMainPageHeaderPreview() {
    Tele2AppThemeV3 {
        MainPageHeader(mockUiState(OperatorType.Tele2), {})
    }
}

@ThemePreviews
@Composable
private fun TalreviaThemeMainPageHeaderPreview() {
    TalreviaAppThemeV3 {
        MainPageHeader(mockUiState(OperatorType.Talrevia), {})
    }
}

/**
 * Only these fields are set, and the rest use MainPageUiState defaults. The non-blank balance
 * shows the card, the non-null cardMask makes it clickable, and isPromoBannerLoading = true takes
 * the promo-banner branch.
 */
internal fun mockUiState(operatorType: OperatorType): MainPageUiState {
    return MainPageUiState(
        operatorType = operatorType,
        phone = "+7 (700) 123 45 67",
        balance = "53 432,05",
        cardMask = "\u2022 \u2022 \u2022 \u2022 4453",
        isPromoBannerLoading = true,
    )
}
