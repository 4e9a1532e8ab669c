/*
 * Asks the host to show the tooltip and calls back once it is dismissed.
 */
package kz.zalvafen.onboarding.api.presentation.listener

public interface TooltipListener {
    public fun showForMeTooltip(onDismissListener: () -> Unit)
}
