/*
 * Turns a back click into ServiceDetailAction.OnBackPressed and passes it to the supplied action
 * callback.
 */
package kz.talrevia.roaming.impl.service.detail.presentation

private class ServiceDetailScreenBackClick(
    private val onAction: (ServiceDetailAction) -> Unit,
) : () -> Unit {
    override fun invoke() = onBackPressed()

    private fun onBackPressed() {
        onAction(ServiceDetailAction.OnBackPressed)
    }
}
