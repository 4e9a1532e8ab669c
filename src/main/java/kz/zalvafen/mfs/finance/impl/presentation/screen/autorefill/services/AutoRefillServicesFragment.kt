/*
 * Hosts the auto-refill services Compose screen in a fragment: a view model built from the
 * navigation launcher argument supplies the UI state, and the screen's actions go back to it.
 * One-off effects from the view model become navigation, a save result or a snackbar in
 * handleEffect. Card changes come in on two channels: a picked card through
 * NavigationResultManager becomes OnCardPicked, and any result under the add-card key on the
 * activity's fragment manager becomes OnNewCardAdded.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.services

import android.os.Bundle
import android.view.View
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.AutoRefillNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.AutoRefillSaveResult
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card.AutoRefillPickCardResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AutoRefillServicesFragment : BaseComposeFragment() {

    private val args: AutoRefillServicesFragmentArgs by navArgs()

    /**
     * Resolved lazily, so the launcher argument is read only on first use, after the fragment has
     * its arguments.
     */
    internal val viewModel by viewModel<AutoRefillServicesViewModel> {
        parametersOf(args.launcher)
    }

    /**
     * The navigator is bound to this fragment's NavController, so it can only be resolved once the
     * fragment is attached to a navigation host.
     */
    private val navigator: AutoRefillNavigator by inject {
        parametersOf(findNavController())
    }

    private val navigationResultManager: NavigationResultManager by inject()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here because the listener is tied to viewLifecycleOwner, which exists only
        // after the view is created.
        initAddCardWebViewResultListener()
    }

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()

        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so both subscriptions start once when Content first enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            navigationResultManager
                .observeResult(key = "AUTO_REFILL_PICK_CARD_RESULT_KEY")
                .filterIsInstance<AutoRefillPickCardResult>()
                .onEach { result ->
                    viewModel.action(AutoRefillServicesAction.OnCardPicked(result = result))
                }
                .launchWithLifecycle(viewLifecycleOwner)

            // Effects share the same snackbar host that is passed to the screen below, so
            // snackbars appear in this screen's UI.
            this@AutoRefillServicesFragment.observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        AutoRefillServicesScreen(
            uiState = state.value,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    internal suspend fun handleEffect(
        effect: AutoRefillServicesEffect,
        snackbarHostState: SnackbarHostState,
    ) {
        when (effect) {
            is AutoRefillServicesEffect.OnCloseScreen -> {
                navigator.closeScreen()
            }

            is AutoRefillServicesEffect.BackWithSaveResult -> {
                // The message is resolved to a string with this fragment's resources and sent
                // under the save key before the screen closes.
                navigationResultManager.sendResult(
                    result = AutoRefillSaveResult(message = effect.message.toStringValue(resources)),
                    key = "AUTO_REFILL_SAVE_RESULT_KEY",
                )
                navigator.closeScreen()
            }

            is AutoRefillServicesEffect.ShowSnackbar -> {
                // The snackbar type's name is passed as the action label; this call suspends until
                // the snackbar is dismissed.
                snackbarHostState.showSnackbar(
                    effect.message,
                    effect.snackbarType.name,
                )
            }
        }
    }

    private fun initAddCardWebViewResultListener() {
        // Uses the activity's fragment manager and ignores the result bundle, so any result under
        // this key counts as a new card.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "AUTO_REFILL_ADD_CARD_RESULT_KEY",
            viewLifecycleOwner,
        ) { _, _ -> viewModel.action(AutoRefillServicesAction.OnNewCardAdded) }
    }
}
