package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Shared composable lambdas used by the broker main screen.
 */
@Suppress("ktlint:standard:property-naming", "ktlint:standard:function-naming")
internal object ComposableSingletonsBrokerMainScreenKt {
    /**
     * Right icon content: lambda-1
     */
    val `lambda-1`: @Composable RightIconWrapperDefaults.() -> Unit =
        {
            Icon(
                modifier = Modifier.testTagAsId("rightIcon"),
            )
        }

    /**
     * Empty right icon content: lambda-2
     */
    val `lambda-2`: @Composable RightIconWrapperDefaults.() -> Unit =
        {
        }

    /**
     * Main screen preview content: lambda-3
     */
    val `lambda-3`: @Composable () -> Unit =
        {
            val state: BrokerMainUiState = mockUiState()
            val onAction: (BrokerMainAction) -> Unit = remember { { } }

            BrokerMainScreen(
                state = state,
                onAction = onAction,
            )
        }

    /**
     * Themed preview content: lambda-4
     */
    val `lambda-4`: @Composable () -> Unit =
        {
            Tele2AppTheme(`lambda-3`)
        }
}
