/*
 * Shows the service operation screen in a bottom sheet and turns its view model's one-off effects
 * into navigation, results for the calling screen, or snackbars. The view model is built from the
 * launcher in the nav args. User actions and results coming back from the error bottom sheet both
 * go into viewModel.action. Success and error outcomes are sent through NavigationResultManager
 * under the ServiceOperationResult class name before the sheet closes.
 */
package kz.zalvafen.service.impl.presentation.screen.operation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.service.api.presentation.screen.operation.ServiceOperationResult
import kz.zalvafen.service.impl.R
import kz.zalvafen.service.impl.presentation.navigation.ServiceOperationNavigator
import kz.zalvafen.service.impl.presentation.screen.bottom.sheet.error.ServiceOperationErrorBottomSheetResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ServiceOperationBottomSheet : BaseBottomSheetComposeFragment() {

    private val args by navArgs<ServiceOperationBottomSheetArgs>()
    /**
     * The launcher from the nav args is the view model's constructor parameter, so the args must
     * be readable when the view model is first used in Content.
     */
    private val viewModel: ServiceOperationViewModel by viewModel {
        parametersOf(args.launcher)
    }

    private val navigator: ServiceOperationNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, this block starts once when Content enters composition; collectLatest
        // then suspends it while effects arrive, so the result observer must be started before
        // that call.
        LaunchedEffect(Unit) {
            // Only results posted under the error sheet's class name are forwarded, each wrapped
            // as OnInterceptionNavigationResult.
            navigationResultManager.observeResult(ServiceOperationErrorBottomSheetResult::class.java.name)
                .onEach { viewModel.action(ServiceOperationAction.OnInterceptionNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest cancels an unfinished handleEffect when a newer effect arrives.
            viewModel.effect.collectLatest { handleEffect(it, snackbarHostState) }
        }
        ServiceOperationScreen(
            uiState = state,
            onAction = { viewModel.action(it) },
            snackbarHostState = snackbarHostState
        )
    }

    private suspend fun handleEffect(
        effect: ServiceOperationEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            is ServiceOperationEffect.CloseScreen -> {
                navigator.closeScreen()
            }

            is ServiceOperationEffect.CloseScreenWithSuccessResult -> {
                // The result is sent before closing, under the ServiceOperationResult class name,
                // the key the caller observes.
                navigationResultManager.sendResult(
                    result = ServiceOperationResult.Success(
                        message = effect.message,
                        type = effect.type
                    ),
                    key = ServiceOperationResult::class.java.name
                )
                navigator.closeScreen()
            }

            is ServiceOperationEffect.CloseScreenWithErrorResult -> {
                navigationResultManager.sendResult(
                    result = ServiceOperationResult.Error(effect.action),
                    key = ServiceOperationResult::class.java.name
                )
                navigator.closeScreen()
            }

            is ServiceOperationEffect.OpenErrorBottomSheet -> {
                navigator.showErrorBottomSheet(effect.operationErrorDvo)
            }

            is ServiceOperationEffect.OpenChangeTariff -> {
                navigator.openChangeTariff()
            }

            is ServiceOperationEffect.OpenBrowser -> {
                // The title comes from this fragment's string resources, and the URL comes from
                // the effect.
                navigator.openBrowser(
                    title = getString(R.string.service_more_details_title),
                    url = effect.url
                )
            }


            is ServiceOperationEffect.ShowSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed, so a new effect cancels
                // it through collectLatest. The message is resolved against this fragment's
                // resources.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }
        }
    }
}
