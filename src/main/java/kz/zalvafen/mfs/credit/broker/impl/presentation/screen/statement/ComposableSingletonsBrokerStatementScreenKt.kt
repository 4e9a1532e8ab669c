/*
 * Holds two preview lambdas for the statement screen. previewContent renders it with mock state
 * and an action handler that does nothing, and themedPreview wraps that in the app theme.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement

import androidx.compose.runtime.Composable
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

internal object ComposableSingletonsBrokerStatementScreenKt {

    val previewContent: @Composable () -> Unit = @Composable {
        BrokerStatementScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }

    val themedPreview: @Composable () -> Unit = @Composable {

        Tele2AppThemeV3 {

            previewContent()

        }

    }

}
