/*
 * Button action handed back by navigateBackWithResult to the screen below.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.navigation

internal data class EcosystemSubNavigationResult(
    val buttonAction: String
)
