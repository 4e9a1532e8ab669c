/*
 * Two navigation outcomes, forward to the refill page or back.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.nonexistent

internal sealed interface RefillFaqEffect {
    data object NavigateToRefillPage : RefillFaqEffect
    data object NavigateBack : RefillFaqEffect
}
