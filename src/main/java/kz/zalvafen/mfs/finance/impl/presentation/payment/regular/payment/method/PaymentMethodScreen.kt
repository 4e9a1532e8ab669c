/*
 * Renders a scrollable list of payment methods taken from the UI state, marks the selected one
 * with a check icon, and reports taps through one action callback. PaymentMethodScreen wraps
 * Content in a Box with nested-scroll interop, and Content draws the title, one row per method and
 * a cancel button using theme tokens from LocalAppTheme. The screen keeps no state of its own. A
 * row tap sends OnPaymentMethodClicked and the cancel button sends OnClose, so a new selection
 * appears only when the caller passes in a new uiState.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method

import kz.zalvafen.core.ui.compose.list.immutableListOf
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.regular.PaymentMethod
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentMethodType
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
fun PaymentMethodScreen(
    uiState: PaymentMethodUiState,
    onAction: (PaymentMethodAction) -> Unit
) {
    // The interop connection passes Compose nested-scroll events to an enclosing Android View
    // parent, so scrolling the inner column can work together with a View-based container around
    // this screen.
    Box(Modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
        Content(
            uiState,
            onAction
        )
    }
}

@Composable
private fun Content(
    uiState: PaymentMethodUiState,
    onAction: (PaymentMethodAction) -> Unit
) {
    // Modifier order matters here. The background with rounded top corners comes before padding,
    // so the fill also covers the padded area. Padding comes before verticalScroll, so the top and
    // bottom padding stays fixed outside the scrolling viewport instead of scrolling with the
    // rows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = LocalAppTheme.sizing.sizeXS,
                    topEnd = LocalAppTheme.sizing.sizeXS
                )
            )
            .padding(
                top = LocalAppTheme.spacing.paddingL,
                bottom = LocalAppTheme.spacing.paddingM
            )
            .verticalScroll(rememberScrollState())
            .testTagAsId("PaymentMethodScreenColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.mfs_payment_methods),
            modifier = Modifier
                .padding(horizontal = LocalAppTheme.spacing.paddingL)
                .testTagAsId("PaymentMethodScreenTitle"),
            style = LocalAppTheme.typographies.brandH2
        )
        Spacer(modifier = Modifier.size(LocalAppTheme.sizing.sizeM))
        // Rows follow list order and have no keys. The test tag is built from the type name, so
        // two methods with the same type would get the same tag. An empty list shows only the
        // title, the spacers and the cancel button.
        uiState.paymentMethods.forEach { paymentMethod ->
            RightIconWrapper(
                item = DataContentItem(
                    title = paymentMethod.label,
                    value = paymentMethod.value
                ),
                modifier = Modifier
                    .clickableRipple {
                        // The whole PaymentMethod object is sent, and the caller decides what
                        // selecting it means.
                        onAction(PaymentMethodAction.OnPaymentMethodClicked(paymentMethod))
                    }
                    .testTagAsId("PaymentMethodScreenRightIconWrapper${paymentMethod.type.name}"),
                startContent = { startContent ->
                    // Remote logo when a link is present, local wallet icon otherwise
                    startContent.Icon(
                        painter = if (paymentMethod.imageLink.isNotEmpty()) {
                            // Coil loads the image asynchronously, so the icon area may be empty
                            // until the image has loaded.
                            rememberAsyncImagePainter(
                                model = paymentMethod.imageLink
                            )
                        } else {
                            painterResource(id = R.drawable.ic_mfs_wallet_outlined)
                        }
                    )
                },
                rightIcon = {
                    if (paymentMethod == uiState.selectedPaymentMethod) {
                        // The selection is compared with ==, so PaymentMethod's equals decides the
                        // match. A null selectedPaymentMethod marks no row, and every row that
                        // compares equal gets the check icon.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_mfs_done_green)
                        )
                    }
                }
            )
        }
        Spacer(modifier = Modifier.size(LocalAppTheme.sizing.sizeM))
        // Cancel only emits OnClose and does not touch the selection.
        MainButton(
            text = stringResource(id = R.string.mfs_cancel),
            onClick = { onAction(PaymentMethodAction.OnClose) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppTheme.spacing.paddingL)
                .testTagAsId("PaymentMethodScreenCancelButton"),
            type = MainButtonType.Secondary
        )
    }
}

@Preview(
    showBackground = true
)
@Composable
private fun Tele2PaymentMethodScreenPreview() {
    Tele2AppTheme {
        // Both sample methods have an empty imageLink, so both rows fall back to the local wallet
        // drawable. The selection is null, so no row shows the check icon.
        PaymentMethodScreen(
            uiState = PaymentMethodUiState(
                paymentMethods = immutableListOf(
                    PaymentMethod(
                        label = "Speed app",
                        value = "Speed app",
                        imageLink = "",
                        type = PaymentMethodType.PHONE_BALANCE
                    ),
                    PaymentMethod(
                        label = "MBank",
                        value = "MBank",
                        imageLink = "",
                        type = PaymentMethodType.CARD
                    ),
                ),
                selectedPaymentMethod = null
            ),
            onAction = {}
        )
    }
}
