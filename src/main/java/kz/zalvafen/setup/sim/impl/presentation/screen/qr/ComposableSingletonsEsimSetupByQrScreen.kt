package kz.zalvafen.setup.sim.impl.presentation.screen.qr

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

// Sample screen content with a placeholder QR payload and a no-op action handler
private val content: @Composable () -> Unit = {
    EsimSetupByQrScreen(
        uiState = EsimSetupByQrUiState(
            operatorType = OperatorType.Tele2,
            esimLpaCode = "random qr code"
        ),
        onAction = { }
    )
};
/**
 * Applies Tele2AppThemeV3 around the sample content, matching the Tele2 operatorType set in its
 * state.
 */
internal val themed: @Composable () -> Unit = {
    Tele2AppThemeV3(content)
};
