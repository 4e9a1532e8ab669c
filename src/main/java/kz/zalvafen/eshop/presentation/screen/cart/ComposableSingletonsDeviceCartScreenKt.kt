/*
 * Holds top-level composable lambdas for the cart widgets' start icons. It also holds a preview
 * that draws the cart screen inside the app theme.
 */
package kz.zalvafen.eshop.presentation.screen.cart

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.cart.PurchaseType
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

// Start-content icons of the cart widgets.
internal val TariffIcon: @Composable BaseDataWidgetDefaults.StartContent.() -> Unit = {
    Icon(painterResource(R.drawable.ic_tariff))
}

/**
 * Each icon lambda uses the StartContent receiver, so it can only be placed in a widget's start
 * slot.
 */
internal val LocationIcon: @Composable BaseDataWidgetDefaults.StartContent.() -> Unit = {
    Icon(painterResource(R.drawable.ic_location))
}

internal val PaymentIcon: @Composable BaseDataWidgetDefaults.StartContent.() -> Unit = {
    Icon(painterResource(R.drawable.ic_payment))
}

@Preview
@Composable
private fun DeviceCartScreenPreview() {
    Tele2AppThemeV3 {
        // The preview passes a sale-type state already in content state and an empty action
        // handler. It shows the loaded layout, and clicks do nothing.
        DeviceCartScreen(
            DeviceCartUiState(
                purchaseType = PurchaseType.SALE,
                lceState = LCEState.Content
            ),
            {}
        )
    }
}
