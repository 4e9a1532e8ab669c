/*
 * Hosts the auto-refill-by-balance screen as a Compose fragment. It forwards user actions to its
 * view model and turns the view model's one-shot effects into navigation, snackbars or a system
 * contact pick. Input comes back by three routes, and each becomes a RefillByBalanceAction:
 * results keyed by REFILL_BY_BALANCE_TAG through NavigationResultManager, the add-card web view's
 * fragment result under its own key, and the contact pick's activity result. The shared view model
 * supplies card lists and the destination settings for this screen's launcher. Listeners are bound
 * to viewLifecycleOwner, so they are registered only once the view exists.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.balance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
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
import kz.zalvafen.mfs.finance.impl.presentation.common.ContactPicker
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher
import kz.zalvafen.mfs.finance.impl.presentation.confirm.factory.CardConfirmationDataFactory
import kz.zalvafen.mfs.finance.impl.presentation.model.confirm.CardConfirmationType
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigator
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class RefillByBalanceFragment : BaseComposeFragment() {

    /**
     * Resolved lazily, so requireContext runs on first use and needs the fragment to be attached
     * by then.
     */
    private val contactPicker: ContactPicker by inject { parametersOf(requireContext()) }

    private val navigator: RefillNavigator by inject { parametersOf(findNavController()) }

    private val sharedViewModel: RefillSharedViewModel by sharedViewModel()

    /**
     * The launcher reads destinationId and inclusive from the shared view model once, when this
     * view model is first created.
     */
    private val viewModel: RefillByBalanceViewModel by viewModel {
        parametersOf(
            RefillByBalanceLauncher(
                destinationId = sharedViewModel.destinationId,
                inclusive = sharedViewModel.inclusive
            )
        )
    }

    private val confirmationDataFactory: CardConfirmationDataFactory by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so it runs once while Content stays in composition. collectLatest cancels
        // an unfinished handler, such as a snackbar still showing, when a newer effect arrives.
        LaunchedEffect(Unit) {
            initResultListener()
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        RefillByBalanceScreen(
            uiState = uiState,
            snackbarHostState = snackbarHostState,
            onAction = viewModel::action
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListeners()
        initAddCardWebViewListener()
    }

    /**
     * Suspends because showSnackbar waits until the snackbar is dismissed or its action is taken.
     * The snackbar type's enum name is passed as the action label.
     */
    private suspend fun handleEffect(effect: RefillByBalanceEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is RefillByBalanceEffect.AddCardWebViewPage -> onAddCardLinkFetched(effect.link)
            is RefillByBalanceEffect.OpenAddNewCardConfirmDialog -> onOpenAddNewCardConfirmDialog()
            is RefillByBalanceEffect.OpenPickCardPage -> onOpenPickCardPage(effect.cards)
            is RefillByBalanceEffect.OpenResultPage -> onOpenResultPage(effect.launcher)
            is RefillByBalanceEffect.Back -> navigator.navigate(RefillNavigation.Back)
            is RefillByBalanceEffect.OpenContactPicker -> openContactPicker()
            is RefillByBalanceEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources),
                actionLabel = effect.snackbarType.name
            )
        }
    }

    /**
     * Results from the card picker and the confirm dialog share this key, so both reach the view
     * model as OnNavigationResult.
     */
    private fun initResultListener() {
        navigationResultManager
            .observeResult(key = REFILL_BY_BALANCE_TAG)
            .onEach { result -> viewModel.action(RefillByBalanceAction.OnNavigationResult(result)) }
            .launchWithLifecycle(viewLifecycleOwner)
    }

    /**
     * Observes the shared card list rather than any click, and hands each emission to the view
     * model.
     */
    private fun initClickListeners() {
        sharedViewModel.cards.observe(viewLifecycleOwner) { cards ->
            viewModel.action(RefillByBalanceAction.CardListAdded(cards))
        }
    }

    /**
     * The request key routes the chosen card back through initResultListener.
     */
    private fun onOpenPickCardPage(cards: List<CardUi>) {
        navigator.navigate(
            RefillNavigation.ToPickCard(
                cards = cards,
                requestKey = REFILL_BY_BALANCE_TAG
            )
        )
    }

    private fun onOpenResultPage(resultLauncher: ResultLauncher) {
        navigator.navigate(RefillNavigation.ToResultPage(resultLauncher))
    }

    /**
     * Uses the same tag as the card picker, so the dialog's answer also arrives through
     * initResultListener.
     */
    private fun onOpenAddNewCardConfirmDialog() {
        val confirmationData = confirmationDataFactory.getConfirmationData(CardConfirmationType.AddCard)
        val launcher = ConfirmLauncher(
            requestKey = REFILL_BY_BALANCE_TAG,
            confirmationData = confirmationData
        )
        navigator.navigate(RefillNavigation.ToConfirmDialog(launcher))
    }

    /**
     * Uses a separate key, which initAddCardWebViewListener handles instead of the navigation
     * result flow.
     */
    private fun onAddCardLinkFetched(link: String) {
        navigator.navigate(
            RefillNavigation.ToAddCardWebViewPage(
            requestKey = REFILL_BY_BALANCE_ADD_CARD_REQUEST_KEY,
            link = link
        ))
    }

    private fun openContactPicker() {
        // Setting the phone content type limits the pick to phone-number entries.
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI).apply {
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }
        // Request code of the contact pick
        startActivityForResult(intent, 5)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled result is ignored. Any other result hands data to the contact picker
        // whatever the request code, and the phone passed on may be null.
        if (resultCode == Activity.RESULT_CANCELED) return else {
            val phoneNumber = contactPicker.getPhoneWithoutCountryCodeOrNull(data)
            viewModel.action(RefillByBalanceAction.DataInput.PhoneInput(phoneNumber))
        }
    }

    private fun initAddCardWebViewListener() {
        // Registered on the activity's fragment manager, so the web view page must set its result
        // there. The result bundle is ignored, and only its arrival signals that a card was added.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            REFILL_BY_BALANCE_ADD_CARD_REQUEST_KEY,
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.action(RefillByBalanceAction.NewCardAdded)
        }
    }

    /**
     * The two keys keep the add-card web view result separate from the picker and confirm-dialog
     * results.
     */
    companion object {
        private const val REFILL_BY_BALANCE_ADD_CARD_REQUEST_KEY = "REFILL_BY_BALANCE_ADD_CARD_REQUEST_KEY"
        private const val REFILL_BY_BALANCE_TAG = "REFILL_BY_BALANCE_TAG"
    }

}
