/*
 * Draws the auto-refill screen for a service from a ServiceRefillUiState and sends every user
 * gesture out as a ServiceRefillAction through onAction instead of changing anything itself. The
 * toolbar and bottom button read uiState.refill directly. The body goes through LCEStateWidget on
 * uiState.lceState, which shows a shimmer placeholder while loading and routes its button click to
 * OnRetryClicked. In the content state it shows the refill details, with an optional progress
 * overlay on top. The only state kept here is the scroll position and the snackbar host, so the
 * caller must supply a new uiState for anything to change on screen.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.service

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.select.SelectWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.domain.model.card.Card
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.refill.service.ServiceRefill
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Stateless entry point for the screen. The default snackbarHostState is remembered, so it
 * survives recomposition. A caller that wants to show snackbars from outside must pass its own
 * instance, because the default is unreachable from outside.
 */
@Composable
fun ServiceRefillScreen(
    uiState: ServiceRefillUiState,
    onAction: (ServiceRefillAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The toolbar title is null until refill arrives. The bottom bar shows only the first entry of
    // refill.buttons, and any further buttons are ignored. When refill is null or the list is
    // empty, no bottom bar is drawn. The clicked Button is passed back inside OnButtonClicked so
    // the handler knows which one fired.
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = uiState.refill?.title,
                modifier = Modifier.testTagAsId("ServiceRefillScreenToolbarWidget"),
                onBackClick = { onAction(ServiceRefillAction.OnBackButtonClicked) },
                elevation = 0.dp,
            )
        },
        bottomBar = {
            uiState.refill?.buttons?.firstOrNull()?.let { button ->
                MainButton(
                    text = button.title,
                    modifier = Modifier
                        .padding(LocalAppThemeV3.current.spacing.brandSpace400)
                        .testTagAsId("ServiceRefillScreenMainButton"),
                    onClick = { onAction(ServiceRefillAction.OnButtonClicked(button)) },
                )
            }
        },
    ) {
        LCEStateWidget(
            state = uiState.lceState,
            loadingContent = { ServiceRefillScreenShimmer() },
            onButtonClick = { onAction(ServiceRefillAction.OnRetryClicked) },
        ) {
            // Even in the content state a null refill draws nothing here, leaving only the loader
            // when isLoaderVisible is set.
            uiState.refill?.let { refill ->
                Content(
                    refill = refill,
                    text = uiState.pickCardTitle,
                    onAction = onAction,
                )
            }
            // The overlay is composed after Content in the same scope, so it is drawn on top of
            // the details rather than replacing them. The details stay on screen behind the
            // spinner.
            if (uiState.isLoaderVisible) {
                // This fills the whole content area so the spinner is centred over the full body,
                // not just the space left below the details.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(enabled = false) {},
                ) {
                    // Size and colour come from the current theme, so the spinner follows
                    // whichever theme wraps the screen.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .testTagAsId("ServiceRefillScreenLoader")
                            .size(LocalAppThemeV3.current.sizing.brandSize1200),
                        color = LocalAppThemeV3.current.color.iconBaseDefault,
                    )
                }
            }
        }
    }
}

/**
 * Lays out the details of a loaded refill in one scrolling column. Here text is the caption of the
 * currently picked card, resolved to a string when drawn.
 */
