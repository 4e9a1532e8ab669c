/*
 * Keeps three composable lambdas as fields of one object, so each is built once and reused on
 * every access.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    /**
     * The LazyItemScope receiver lets it fill a lazy list item slot; it ignores the scope and
     * draws only the loading row.
     */
    val loadingItemLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        LoadingItemWidget()
    }

    val previewLambda: @Composable () -> Unit = @Composable {
        RingtoneListScreenPreview()
    }

    val secondPreviewLambda: @Composable () -> Unit = @Composable {
        RingtoneListScreenPreview()
    }

}
