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
     * Right icon content: taggedRightIcon
     */
    val taggedRightIcon: @Composable RightIconWrapperDefaults.() -> Unit =
        {
            Icon(
                modifier = Modifier.testTagAsId("rightIcon"),
            )
        }

    /**
     * Empty right icon content: emptyRightIcon
     */
    val emptyRightIcon: @Composable RightIconWrapperDefaults.() -> Unit =
        {
        }

    /**
     * Main screen preview content: tele2PreviewContent
     */
    val tele2PreviewContent: @Composable () -> Unit =
        {
            val state: BrokerMainUiState = mockUiState()
            val onAction: (BrokerMainAction) -> Unit = remember { { } }

            BrokerMainScreen(
                state = state,
                onAction = onAction,
            )
        }

    /**
     * Themed preview content: tele2Preview
     */
    val tele2Preview: @Composable () -> Unit =
        {
            Tele2AppTheme(tele2PreviewContent)
        }
}
