/*
 * Defines the one-off effects that order details logic emits for the screen to perform: going
 * back, showing a snackbar, or opening another screen through the launcher that each navigation
 * effect carries. Every effect extends DebounceEffect.
 */
package kz.zalvafen.eshop.presentation.screen.order.details

import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.eshop.presentation.screen.common.InfoWebViewLauncher
import kz.zalvafen.esign.api.presentation.screen.device.DeviceEsignLauncher
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher
import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher

public sealed interface OrderDetailsEffect : DebounceEffect {
    /**
     * As a data object it carries no payload. The other effects are plain classes, so two
     * instances holding equal launchers are not equal.
     */
    public data object NavigateBack : OrderDetailsEffect
    public class OpenReceiptWebView(public val launcher: InfoWebViewLauncher) : OrderDetailsEffect
    public class OpenSelectPaymentType(public val launcher: SelectPaymentTypeLauncher) : OrderDetailsEffect
    public class OpenPaymentProcess(public val launcher: PaymentProcessLauncher) : OrderDetailsEffect
    /**
     * The message is a ResourceText rather than a plain string, and it is paired with a
     * SnackbarType.
     */
    public class ShowSnackbar(
        public val message: ResourceText,
        public val snackbarType: SnackbarType,
    ) : OrderDetailsEffect
    /**
     * These three effects all hold a ScoringLauncher, so only the effect class tells which scoring
     * step to open.
     */
    public class NavigateToScoringStatus(public val launcher: ScoringLauncher) : OrderDetailsEffect
    public class NavigateToScoringPayment(public val launcher: ScoringLauncher) : OrderDetailsEffect
    public class NavigateToScoringInit(public val launcher: ScoringLauncher) : OrderDetailsEffect
    /**
     * Signing takes a DeviceEsignLauncher instead of a ScoringLauncher.
     */
    public class NavigateToScoringSigning(public val launcher: DeviceEsignLauncher) : OrderDetailsEffect
    public class OpenPdfViewer(public val launcher: PdfViewerLauncher) : OrderDetailsEffect
}
