/*
 * Holds composable lambdas for a sample main page. screenContent builds a fixed Tele2 state with a
 * phone number and balance. It renders MainPageScreen with operations in the content state and
 * no-op callbacks. themedScreen wraps that content in Tele2AppTheme and reads screenContent each
 * time it composes, so reassigning screenContent changes what the themed wrapper shows.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.finance.impl.presentation.compose.widget.MainPageItemLoadingWidget
import kz.zalvafen.mfs.finance.impl.presentation.main.operations.OperationUiState
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

object ComposableSingletonsMainPageScreenKt {
    /**
     * Shows the single-item loading placeholder without any theme wrapper.
     */
    var loadingItem: @Composable () -> Unit = {
        MainPageItemLoadingWidget()
    }

    var screenContent: @Composable () -> Unit = {
        val tele2MainPageState = MainPageUiState(
            operatorType = OperatorType.Tele2,
            phoneNumber = "+7 (700) 123 45 67",
            balance = "53 432,05"
        )

        MainPageScreen(
            mainPageUiState = tele2MainPageState,
            operationUiState = OperationUiState(lceState = LCEState.Content),
            onAction = {},
            onItemAction = {}
        )
    }

    var themedScreen: @Composable () -> Unit = {
        Tele2AppTheme(screenContent)
    }
}