@Composable
private fun Content(
    refill: ServiceRefill,
    text: ResourceText,
    onAction: (ServiceRefillAction) -> Unit,
) {
    // Padding is applied before verticalScroll, so it stays fixed while the column contents scroll
    // inside it.
    Column(
        modifier = Modifier
            .padding(
                horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                vertical = LocalAppThemeV3.current.spacing.brandSpace200,
            )
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .testTagAsId("ServiceRefillScreenContent"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace300),
        horizontalAlignment = Alignment.Start,
    ) {
        // Read-only phone field. With enabled set to false and a no-op onValueChange, its value
        // can only change through a new refill. The balance text is shown as its description.
        InputWidget(
            label = null,
            value = refill.msisdn,
            onValueChange = {},
            modifier = Modifier.testTagAsId("ServiceRefillScreenPhone"),
            fieldModifier = Modifier.fillMaxWidth(),
            enabled = false,
            description = refill.balance,
        )
        // First banner shows the service name with its amount as the value.
        BannerWrapper(
            item = DataContentItem(refill.service.name, value = refill.service.amount),
            color = BannerWrapperDefaults.Color.Default,
            content = { Data() },
        )
        // Second banner shows the next payment date, with the payment title as its description.
        BannerWrapper(
            item = DataContentItem(
                refill.service.nextPayment.date,
                true,
                description = refill.service.nextPayment.title,
            ),
            color = BannerWrapperDefaults.Color.Default,
            content = { Data() },
        )
        // The card picker is disabled while autopay is on, so the card cannot be changed for an
        // active refill. Otherwise a tap only emits OnCardSelectClicked, and what follows is up to
        // the handler. The extra top padding adds to the column's spacedBy gap, setting the picker
        // further apart from the banners.
        SelectWidget(
            label = stringResource(R.string.mfs_refill_balance_choose_card),
            value = text.toStringCompose(),
            onClick = { onAction(ServiceRefillAction.OnCardSelectClicked) },
            modifier = Modifier
                .testTagAsId("ServiceRefillScreenCard")
                .padding(top = LocalAppThemeV3.current.spacing.brandSpace400),
            selectModifier = Modifier.fillMaxWidth(),
            enabled = !refill.isAutopayEnabled,
        )
    }
}

/**
 * Number of placeholder rows drawn while loading.
 */
private const val SHIMMER_ITEMS_COUNT = 4

/**
 * Loading placeholder for the body. Padding comes before height, so each row takes 66dp plus twice
 * brandSpace200, and adjacent blocks are separated by two of those paddings. Clip follows padding,
 * so the shimmer is drawn only inside the rounded 66dp block.
 */
@Composable
private fun ServiceRefillScreenShimmer() {
    Column(
        modifier = Modifier
            .testTagAsId("ServiceRefillScreenShimmer")
            .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        repeat(SHIMMER_ITEMS_COUNT) {
            Spacer(
                modifier = Modifier
                    .padding(
                        vertical = LocalAppThemeV3.current.spacing.brandSpace200,
                    )
                    .fillMaxWidth()
                    .height(66.dp)
                    .clip(RoundedCornerShape(25.dp))
                    .shimmerEffect(),
            )
        }
    }
}

/**
 * Design-time preview in the app theme, with an action handler that ignores every action.
 */
@Composable
@Preview
private fun ServiceRefillScreenPreview() {
    Tele2AppTheme {
        ServiceRefillScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

/**
 * Sample content-state data for the preview. Autopay is enabled, so the preview shows the card
 * picker disabled, and the single button appears in the bottom bar.
 */
private fun mockUiState() =
    ServiceRefillUiState(
        lceState = LCEState.Content,
        refill = ServiceRefill(
            isAutopayEnabled = true,
            title = "Автопополнение Setanta Sports",
            msisdn = "+7 (700) 000 00 00",
            balance = "Баланс: 10 000 ₸",
            service = ServiceRefill.Service(
                refillId = "refillId",
                name = "Setanta Sports",
                amount = "4 000 ₸",
                nextPayment = ServiceRefill.NextPayment(
                    title = "Следующее списание ",
                    date = "10 ноября 2024",
                ),
                cards = listOf(
                    Card(
                        id = "1",
                        cardMask = "**** **** **** 1234",
                        imageLink = "https://images.example/card.png",
                    ),
                ),
            ),
            buttons = listOf(
                Button(
                    title = "Добавить автопополнение",
                    action = "create",
                    type = Button.Type.PRIMARY,
                    enabled = true,
                    actionType = Button.ActionType.NATIVE,
                    code = "code",
                ),
            ),
        ),
    )
