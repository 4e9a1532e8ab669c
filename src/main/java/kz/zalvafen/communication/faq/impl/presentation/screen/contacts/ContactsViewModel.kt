/*
 * Drives the contacts screen. User actions arrive through action, which either emits a one-shot
 * effect (close the screen, or open an intent for a contact) or reloads contacts from the
 * repository. Loading starts as soon as the view model is created and again on refresh. A result
 * replaces the state with content, and a failure keeps the current contacts but swaps the status
 * for a mapped error. State and effects live in the delegated screen controller.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.communication.faq.api.domain.analytics.FaqAnalytics
import kz.zalvafen.communication.faq.impl.domain.handler.CommunicationsErrorHandler
import kz.zalvafen.communication.faq.impl.domain.repository.FaqRepository
import kz.zalvafen.communication.faq.impl.presentation.mapper.ContactDvoMapper
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely

internal class ContactsViewModel(
    private val faqAnalytics: FaqAnalytics,
    private val faqRepository: FaqRepository,
    private val contactDvoMapper: ContactDvoMapper,
    private val communicationsErrorMapper: CommunicationsErrorHandler,
) : ViewModel(), ScreenController<ContactsAction, ContactsUiState, ContactsEffect> by DefaultScreenController(
    initialState = ContactsUiState(contacts = immutableListOf())
) {

    /**
     * Runs on construction, so the first load is already underway when the screen first reads the
     * Loading default.
     */
    init {
        getContacts()
    }

    override fun action(action: ContactsAction) {
        when (action) {
            ContactsAction.OnCloseClicked -> onCloseClicked()
            is ContactsAction.OnContactClicked -> onContactClicked(
                contact = action.contact,
                contactTitle = action.contactTitle
            )
            ContactsAction.OnRefresh -> getContacts()
        }
    }

    private fun onCloseClicked() {
        setEffectSafely(ContactsEffect.CloseScreen)
    }

    private fun onContactClicked(
        contact: String,
        contactTitle: String,
    ) {
        // Analytics is logged before the effect is emitted, so if the analytics call throws, the
        // intent is not opened.
        viewModelScope.launchSafe {
            faqAnalytics.contactPhoneClick(number = contactTitle)
            setEffect(ContactsEffect.OpenIntentAction(contact = contact))
        }
    }

    private fun getContacts() {
        // The error branch reads uiState at failure time, so contacts from an earlier successful
        // load stay while the status becomes Error.
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState(uiState.value.copy(lceState = LCEState.Error(communicationsErrorMapper.map(throwable))))
            },
        ) {
            // The state is taken before the request and updated once the contacts arrive
            val state = uiState.value
            val response = faqRepository.getContacts()
            setState(
                state.copy(
                    lceState = LCEState.Content,
                    contacts = immutableListOf(
                        contactDvoMapper.map(from = response)
                    )
                )
            )
        }
    }
}
