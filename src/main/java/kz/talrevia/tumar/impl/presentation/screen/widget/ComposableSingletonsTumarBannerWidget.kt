/*
 * Holds one preview lambda, created once in an internal object, that renders TumarBannerWidget
 * with a banner built from fixed literal strings.
 */
package kz.talrevia.tumar.impl.presentation.screen.widget

import androidx.compose.runtime.Composable
import kz.talrevia.tumar.api.domain.model.TumarBanner

internal object `ComposableSingletons$TumarBannerWidgetKt` {
    internal val tumarBannerWidgetPreview: @Composable () -> Unit =
        @Composable {
            TumarBannerWidget(item = TumarBanner.Banner("image", "title", "subtitle", "action,"),)
        }
}
