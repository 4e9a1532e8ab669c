/*
 * Declares a composable renderer that a caller invokes as provider(banner, modifier) to draw one
 * AlgaBanner.
 */
package kz.talrevia.alga.api.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.alga.api.domain.model.banner.AlgaBanner

interface AlgaBannerWidgetProvider {

    @Composable
    operator fun invoke(
        banner: AlgaBanner,
        modifier: Modifier,
    )
}
