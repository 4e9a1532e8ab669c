/*
 * Holds the contacts screen state, filled once from the launcher's supportContacts at
 * construction, and turns row taps into a one-off OpenBrowser effect carrying the tapped link.
 */
package kz.zalvafen.content.impl.presentation.screen.contacts

import kz.zalvafen.content.api.presentation.screen.contacts.SupportContactsLauncher
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel

internal class SupportContactsViewModel(
    launcher: SupportContactsLauncher
) : DefaultViewModel<SupportContactsAction, SupportContactsUiState, SupportContactsEffect>(
    SupportContactsUiState(supportContacts = immutableListOf(launcher.supportContacts))
) {

    override fun action(action: SupportContactsAction) {
        when (action) {
            is SupportContactsAction.OnSupportContactsClicked -> onSupportContactsClicked(action.link)
        }
    }

    /**
     * The view model opens nothing itself; launching the browser is left to whoever consumes the
     * effect.
     */
    private fun onSupportContactsClicked(url: String) {
        setEffectSafely(SupportContactsEffect.OpenBrowser(link = url))
    }
}
