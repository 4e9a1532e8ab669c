/*
 * Holds a parameterless composable lambda, created once with the object, that draws
 * ReceiptItemWidget using literal title and value strings and non-bold text.
 */
package kz.zalvafen.eshop.presentation.screen.cart.widget

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.eshop.presentation.widget.ReceiptItemWidget

/**
 * Sample content that shows a [ReceiptItemWidget] with placeholder texts.
 */
object ComposableSingletonsDeviceCartPriceItemWidgetKt {
    internal val receiptItemPreview: @Composable () -> Unit = {
        ReceiptItemWidget(
            title = ResourceText.String("title"),
            value = ResourceText.String("value"),
            isBold = false,
        )
    }
}
