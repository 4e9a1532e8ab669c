/*
 * Draws the auto-refill services screen purely from an AutoRefillServicesUiState and turns user
 * taps into AutoRefillServicesAction values sent through onAction. The only state it keeps is the
 * remembered snackbar host. AutoRefillServicesScreen builds a scaffold with a toolbar and a bottom
 * button bar. LCEStateWidget decides whether Content is drawn. Content then stacks the service
 * details, the auto-refill switch banner and, only while the switch is on, the payment method
 * block.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.services

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.select.SelectWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapperType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillServices
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The snackbarHostState defaults to a remembered instance, but a caller can pass its own to show
 * snackbars from outside. The instance survives recomposition either way.
 */
@Composable
fun AutoRefillServicesScreen(
    uiState: AutoRefillServicesUiState,
    onAction: (AutoRefillServicesAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The scaffold state is built around the given snackbarHostState, so snackbars posted to that
    // host are shown inside this scaffold.
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(
            snackbarHostState = snackbarHostState,
        ),
        topBar = {
            ToolbarWidget(
                title = uiState.title,
                modifier = Modifier.testTagAsId("AutoRefillServicesScreenToolbar"),
                onBackClick = { onAction(AutoRefillServicesAction.OnBackClicked) },
                elevation = 0.dp,
            )
        },
        bottomBar = {
            // Buttons are shown only once the content has loaded
            if (uiState.lceState is LCEState.Content) {
                // ActionButtons reads its enabled and loading flags from the same uiState, so
                // whatever produces the state also controls whether save can be pressed.
                ActionButtons(
                    uiState = uiState,
                    onAction = onAction,
                )
            }
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .testTagAsId("AutoRefillServicesScreen"),
        ) {
            // An empty loadingContent means nothing is drawn inside the box while loading.
            // Whenever LCEStateWidget shows its button, a press sends OnRefreshClicked instead of
            // retrying anything locally.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = {},
                onButtonClick = {
                    onAction(AutoRefillServicesAction.OnRefreshClicked)
                },
            ) {
                // Content is the trailing lambda, so it is composed only when LCEStateWidget
                // chooses to show content.
                Content(
                    uiState = uiState,
                    onAction = onAction,
                )
            }
        }
    }
}

@Composable
private fun Content(
    uiState: AutoRefillServicesUiState,
    onAction: (AutoRefillServicesAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTagAsId("AutoRefillServicesScreenContent"),
    ) {
        // A null service drops the whole info column.
        uiState.service?.let { service ->
            ServicesInfo(service = service)
        }
        // This spacer is unconditional, so the gap still appears when service or toggle is null.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
        // With a null toggle no switch is drawn, so the user has no way to flip isToggleEnabled
        // from this screen. Payment methods below still depend on that flag.
        uiState.toggle?.let { toggle ->
            SwitcherBanner(
                toggle = toggle,
                onAction = onAction,
                isToggleEnabled = uiState.isToggleEnabled,
            )
        }
        // The same isToggleEnabled flag hides the info text in SwitcherBanner. The user therefore
        // sees either the info text (switch off) or the payment methods (switch on), never both.
        if (uiState.isToggleEnabled) {
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
            PaymentMethods(
                card = uiState.card,
                onAction = onAction,
                modifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            )
        }
    }
}

/**
 * Name, amount and next payment arrive as ready-made strings and are shown as they are, with no
 * formatting here. The name gets vertical padding; the other two lines sit directly beneath it.
 */
@Composable
private fun ServicesInfo(
    service: AutoRefillServices.Service,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("AutoRefillServicesScreenServiceColumn"),
    ) {
        Text(
            text = service.name,
            modifier = Modifier
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace300)
                .testTagAsId("AutoRefillServicesScreenTitle"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )
        Text(
            text = service.amount,
            modifier = Modifier.testTagAsId("AutoRefillServicesScreenAmountText"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )
        Text(
            text = service.nextPayment,
            modifier = Modifier.testTagAsId("AutoRefillServicesScreenNextPaymentText"),
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
        )
    }
}

@Composable
private fun SwitcherBanner(
    toggle: AutoRefillServices.Toggle,
    onAction: (AutoRefillServicesAction) -> Unit,
    isToggleEnabled: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
    ) {
        // The banner caps the title at one line and the subtitle at two, cutting longer text with
        // an ellipsis.
        BannerWrapper(
            item = DataContentItem(
                title = DataContentDefaults.TextItem(
                    text = toggle.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                ),
                subTitle = DataContentDefaults.TextItem(
                    text = toggle.subtitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                ),
            ),
            color = BannerWrapperDefaults.Color.Inverse,
            content = {
                Selection(
                    SelectionWrapperType.Switcher(isToggleEnabled) {
                        // The switch does not flip itself. It shows uiState.isToggleEnabled and
                        // sends the same OnToggleEnabled action in both directions. The visible
                        // position changes only after a new uiState with the flag flipped arrives.
                        onAction(AutoRefillServicesAction.OnToggleEnabled)
                    },
                )
            },
            modifier = Modifier.testTagAsId("AutoRefillServicesScreenToggleBanner"),
        )
        // The info text is shown only while the switch is off.
        if (!isToggleEnabled) {
            Text(
                text = toggle.infoText,
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.spacing.brandSpace200)
                    .testTagAsId("AutoRefillServicesScreenToggleInfoText"),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
            )
        }
    }
}

