/*
 * Shows the detail screen of a roaming service in Compose, driven by a Koin-provided view model
 * that is built from the navigation argument's launcher. The fragment collects the view model's UI
 * state into ServiceDetailScreen and sends user actions back through viewModel.action. One-off
 * effects from the view model become navigation, confirm bottom sheets, browser launches or
 * snackbars. Choices made in those bottom sheets come back through NavigationResultManager under
 * this fragment's simple class name and are passed to the view model as an interception action.
 */
package kz.zalvafen.roaming.impl.presentation.screen.detail

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.MfsRefillExternalNavigator
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.roaming.impl.R
import kz.zalvafen.roaming.impl.presentation.navigation.ServiceDetailNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ServiceDetailFragment : BaseComposeFragment() {

    /**
     * Forced to false; the private setter lets code outside this class read it but not change it.
     */
    override var applyInsets = false
        private set

    private val navigator: ServiceDetailNavigator by inject()

    /**
     * Resolved lazily with the fragment's NavController, so the first access must happen while the
     * fragment is attached to navigation. Here that is the first replenish-balance effect.
     */
    private val mfsNavigator: MfsRefillExternalNavigator by inject {
        parametersOf(findNavController())
    }

    private val navigationResultManager: NavigationResultManager by inject()

    private val args: ServiceDetailFragmentArgs by navArgs()

    /**
     * The view model takes args.launcher as its parameter, so the navigation arguments must be
     * available the first time Content reads viewModel.
     */
    private val viewModel by viewModel<ServiceDetailViewModel> {
        parametersOf(args.launcher)
    }

    @Composable
    override fun Content() {
        val state: ServiceDetailUiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Runs once when Content enters composition. The result subscription goes first and is
        // launched in its own coroutine tied to viewLifecycleOwner, because collectLatest below
        // suspends for as long as the effect flow lives. With the order swapped, results would
        // never be observed.
        LaunchedEffect(Unit) {
            navigationResultManager.observeResult(
                key = ServiceDetailFragment::class.java.simpleName
            ).onEach {
                viewModel.action(ServiceDetailAction.OnInterceptionNavigationResult(it))
            }.launchWithLifecycle(viewLifecycleOwner)

            // collectLatest cancels handling of the previous effect when a new one arrives. For
            // example, a snackbar still suspended in showSnackbar is dropped when the next effect
            // comes.
            viewModel.effect.collectLatest { effect ->
                handleEffect(
                    effect = effect,
                    snackbarHostState = snackbarHostState
                )
            }
        }

        ServiceDetailScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    private suspend fun handleEffect(
        effect: ServiceDetailEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            ServiceDetailEffect.BackToPreviousPage -> navigator.closeScreen()
            ServiceDetailEffect.OpenDiscountCountries -> navigator.openDiscountCountries()
            ServiceDetailEffect.OpenReplenishBalanceBottomSheet -> mfsNavigator.openMfsRefillBalance(R.id.serviceDetailFragment)
            is ServiceDetailEffect.OpenReplenishBalanceErrorBottomSheet -> {
                // The navigationFragmentKey matches the key observed above, so the sheet's result
                // returns to this screen. The secondary button always shows the fixed cancel
                // string here, whereas the connection sheet below takes both button texts from the
                // effect.
                navigator.showServiceDetailConfirmBottomSheet(
                    title = effect.title,
                    description = effect.description,
                    primaryButtonText = effect.buttonText,
                    secondaryButtonText = getString(R.string.roaming_cancel),
                    action = effect.buttonAction,
                    navigationFragmentKey = ServiceDetailFragment::class.java.simpleName,
                )
            }
            is ServiceDetailEffect.OpenBrowser -> navigator.openBrowser(
                browserLauncher = BrowserLauncher(
                    title = effect.title.orEmpty(),
                    url = effect.url
                )
            )
            is ServiceDetailEffect.OpenServiceConnectionConfirmBottomSheet -> {
                navigator.showServiceDetailConfirmBottomSheet(
                    title = effect.title,
                    description = effect.description,
                    primaryButtonText = effect.primaryButtonText,
                    secondaryButtonText = effect.secondaryButtonText,
                    action = effect.action,
                    navigationFragmentKey = ServiceDetailFragment::class.java.simpleName
                )
            }

            is ServiceDetailEffect.ShowSnackbar -> {
                // The message is resolved against this fragment's resources. The actionLabel
                // carries the snackbar type's enum constant name instead of display text.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }

            is ServiceDetailEffect.OpenResult -> {
                navigator.openResult(
                    launcher = effect.launcher
                )
            }
        }
    }
}
