/*
 * Contract for a composable, called like a function, that takes no input.
 */
package kz.zalvafen.result.api.presentation.widget

import androidx.compose.runtime.Composable

interface BannerShimmerWidgetProvider {

    @Composable
    operator fun invoke()
}
