/*
 * Holds composable lambdas as singleton fields for previews and loading. The preview content
 * builds a fixed sample HistoryDetailsUiState for a payment with three receipt rows and renders
 * HistoryDetailsScreen with it. tele2Preview draws that same content inside Tele2AppTheme.
 * loadingContent shows LoadingContent with a test tag. Each lambda is created once and reused
 * rather than rebuilt on every call.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.presentation.model.history.HistoryDetailsUi
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

object ComposableSingletonsHistoryDetailsScreenKt {

    @JvmField
    val tele2PreviewContent: @Composable () -> Unit = @Composable {
        // Sample values are literal text, while row titles come from string resources, so the
        // preview shows localized labels.
        val data = HistoryDetailsUiState(
            qrCode = "some qr code",
            providerTitle = "Steam",
            accountTitle = "account_name",
            amount = "+ 5 000 ₸",
            amountColor = HistoryDetailsUi.AmountColor.GREEN,
            details = immutableListOf(
                HistoryDetailsUiState.InfoItem(
                    title = ResourceText.Res(R.string.mfs_receipt_id),
                    text = ResourceText.String("4055469")
                ),
                HistoryDetailsUiState.InfoItem(
                    title = ResourceText.Res(R.string.mfs_payment_date),
                    text = ResourceText.String("31.09.2024, 16:40")
                ),
                HistoryDetailsUiState.InfoItem(
                    title = ResourceText.Res(R.string.mfs_ticket_number),
                    text = ResourceText.String("115589")
                )
            ),
            type = HistoryDetailsUi.Type.PAYMENT,
            isOperationSupport = true,
            isOperationFavorite = false,
        )
        // The empty lambda discards whatever the screen passes to its second parameter, so
        // interactions in the preview do nothing.
        HistoryDetailsScreen(data, {})
    }


    @JvmField
    val tele2Preview: @Composable () -> Unit = @Composable {
        // Wrapping in the theme makes its colors and typography available to the content drawn
        // inside it.
        Tele2AppTheme {
            tele2PreviewContent()
        }
    }

    @JvmField
    val loadingContent: @Composable () -> Unit = @Composable {
        // The test tag, applied as an id, lets UI tests find the loading state.
        LoadingContent(
            Modifier.testTagAsId("HistoryDetailsScreenLoadingContent")
        )
    }
}
