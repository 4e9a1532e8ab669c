/*
 * Keeps three composable lambdas as properties of one object. Two of them both render
 * RingtoneArtistScreenPreview, and the third renders LoadingItemWidget as lazy list item content.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.artist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import kz.zalvafen.ringtone.impl.presentation.screen.list.LoadingItemWidget

@Suppress("UnusedReceiverParameter", "ktlint:standard:property-naming")
internal object ComposableSingletonsRingtoneArtistScreenKt {

    val tele2PreviewContent: @Composable () -> Unit = {
        RingtoneArtistScreenPreview()
    }

    val talreviaPreviewContent: @Composable () -> Unit = {
        RingtoneArtistScreenPreview()
    }

    /**
     * The LazyItemScope receiver lets this be used directly as a lazy list item's content, though
     * the body does not touch the scope.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        LoadingItemWidget()
    }
}
