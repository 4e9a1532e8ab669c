/*
 * Holds prebuilt composable lambdas for the collapsed player scaffold: rewind and forward icons
 * drawn from drawable resources, banner content that calls Data on the BannerWrapperDefaults
 * receiver, and a renderer that turns Material SnackbarData into a SnackbarWidget. Because they
 * are vals of an object, every caller receives the same lambda instance.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.player.collapsed

import androidx.compose.material.Icon
import androidx.compose.material.SnackbarData
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import kz.zalvafen.calllogs.impl.R
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarAction
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId

internal object ComposableSingletonsCollapsedPlayerScaffold {

    /**
     * A null contentDescription leaves the icon out of accessibility announcements; the forward
     * icon below is set up the same way.
     */
    internal val rewindIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_forwart_left),
            contentDescription = null
        )
    }

    internal val forwardIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_forwart_right),
            contentDescription = null
        )
    }

    internal val bannerData: @Composable BannerWrapperDefaults.() -> Unit = {
        Data()
    }

    /**
     * The close icon's click handler is remembered per snackbarData, so it is rebuilt only when a
     * different snackbar is shown, and it calls performAction on that snackbar. A null action
     * label falls back to SnackbarType.Error. A non-null label must exactly equal a constant name,
     * because enum valueOf throws IllegalArgumentException otherwise.
     */
    internal val snackbar: @Composable (SnackbarData) -> Unit = { snackbarData: SnackbarData ->
        val action = SnackbarAction.Icon(
            painter = rememberVectorPainter(Icons.Default.Close),
            onClick = remember(snackbarData) { { snackbarData.performAction() } }
        )

        SnackbarWidget(
            action = action,
            // The action label carries the snackbar type name
            type = snackbarData.actionLabel
                ?.let { SnackbarType.valueOf(it) }
                ?: SnackbarType.Error,
            message = snackbarData.message,
            modifier = Modifier.testTagAsId(
                tag = "CollapsedPlayerSnackbarWidget"
            )
        )
    }

}
