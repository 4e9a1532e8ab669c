/*
 * Holds three composable lambdas as static fields, so each is created once and shared rather than
 * rebuilt on every use. One renders the my-devices screen with a default state and an action
 * handler that ignores input. Another shows the loading shimmer. The last draws the row's trailing
 * icon.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.devices

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import kz.talrevia.settings.impl.presentation.widget.shimmer.imei.devices.MyDevicesMainPageShimmerWidget
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId

@Suppress(
    "ktlint:standard:class-naming",
    "ktlint:standard:function-naming",
    "ktlint:standard:property-naming",
)
internal object ComposableSingletonsImeiMyDevicesScreenKt {
    /**
     * Default ImeiMyDevicesUiState and a no-op onAction give a standalone render that needs no
     * view model.
     */
    @JvmField
    val screenLambda: @Composable () -> Unit = {
        ImeiMyDevicesScreen(
            uiState = ImeiMyDevicesUiState(),
            onAction = { },
        )
    }

    @JvmField
    val shimmerLambda: @Composable () -> Unit = {
        MyDevicesMainPageShimmerWidget()
    }

    /**
     * It runs with RightIconWrapperDefaults as receiver, draws a small unbacked vertical-dots icon
     * tinted with the theme's secondary icon colour, and exposes a test tag.
     */
    @JvmField
    val rightIconLambda: @Composable RightIconWrapperDefaults.() -> Unit = {
        IconWidget(
            painter = rememberVectorPainter(image = Icons.Default.MoreVert),
            background = IconBackground.NoBackground(
                size = NoBackgroundIconSize.Small,
            ),
            modifier = Modifier.testTagAsId("MyDeviceActionIcon"),
            colorFilter = ColorFilter.tint(color = LocalAppThemeV3.color.iconBaseSecondary),
        )
    }
}
