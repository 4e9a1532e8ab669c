/*
 * Contract for a composable that draws one banner from its configuration, placed by the caller's
 * modifier.
 */
package kz.talrevia.tumar.api.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.talrevia.tumar.api.domain.model.TumarBanner

interface TumarBannerWidgetProvider {
    @Composable
    fun invoke(
        configuration: TumarBanner.Banner,
        modifier: Modifier,
    )
}
