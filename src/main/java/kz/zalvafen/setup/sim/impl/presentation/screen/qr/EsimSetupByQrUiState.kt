/*
 * Holds the state of the QR-based eSIM setup screen: the operator, the LPA code (empty unless one
 * is passed in) and four step-description string resources in display order. The background color
 * is looked up in the current theme when it is read, so it can only be read from composable code.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.qr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.setup.sim.impl.R

@Immutable
internal data class EsimSetupByQrUiState(
    val operatorType: OperatorType,
    val esimLpaCode: String = String.empty,
    val instructions: ImmutableList<Int> = immutableListOf(
        R.string.fragment_esim_setup_first_step_description,
        R.string.fragment_esim_setup_second_step_description,
        R.string.fragment_esim_setup_third_step_description,
        R.string.fragment_esim_setup_fourth_step_description
    )
) {
    val backgroundColor: Color
        /**
         * The when has no else branch, so adding an OperatorType value means adding a color here.
         */
        @Composable get() = when (operatorType) {
            OperatorType.Tele2 -> LocalAppThemeV3.color.backgroundInformativeSecondary
            OperatorType.Talrevia -> LocalAppThemeV3.color.backgroundNegativeSecondary
        }
}
