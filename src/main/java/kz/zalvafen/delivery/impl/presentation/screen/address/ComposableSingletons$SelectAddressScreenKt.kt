/*
 * Builds two composable lambdas once, in the object's init block, so SelectAddressScreen can hand
 * over the same instances each time instead of new ones. One draws a small location icon with no
 * background, tinted with the theme's accent color and test-tagged. The other renders
 * SelectAddressLoadingContent. Both follow one pattern: record source information, skip the body
 * when the changed flags and the composer allow it, and otherwise run it between optional trace
 * start and end calls.
 */
package kz.zalvafen.delivery.impl.presentation.screen.address

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.delivery.impl.R

// Cached composable lambdas used by SelectAddressScreen.
@Suppress("ObjectPropertyName", "UNCHECKED_CAST")
internal object `ComposableSingletons$SelectAddressScreenKt` {
    /**
     * Assigned only in init; the private setter keeps other code from replacing it.
     */
    internal lateinit var locationIcon: Function3<BaseDataWidgetDefaults.StartContent, Composer, Int, Unit>
        private set

    /**
     * Takes only the composer and flags, having no content parameter, so it uses a simpler skip
     * check than locationIcon.
     */
    internal lateinit var loadingContent: Function2<Composer, Int, Unit>
        private set

    init {
        // This key also appears in traceEventStart and in its trace name; change all three
        // together.
        locationIcon = composableLambdaInstance(
            -1324331443, false
        ) { startContent: BaseDataWidgetDefaults.StartContent, composer: Composer, changed: Int ->
            sourceInformation(composer, "C161@6888L44,165@7181L5,160@6838L536:SelectAddressScreen.kt#r2akbg")
            // Skips the body only when the changed flags mark the input unchanged and the composer
            // is currently skipping; otherwise it redraws the icon.
            if (changed and 0x11 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // traceEventEnd below sits behind the same check, so start and end stay paired
                // while tracing state is constant.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1324331443,
                        changed,
                        -1,
                        "kz.zalvafen.delivery.impl.presentation.screen.address.ComposableSingletons\$SelectAddressScreenKt.lambda\$-1324331443.<anonymous> (SelectAddressScreen.kt:160)"
                    )
                }
                // Loads the drawable through the composer, so it is remembered across
                // recompositions.
                val painter: Painter = painterResource(R.drawable.ic_location, composer, 0)
                val background = IconBackground.NoBackground(NoBackgroundIconSize.Small)
                // The tint is read from LocalAppThemeV3 during composition, so the icon follows
                // theme changes.
                val filter = ColorFilter.tint(
                    LocalAppThemeV3.getColor(composer, LocalAppThemeV3.`$stable`).iconAccentDefault
                )
                // UI tests locate this wrapper by this tag, so renaming it breaks those lookups.
                val modifier = Modifier.testTagAsId("SelectAddressScreenRightIconWrapperStartIcon")
                IconWidget(painter, background, modifier, null, filter, null, false, composer, 384, 104)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function3<BaseDataWidgetDefaults.StartContent, Composer, Int, Unit>
        loadingContent = composableLambdaInstance(
            681726360, false
        ) { composer: Composer, changed: Int ->
            sourceInformation(composer, "C132@5511L29:SelectAddressScreen.kt#r2akbg")
            // Uses its own mask because this lambda has no leading parameter; the body is skipped
            // only under the same skipping condition as above.
            if (changed and 3 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        681726360,
                        changed,
                        -1,
                        "kz.zalvafen.delivery.impl.presentation.screen.address.ComposableSingletons\$SelectAddressScreenKt.lambda\$681726360.<anonymous> (SelectAddressScreen.kt:132)"
                    )
                }
                // Delegates all drawing to SelectAddressLoadingContent, passing zero changed
                // flags.
                SelectAddressLoadingContent(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>
    }
}
