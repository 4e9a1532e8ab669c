/*
 * Hosts the Compose screen for setting up a refill by tariff, linking a screen-level view model to
 * navigation and to a view model shared with the rest of the refill flow. On first composition it
 * registers listeners for navigation results, the add-card web view result and the shared card
 * list, and each one forwards what it receives to the screen view model as an action. It then
 * collects one-off effects and turns them into snackbars or navigation. The pick-card, phone and
 * confirm destinations are launched with one request key, and the add-card web view reports back
 * under a separate key.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.tariff

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.common.presentation.model.card.CardUi
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.RefillSharedViewModel
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.phone.SelectPhoneLauncher
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher
import kz.zalvafen.mfs.finance.impl.presentation.confirm.factory.CardConfirmationDataFactory
import kz.zalvafen.mfs.finance.impl.presentation.model.confirm.CardConfirmationType
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class RefillByTariffFragment : BaseComposeFragment() {

    private val sharedViewModel: RefillSharedViewModel by sharedViewModel()
    /**
     * The launcher is built from the shared view model's destination id and inclusive flag, so the
     * shared view model is resolved first whenever this lazy delegate is read.
     */
    private val viewModel: RefillByTariffViewModel by viewModel {
        parametersOf(RefillByTariffLauncher(sharedViewModel.destinationId, sharedViewModel.inclusive))
    }
    /**
     * findNavController needs the fragment to sit in a navigation host, so this delegate must not
     * be read before the fragment is attached there.
     */
    private val navigator: RefillNavigator by inject { parametersOf(findNavController()) }
    private val confirmationDataFactory: CardConfirmationDataFactory by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so this runs once while the content stays composed. The listeners are
        // registered before collecting effects because collectLatest suspends for as long as the
        // effect flow is active, and code placed after it would not run.
        LaunchedEffect(Unit) {
            initPickCardResultListener()
            initAddCardWebViewListener()
            startObserving()

            // collectLatest cancels the handling of an earlier effect when a new one arrives, so a
            // showSnackbar call that is still suspended is cancelled by the next effect.
            viewModel.effect.collectLatest {
                handleEffect(it, snackbarHostState)
            }
        }

        RefillByTariffScreen(
            state = state,
            snackbarHostState = snackbarHostState,
            onAction = viewModel::action
        )
    }

    /**
     * Only the ShowSnackbar branch suspends. The snackbar type's enum name is passed as the action
     * label, not a user-facing string.
     */
    private suspend fun handleEffect(effect: RefillByTariffEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is RefillByTariffEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources),
                actionLabel = effect.snackbarType.name
            )
            is RefillByTariffEffect.OpenResultPage ->
                navigator.navigate(RefillNavigation.ToResultPage(effect.launcher))
            is RefillByTariffEffect.OpenSelectPhonePage -> openSelectPhonePage(effect)
            is RefillByTariffEffect.OpenPickCardPage -> openPickCardPage(effect.cards)
            is RefillByTariffEffect.OpenAddCardWebViewPage -> openAddCardWebViewPage(effect.link)
            is RefillByTariffEffect.OpenAddNewCardConfirmDialog -> openAddNewCardConfirmDialog()
        }
    }

    private fun initPickCardResultListener() {
        // Tied to viewLifecycleOwner, so results stop being forwarded once the view is destroyed
        // and are observed again with the next view.
        navigationResultManager
            .observeResult(REFILL_BY_TARIFF_TAG)
            .onEach { viewModel.action(RefillByTariffAction.OnNavigationResult(it)) }
            .launchWithLifecycle(viewLifecycleOwner)
    }

    private fun initAddCardWebViewListener() = with(requireActivity()) {
        // Registered on the activity's fragment manager, so the web view page must set its result
        // there under the same key. Only the arrival of a result matters, because the key and
        // bundle are ignored.
        supportFragmentManager.setFragmentResultListener(
            REFILL_BY_TARIFF_ADD_CARD_REQUEST_KEY,
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.action(RefillByTariffAction.NewCardAdded)
        }
    }

    private fun startObserving() = with(sharedViewModel) {
        // LiveData hands over the current list when the observer attaches and then each later
        // change, and every one becomes a CardListAdded action.
        cards.observe(viewLifecycleOwner) {
            viewModel.action(RefillByTariffAction.CardListAdded(it))
        }
    }

    private fun openAddNewCardConfirmDialog() = confirmationDataFactory
        .getConfirmationData(CardConfirmationType.AddCard)
        .let {
            RefillNavigation.ToConfirmDialog(
                launcher = ConfirmLauncher(
                    requestKey = REFILL_BY_TARIFF_TAG,
                    confirmationData = it
                )
            )
        }
        .let(navigator::navigate)

    private fun openAddCardWebViewPage(link: String) {
        navigator.navigate(
            RefillNavigation.ToAddCardWebViewPage(link, REFILL_BY_TARIFF_ADD_CARD_REQUEST_KEY)
        )
    }

    private fun openPickCardPage(cards: List<CardUi>) {
        navigator.navigate(RefillNavigation.ToPickCard(cards, REFILL_BY_TARIFF_TAG))
    }

    private fun openSelectPhonePage(effect: RefillByTariffEffect.OpenSelectPhonePage) {
        val launcher = SelectPhoneLauncher(
            requestKey = REFILL_BY_TARIFF_TAG,
            selectedPhone = effect.selectedPhone,
            connectedPhonesDvo = effect.connectedPhonesDvo
        )
        navigator.navigate(RefillNavigation.ToSelectPhonePage(launcher))
    }

    private companion object {
        /**
         * Used both as the request key passed to destinations and as the key observed in
         * initPickCardResultListener, so the two must match.
         */
        const val REFILL_BY_TARIFF_TAG = "REFILL_BY_TARIFF_TAG"
        const val REFILL_BY_TARIFF_ADD_CARD_REQUEST_KEY = "REFILL_BY_TARIFF_ADD_CARD_REQUEST_KEY"
    }
}
