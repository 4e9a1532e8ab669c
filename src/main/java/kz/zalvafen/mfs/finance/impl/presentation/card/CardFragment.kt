/*
 * Hosts the card screen in Compose and turns the view model's effects into navigation: the
 * add-card web view page, a card deletion confirm dialog, going back, or the refill choice screen.
 * The web view page and the confirm dialog are both launched with the same request key, and two
 * listeners watch that key. A fragment result listener reports a newly added card, and a
 * navigation result flow forwards each result to the view model. UI state is collected with the
 * lifecycle, and user actions go back through viewModel::action.
 */
package kz.zalvafen.mfs.finance.impl.presentation.card

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher
import kz.zalvafen.mfs.finance.impl.presentation.confirm.factory.CardConfirmationDataFactory
import kz.zalvafen.mfs.finance.impl.presentation.model.confirm.CardConfirmationType
import kz.zalvafen.mfs.finance.impl.presentation.navigation.card.CardNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.card.CardNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val REQUEST_KEY = "CARD_FRAGMENT_REQUEST_KEY"

class CardFragment: BaseComposeFragment() {
    private val viewModel: CardViewModel by viewModel()
    /**
     * Injection is lazy, so findNavController runs on first use of the navigator, once the
     * fragment is attached to a navigation host.
     */
    private val navigator: CardNavigator by inject { parametersOf(findNavController()) }
    private val cardConfirmDataFactory: CardConfirmationDataFactory by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here because it binds to viewLifecycleOwner, which only exists once the view
        // is created; the listener is dropped when the view is destroyed.
        initAddCardWebViewListener()
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so the result listener and effect collection start once when Content
        // enters composition, not on each recomposition.
        LaunchedEffect(Unit) {
            initResultListener()
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect)
            }
        }

        CardScreen(
            state,
            viewModel::action
        )
    }

    private fun handleEffect(effect: CardEffect) {
        when (effect) {
            is CardEffect.ShowAddCardWebView -> showAddCardWebViewPage(effect.link)
            is CardEffect.ShowConfirmationDialog -> showConfirmationDialog(effect.cardMask)
            CardEffect.NavigateBack -> navigator.navigate(CardNavigation.Back)
            is CardEffect.OpenRefillChooseScreen -> navigator.navigate(CardNavigation.ToRefillChoosePage(effect.launcher))
        }
    }

    private fun initResultListener() {
        navigationResultManager.observeResult(REQUEST_KEY)
            .onEach { result ->
                viewModel.action(CardAction.OnNavigationResult(result))
            }
            .launchWithLifecycle(viewLifecycleOwner)
    }

    private fun initAddCardWebViewListener() {
        // Uses the activity's fragment manager rather than a child manager, and ignores the key
        // and bundle, so any result posted under REQUEST_KEY is treated as a newly added card.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            REQUEST_KEY,
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.action(CardAction.OnNewCardAdded)
        }
    }

    private fun showAddCardWebViewPage(link: String) {
        navigator.navigate(CardNavigation.ToAddCardWebViewPage(link, REQUEST_KEY))
    }

    private fun showConfirmationDialog(cardMask: String) {
        val confirmationData = cardConfirmDataFactory.getConfirmationData(
            CardConfirmationType.DeleteCard(cardMask)
        )

        // Carries REQUEST_KEY, the same key that initResultListener observes.
        val launcher = ConfirmLauncher(REQUEST_KEY, confirmationData)
        navigator.navigate(CardNavigation.ToConfirmDialog(launcher))
    }
}
