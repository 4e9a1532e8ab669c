/*
 * Hosts the contacts Compose screen in a fragment and joins it to its view model and navigator.
 * The screen draws the view model's UI state, read with lifecycle awareness, and reports each user
 * action to the view model's action method. Effects from the view model are collected for as long
 * as the content stays composed, and each one becomes a navigator call.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.contacts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.communication.faq.impl.presentation.navigation.FaqNavigator
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ContactsFragment : BaseComposeFragment() {

    private val viewModel: ContactsViewModel by viewModel()
    /**
     * Koin's inject is lazy, so the NavController is only looked up when the first effect uses the
     * navigator, not while the fragment is being created.
     */
    private val navigation: FaqNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // A Unit key starts this collection once when the content enters composition, not again on
        // each recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it) }
        }

        ContactsScreen(
            uiState = uiState,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: ContactsEffect) {
        when (effect) {
            ContactsEffect.CloseScreen -> navigation.closeScreen()
            is ContactsEffect.OpenIntentAction -> navigation.openIntentAction(effect.contact)
        }
    }
}
