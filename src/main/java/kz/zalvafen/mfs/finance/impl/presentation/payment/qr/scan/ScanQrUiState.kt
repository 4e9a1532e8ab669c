/*
 * Holds the scan screen's load state, which starts as `Loading`.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.scan

import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class ScanQrUiState(
    val lceState: LCEState = LCEState.Loading
)
