/*
 * Holds three reusable composable lambdas as mutable properties of one object: a full-screen
 * shimmer, a shimmer row for lazy lists, and a details-screen preview.
 */
package kz.talrevia.alga.impl.presentation.screen.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kz.talrevia.alga.impl.presentation.widget.shimmer.AlgaHistoryShimmerWidget
import kz.talrevia.alga.impl.presentation.widget.shimmer.AlgaShimmerWidget

// Shared composable lambdas used by the details screen and its preview.
internal object `ComposableSingletons$AlgaDetailsScreenKt` {
    internal var loadingShimmer: @Composable () -> Unit = {
        AlgaShimmerWidget()
    }

    /**
     * The LazyItemScope receiver means it fits only where lazy list item content is expected.
     */
    internal var historyShimmerItem: @Composable LazyItemScope.() -> Unit = {
        AlgaHistoryShimmerWidget()
    }

    /**
     * Renders the screen with a default AlgaDetailsUiState and a handler that ignores every
     * action.
     */
    internal var detailsScreenPreview: @Composable () -> Unit = {
        AlgaDetailsScreen(AlgaDetailsUiState(), {})
    }
}
