/*
 * Holds one preview lambda that renders TumarStatisticBannerWidget with a statistics model of
 * literal values and an icon click handler that does nothing.
 */
package kz.talrevia.tumar.impl.presentation.screen.widget

import androidx.compose.runtime.Composable
import kz.talrevia.tumar.api.domain.model.TumarBanner

internal object `ComposableSingletons$TumarStatisticBannerWidgetKt` {
    internal val tumarStatisticBannerWidgetPreview: @Composable () -> Unit =
        @Composable {
            // The model has a single insight with count 0. Its last two positional arguments,
            // "icon" and 523, are passed as given.
            val model = TumarBanner.Statistics(
                "title",
                "subtitle",
                listOf(
                    TumarBanner.Statistics.Insight(
                        title = "title",
                        count = 0,
                        code = "code",
                        description = "description",
                        iconUrl = "iconUrl"
                    )
                ),
                "icon",
                523
            )
            TumarStatisticBannerWidget(item = model, onIconClick = {},)
        }
}
