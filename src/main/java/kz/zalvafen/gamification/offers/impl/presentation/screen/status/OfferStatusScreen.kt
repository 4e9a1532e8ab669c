/*
 * Renders a full-screen result page for an offer: a centred icon, a status title and a description
 * from OfferStatusUiState, with action buttons stacked at the bottom. The screen keeps no state of
 * its own. Every user intent, including the system back gesture, goes out as an OfferStatusAction
 * through the single onAction callback, so the caller decides navigation, retries and top-ups.
 * Each button action type maps to exactly one OfferStatusAction.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.status

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun OfferStatusScreen(
    uiState: OfferStatusUiState,
    onAction: (OfferStatusAction) -> Unit
) {
    // Keying remember on onAction keeps the same lambda across recompositions until the callback
    // itself changes, so BackHandler is not handed a new instance on every pass.
    val backClickHandler = remember(onAction) {
        {
            onAction(OfferStatusAction.BackToDestinationId)
        }
    }
    // System back sends BackToDestinationId, the same action as the BackToForYou button, not
    // OnBackClicked.
    BackHandler(onBack = backClickHandler)

    // Both columns are children of this Box and are aligned independently. The text block sits in
    // the centre while the buttons are pinned to the bottom edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppTheme.colors.colorFillLight)
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = LocalAppTheme.spacing.paddingL),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Coil loads iconUrl asynchronously. The null contentDescription marks the icon as
            // decorative for accessibility services.
            Image(
                modifier = Modifier
                    .size(LocalAppTheme.sizing.size2XL)
                    .testTagAsId("offerStatusScreenImage"),
                painter = rememberAsyncImagePainter(uiState.iconUrl),
                contentDescription = null
            )
            // The fixed 28.dp top gap is the only spacing here not taken from the theme.
            Text(
                modifier = Modifier
                    .padding(top = 28.dp)
                    .testTagAsId("offerStatusScreenTitle"),
                text = uiState.status,
                textAlign = TextAlign.Center,
                style = LocalAppTheme.typographies.brandH2
            )
            Text(
                modifier = Modifier
                    .padding(top = LocalAppTheme.spacing.paddingM)
                    .testTagAsId("offerStatusScreenDescription"),
                text = uiState.description,
                textAlign = TextAlign.Center,
                style = LocalAppTheme.typographies.mediumRegular
            )
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(
                    horizontal = LocalAppTheme.spacing.marginL,
                    vertical = LocalAppTheme.spacing.marginS
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Buttons are drawn in list order, and entries with an empty title are skipped
            // entirely. An empty list, or one where every title is empty, leaves only the centred
            // text.
            uiState.buttons.forEach { dvo ->
                if (dvo.title.isNotEmpty()) {
                    // The test tag appends the string form of dvo.action, so two visible buttons
                    // with the same action get the same tag.
                    MainButton(
                        text = dvo.title,
                        type = dvo.accordingStyle,
                        onClick = remember(dvo, onAction) {
                            {
                                // The click lambda is remembered per dvo and onAction. It is
                                // rebuilt only when the button data or the callback changes.
                                when (dvo.action) {
                                    // BackToOffer emits OnBackClicked, which differs from what the
                                    // system back gesture sends.
                                    OfferStatusButtonActionType.BackToOffer -> {
                                        onAction(OfferStatusAction.OnBackClicked)
                                    }

                                    OfferStatusButtonActionType.BackToForYou -> {
                                        onAction(OfferStatusAction.BackToDestinationId)
                                    }

                                    OfferStatusButtonActionType.ShowTopUpBalance -> {
                                        onAction(OfferStatusAction.OnTopUpClicked)
                                    }

                                    OfferStatusButtonActionType.Retry -> {
                                        onAction(OfferStatusAction.OnRetryClicked)
                                    }

                                    OfferStatusButtonActionType.ShowLoyaltyMain -> {
                                        onAction(OfferStatusAction.OnLoyaltyMainClicked)
                                    }

                                    OfferStatusButtonActionType.ShowLoyaltyOnboarding -> {
                                        onAction(OfferStatusAction.OnLoyaltyOnboardingClicked)
                                    }
                                }
                            }
                        },
                        modifier = Modifier
                            .padding(bottom = LocalAppTheme.spacing.marginS)
                            .testTagAsId("offerStatusScreenButton${dvo.action}")
                    )
                }
            }
        }
    }
}

@Composable
@Preview
private fun OfferStatusScreenPreview() {
    Tele2AppTheme {
        // Only status and description are supplied. iconUrl and buttons fall back to the defaults
        // in OfferStatusUiState, so the preview's button area depends on those defaults.
        OfferStatusScreen(
            uiState = OfferStatusUiState(
                status = "Ошибка подключения",
                description = "На данный момент подключить выбранное предпочтение невозможно"
            ),
            onAction = {}
        )
    }
}
