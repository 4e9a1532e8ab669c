/*
 * Immutable state for the trust-gigabytes main screen. By default it starts loading with an empty
 * response, no selected option and the loader hidden, for Tele2. `backgroundColor` derives the
 * screen colour from the operator.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.screen.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.trustgigabytes.impl.domain.model.TrustGigabytesResponse

@Immutable
internal data class TrustGigabytesUiState(
    val operatorType: OperatorType = OperatorType.Tele2,
    val lceState: LCEState = LCEState.Loading,
    val trustGigabytesResponse: TrustGigabytesResponse = TrustGigabytesResponse.getEmpty(),
    val selectedOption: TrustGigabytesResponse.Option? = null,
    val isLoaderVisible: Boolean = false,
) {
    /**
     * This must be read inside composition because it reads the `LocalAppThemeV3` composition
     * local. Tele2 maps to blue and Talrevia to magenta.
     */
    val backgroundColor: Color
        @Composable
        get() =
            when (operatorType) {
                OperatorType.Tele2 -> LocalAppThemeV3.color.coreTeleportColorBlue1
                OperatorType.Talrevia -> LocalAppThemeV3.color.coreTeleportColorMagenta1
            }
}
