/*
 * Keeps one composable lambda for the recipient name loading state in a singleton object, so the
 * same instance is reused rather than built again.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$RecipientNameScreenKt` {
    // Shimmer placeholder shown while the recipient name is loading
    @Suppress("UNCHECKED_CAST")
    internal val loadingShimmer: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1777229168, false, @Composable {
            // The body takes no parameters and captures nothing, which lets the lambda live in a
            // singleton.
            RecipientNameShimmerWidget()
        }) as Function2<Composer, Int, Unit>
}
