/*
 * Adapts the view model to a state callback for tooltip close clicks, forwarding each state to
 * setState.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup

internal class AutoRefillSetupViewModelTooltipCloseFunction(
    private val viewModel: AutoRefillSetupViewModel,
) : (AutoRefillSetupUiState) -> Unit {

    override fun invoke(state: AutoRefillSetupUiState) {
        viewModel.setState(state)
    }
}
