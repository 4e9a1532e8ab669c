package kz.zalvafen.trustgigabytes.impl.presentation.screen.confirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.mfs.common.presentation.model.button.ButtonDvo
import kz.zalvafen.trustgigabytes.impl.presentation.model.TrustGigabytesConfirmBottomSheetDvo

/**
 * Composable content showing the confirm screen with sample data.
 */
internal object ComposableSingletonsConfirmTrustGigabytesScreenKt {
  /**
   * Renders the screen with fixed sample values: one primary native button, a single detail row,
   * amount "1500" and gigabytes "4 GB". The action handler is a no-op kept in remember, so the
   * same lambda instance survives recomposition.
   */
  internal val confirmTrustGigabytesScreenPreview: @Composable () -> Unit = {
    ConfirmTrustGigabytesScreen(
        uiState = ConfirmTrustGigabytesUiState(
            bottomSheet = TrustGigabytesConfirmBottomSheetDvo(
                buttons = listOf(
                    ButtonDvo(
                        title = "Подключить",
                        action = String.empty,
                        type = Button.Type.PRIMARY,
                        actionType = Button.ActionType.NATIVE
                    )
                ),
                details = listOf(
                    TrustGigabytesConfirmBottomSheetDvo.DetailDvo(
                        "Сумма"
                    )
                ),
                title = "Доверительные гигабайты"
            ),
            amount = "1500",
            gigabytes = "4 GB"
        ),
        onAction = remember { { } }
    )
  }
}
