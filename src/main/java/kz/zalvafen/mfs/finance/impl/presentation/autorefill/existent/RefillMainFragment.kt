/*
 * Hosts the auto-refill main screen in Compose and wires its view model to navigation and result
 * channels. UI state drives RefillMainScreen, user actions go to viewModel.action, and one-off
 * effects become navigation, a confirmation dialog or a snackbar. Dialog results return through
 * NavigationResultManager under the fragment tag, and add-card results return as activity-level
 * fragment results under the request key; both become view model actions.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.existent

import android.os.Bundle
import android.view.View
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher
import kz.zalvafen.mfs.finance.impl.presentation.model.confirm.ConfirmationData
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RefillMainFragment : BaseComposeFragment() {

    private val args: RefillMainFragmentArgs by navArgs()
    private val viewModel: RefillMainViewModel by viewModel { parametersOf(args.launcher) }

    private val navigator: RefillNavigator by inject {
        // The navigator needs the NavController and the child fragment manager, and is resolved
        // lazily on first use.
        parametersOf(findNavController(), childFragmentManager)
    }
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // The Unit key runs this block once while Content is composed. The result listener starts
        // first because collectLatest never returns while collecting, so any later line would not
        // run.
        LaunchedEffect(Unit) {
            initResultListener()
            // collectLatest cancels an unfinished handler when a new effect arrives; for example,
            // a snackbar still waiting in showSnackbar is abandoned if a navigation effect
            // follows.
            viewModel.effect.collectLatest { handleEffect(it, snackbarHostState) }
        }

        RefillMainScreen(
            uiState = uiState.value,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    private suspend fun handleEffect(
        effect: RefillMainEffect,
        snackbarHostState: SnackbarHostState
    ) {
        // The add-card web view receives the request key so its result reaches
        // initAddCardWebViewListener.
        when (effect) {
            is RefillMainEffect.NavigateTo -> navigator.navigate(effect.refillNavigation)
            is RefillMainEffect.ShowConfirmationDialog -> showConfirmationDialog(
                effect.confirmationData
            )
            is RefillMainEffect.OpenAddCardWebView -> navigator.navigate(
                RefillNavigation.ToAddCardWebViewPage(
                    effect.link,
                    REFILL_MAIN_ADD_CARD_REQUEST_KEY
                )
            )
            is RefillMainEffect.ShowSnackbar -> {
                // The message is resolved against this fragment's resources, and the snackbar
                // type's name is passed as the action label.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAddCardWebViewListener()
    }

    private fun showConfirmationDialog(confirmationData: ConfirmationData) {
        val launcher = ConfirmLauncher(
            REFILL_MAIN_FRAGMENT_TAG,
            confirmationData
        )
        // The tag inside the launcher is the one initResultListener observes, so the dialog's
        // answer returns as OnNavigationResult.
        navigator.navigate(RefillNavigation.ToConfirmDialog(launcher))
    }

    private fun initAddCardWebViewListener() {
        // The result bundle is ignored: any result under the key counts as a new card. Binding to
        // viewLifecycleOwner removes the listener when the view is destroyed.
        requireActivity().supportFragmentManager
            .setFragmentResultListener(
                REFILL_MAIN_ADD_CARD_REQUEST_KEY,
                viewLifecycleOwner
            ) { _, _ ->
                viewModel.action(RefillMainAction.OnNewCardAdded)
            }
    }

    private fun initResultListener() {
        navigationResultManager.observeResult(REFILL_MAIN_FRAGMENT_TAG)
            .onEach { viewModel.action(RefillMainAction.OnNavigationResult(it)) }
            .launchWithLifecycle(viewLifecycleOwner)
    }

    companion object {
        /**
         * Sender and listener must use the same keys; changing only one side stops results from
         * arriving.
         */
        private const val REFILL_MAIN_FRAGMENT_TAG = "REFILL_MAIN_FRAGMENT_TAG"
        private const val REFILL_MAIN_ADD_CARD_REQUEST_KEY = "REFILL_MAIN_ADD_CARD_REQUEST_KEY"
    }
}
