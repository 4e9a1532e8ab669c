/*
 * One-off effects for the order success screen: a snackbar, going to the main page, or opening the
 * receipt in a web view or PDF viewer.
 */
package kz.zalvafen.eshop.presentation.screen.order.success

import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.eshop.presentation.screen.common.InfoWebViewLauncher

sealed interface OrderSuccessEffect : DebounceEffect {
    /**
     * Not a data class, so equal messages still give distinct effects.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : OrderSuccessEffect

    data object OpenMainPage : OrderSuccessEffect

    class OpenReceiptWebView(
        val launcher: InfoWebViewLauncher
    ) : OrderSuccessEffect

    class OpenPdfViewer(
        val launcher: PdfViewerLauncher
    ) : OrderSuccessEffect
}
