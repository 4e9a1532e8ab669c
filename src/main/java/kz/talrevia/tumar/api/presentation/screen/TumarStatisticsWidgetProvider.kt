/*
 * Contract for a composable that draws statistics from its configuration and passes a
 * refill-balance request back through a callback.
 */
package kz.talrevia.tumar.api.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.talrevia.tumar.api.domain.model.TumarBanner

interface TumarStatisticsWidgetProvider {
    @Composable
    fun invoke(
        configuration: TumarBanner.Statistics,
        modifier: Modifier,
        onRefillBalance: () -> Unit,
    )
}
