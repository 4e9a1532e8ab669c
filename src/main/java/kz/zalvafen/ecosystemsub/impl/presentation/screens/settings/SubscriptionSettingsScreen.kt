/*
 * Renders a subscription settings card with a title, four label/value rows built from
 * SubscriptionSettingsUiState, and a two-button group whose clicks are reported to the caller as
 * SubscriptionSettingsAction values through onAction. Data flows one way:
 * SubscriptionSettingsScreen hands the whole state to SettingsContent, which picks fields and
 * passes plain strings, plus an optional status flag, to SettingsItem. Only the status row passes
 * isActive, so only it shows a colored status text. Beyond a remembered string id and an animated
 * color, no state is kept here, so the caller owns uiState and must supply a new one to change
 * what is shown.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.settings

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ecosystemsub.impl.R
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * The modifier order clip, background, padding makes the background fill the whole rounded area
 * while the padding only insets the content inside it.
 */
@Composable
internal fun SubscriptionSettingsScreen(
    uiState: SubscriptionSettingsUiState,
    onAction: (SubscriptionSettingsAction) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .background(LocalAppThemeV3.color.backgroundBaseConstant)
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace200,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title takes its spacing, color and typography from LocalAppTheme, while the rest of
        // the screen uses LocalAppThemeV3 tokens.
        Text(
            text = stringResource(R.string.subscription_settings),
            modifier =
                Modifier
                    .testTagAsId("SubscriptionSettingsTitle")
                    .padding(
                        horizontal = LocalAppTheme.spacing.paddingL,
                        vertical = LocalAppTheme.spacing.paddingM,
                    ),
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.brandH2,
        )

        SettingsContent(
            state = uiState,
        )

        // The screen does not handle either click itself; deactivate is sent as
        // OnPrimaryButtonClicked and close as OnSecondaryButtonClicked, and onAction decides what
        // happens.
        GroupButton(
            primaryButton =
                GroupButtonItem(
                    text = stringResource(R.string.button_deactivate),
                    onClick = {
                        onAction(SubscriptionSettingsAction.OnPrimaryButtonClicked)
                    },
                ),
            secondaryButton =
                GroupButtonItem(
                    text = stringResource(R.string.button_close),
                    onClick = {
                        onAction(SubscriptionSettingsAction.OnSecondaryButtonClicked)
                    },
                ),
            modifier = Modifier.testTagAsId("SettingsGroupButton"),
        )
    }
}

@Composable
private fun SettingsContent(state: SubscriptionSettingsUiState) {
    // Padding is applied before clip and background, so the horizontal inset stays outside the
    // rounded block and the outer constant background shows at its sides.
    Column(
        modifier =
            Modifier
                .testTagAsId("SubscriptionSettingsScreenContent")
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .background(LocalAppThemeV3.color.backgroundBaseDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // isActive is true only for CONNECTED; every other connection state gives false, which
        // shows the not-paid text in the negative color. Because isActive is never null here, the
        // empty defaultValue is never displayed.
        SettingsItem(
            title = stringResource(R.string.setting_status_title),
            modifier = Modifier.testTagAsId("SettingsContentStatusItem"),
            defaultValue = String.empty,
            isActive = state.connectionState == Subscription.ConnectionState.CONNECTED,
        )

        // nextWriteOff and price are shown exactly as given, already formatted, with isActive left
        // null so they use the base text color.
        SettingsItem(
            title = stringResource(R.string.setting_next_payment_title),
            modifier = Modifier.testTagAsId("SettingsContentNextPaymentItem"),
            defaultValue = state.nextWriteOff,
        )

        SettingsItem(
            title = stringResource(R.string.setting_payment_price_title),
            modifier = Modifier.testTagAsId("SettingsContentPriceItem"),
            defaultValue = state.price,
        )

        // The payment type value comes from a fixed string resource, not from uiState.
        SettingsItem(
            title = stringResource(R.string.setting_payment_type_title),
            modifier = Modifier.testTagAsId("SettingsContentPaymentTypeItem"),
            defaultValue = stringResource(R.string.setting_payment_type_subtitle),
        )
    }
}

// When isActive is set, the value line shows the status text instead of defaultValue.
@Composable
private fun SettingsItem(
    title: String,
    defaultValue: String,
    modifier: Modifier = Modifier,
    isActive: Boolean? = null,
) {
    // Keyed on isActive, so the resource id is recomputed only when the flag changes. A null flag
    // also maps to the not-paid id, but that id is then unused because the value line falls back
    // to defaultValue.
    val activeStatusTextId = remember(isActive) {
        if (isActive == true) R.string.setting_status_active_title else R.string.setting_status_not_paid_title
    }

    // When isActive changes, for example from true to false, the color fades from positive to
    // negative instead of switching at once.
    val statusTextColor by animateColorAsState(
        targetValue = when (isActive) {
            true -> LocalAppThemeV3.color.textPositiveDefault
            false -> LocalAppThemeV3.color.textNegativeDefault
            null -> LocalAppThemeV3.color.textBaseDefault
        },
        label = "StatusTextColor",
    )

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300,
                ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
        horizontalAlignment = Alignment.Start,
    ) {
        // Every item uses the same title and value test tags, so tests have to tell rows apart by
        // the tag passed in through modifier.
        Text(
            text = title,
            modifier = Modifier.testTagAsId("SettingsStatusItemTitle"),
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
        )

        // let runs only for a non-null flag; true or false show the status string, and null shows
        // defaultValue.
        Text(
            text = isActive?.let { stringResource(activeStatusTextId) } ?: defaultValue,
            modifier = Modifier.testTagAsId("SettingsStatusItemValue"),
            color = statusTextColor,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )
    }
}

/**
 * Shows the screen in the connected state with sample price and date strings and a no-op onAction
 * inside one theme wrapper.
 */
@Composable
private fun Tele2SubscriptionSettingsScreenPreview() {
    Tele2AppThemeV3 {
        SubscriptionSettingsScreen(
            uiState =
                SubscriptionSettingsUiState(
                    connectionState = Subscription.ConnectionState.CONNECTED,
                    price = "900 тг/месяц",
                    nextWriteOff = "12 марта 2003 г.",
                ),
            onAction = {},
        )
    }
}

/**
 * Same sample state as the other preview, rendered under a second theme wrapper to compare the two
 * themes.
 */
@Composable
private fun TalreviaSubscriptionSettingsScreenPreview() {
    TalreviaAppThemeV3 {
        SubscriptionSettingsScreen(
            uiState =
                SubscriptionSettingsUiState(
                    connectionState = Subscription.ConnectionState.CONNECTED,
                    price = "900 тг/месяц",
                    nextWriteOff = "12 марта 2003 г.",
                ),
            onAction = {},
        )
    }
}
