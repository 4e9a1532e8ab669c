/*
 * Makes the internal banner composable available through the public provider interface, so callers
 * outside the implementation package can draw the banner by invoking the provider without
 * referencing the widget directly.
 */
package kz.zalvafen.gamification.asyq.impl.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.zalvafen.gamification.asyq.api.presentation.model.banner.AsyqBannerDvo
import kz.zalvafen.gamification.asyq.api.presentation.widget.AsyqBannerWidgetProvider
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqBannerWidget

internal object AsyqBannerWidgetProviderImpl : AsyqBannerWidgetProvider {

    @Composable
    override fun invoke(
        data: AsyqBannerDvo,
        errorText: String,
        onBannerClick: (AsyqBannerDvo) -> Unit,
        onErrorRepeatClick: () -> Unit,
        modifier: Modifier,
    ) {
        // Every argument, the modifier included, is passed through unchanged, so layout, click
        // handling and error display are decided entirely by the widget.
        AsyqBannerWidget(
            data = data,
            errorText = errorText,
            onBannerClick = onBannerClick,
            onErrorRepeatClick = onErrorRepeatClick,
            modifier = modifier
        )
    }
}