/**
 * The card decides between a selectable card field and an empty-state banner. Both send
 * OnPaymentMethodClicked, so the caller handles choosing a method the same way in either case.
 */
@Composable
private fun PaymentMethods(
    card: AutoRefillServices.Card?,
    onAction: (AutoRefillServicesAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
            .fillMaxWidth()
            .testTagAsId("AutoRefillServicesScreenPaymentMethods"),
    ) {
        // When card is null the label falls back to an empty string. The Text is still composed,
        // so its top padding stays in the layout.
        Text(
            text = card?.label ?: "",
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace200)
                .testTagAsId("AutoRefillServicesScreenPaymentMethodTitle"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
        )
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
        // A card with an empty number counts as no card. For example, label "Card" with number ""
        // gives the empty banner, while the title above still reads "Card".
        if (card != null && card.number.isNotEmpty()) {
            SelectWidget(
                label = card.label,
                value = card.number,
                selectModifier = Modifier
                    .testTagAsId("AutoRefillServicesScreenPaymentMethodsTextField")
                    .fillMaxWidth(),
                modifier = Modifier.testTagAsId("AutoRefillServicesScreenPaymentMethodsSelectWidget"),
                onClick = { onAction(AutoRefillServicesAction.OnPaymentMethodClicked) },
            )
        } else {
            EmptyPaymentMethod(onAction = onAction)
        }
    }
}

@Composable
private fun EmptyPaymentMethod(
    onAction: (AutoRefillServicesAction) -> Unit,
) {
    // The empty-state texts come from string resources rather than uiState, so the caller cannot
    // change them. Tapping the right icon sends the same action as the select field.
    BannerWrapper(
        item = DataContentItem(
            title = DataContentDefaults.TextItem(
                text = stringResource(R.string.mfs_auto_refill_payment_method_empty_title),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            ),
            subTitle = DataContentDefaults.TextItem(
                text = stringResource(R.string.mfs_auto_refill_payment_method_empty_subtitle),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            ),
        ),
        color = BannerWrapperDefaults.Color.Inverse,
        content = {
            RightIcon(
                onClick = { onAction(AutoRefillServicesAction.OnPaymentMethodClicked) },
                startContent = {},
            )
        },
        modifier = Modifier.testTagAsId("AutoRefillServicesScreenEmptyPaymentMethod"),
    )
}

@Composable
private fun ActionButtons(
    uiState: AutoRefillServicesUiState,
    onAction: (AutoRefillServicesAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("AutoRefillServicesScreenBottomBar"),
    ) {
        // A null button config falls back to string resources for its title. The primary button's
        // enabled state comes from isPrimaryButtonEnabled, not from primaryButton. The secondary's
        // comes from secondaryButton.enabled and defaults to true when it is null.
        val primaryButton = uiState.primaryButton
        val secondaryButton = uiState.secondaryButton
        // Only the primary button receives isButtonLoading, so the cancel button stays pressable
        // while save is in progress unless secondaryButton disables it.
        GroupButton(
            primaryButton = GroupButtonItem(
                text = primaryButton?.title ?: stringResource(R.string.mfs_auto_refill_save_button),
                onClick = { onAction(AutoRefillServicesAction.OnSaveClicked) },
                enabled = uiState.isPrimaryButtonEnabled,
                isLoading = uiState.isButtonLoading,
            ),
            secondaryButton = GroupButtonItem(
                text = secondaryButton?.title ?: stringResource(R.string.mfs_auto_refill_confirm_bs_delete_no),
                onClick = { onAction(AutoRefillServicesAction.OnCancelClicked) },
                enabled = secondaryButton?.enabled ?: true,
            ),
        )
    }
}

/**
 * Renders the screen with the default mock state under the Tele2 theme and an action handler that
 * does nothing.
 */
@Preview
@Composable
private fun AutoRefillServicesScreenTele2Preview() {
    Tele2AppTheme {
        AutoRefillServicesScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

/**
 * Same preview as above under the Talrevia theme, for comparing the two brand themes.
 */
@Preview
@Composable
private fun AutoRefillServicesScreenTalreviaPreview() {
    TalreviaAppTheme {
        AutoRefillServicesScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

// State with all defaults, used by the previews
internal fun mockUiState() = AutoRefillServicesUiState()
