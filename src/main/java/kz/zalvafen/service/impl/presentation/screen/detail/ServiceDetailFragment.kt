/*
 * Hosts the service detail screen: the view model's UI state is collected with lifecycle awareness
 * and rendered by ServiceDetailScreen, and user actions go back through viewModel.action. When
 * Content first enters composition, it starts two subscriptions. One merges navigation results
 * from two keys and sends them to the view model as actions. The other turns one-off effects into
 * navigator calls or snackbars. The remembered SnackbarHostState is shared by the screen and the
 * effect handler, so both show messages in the same host.
 */
package kz.zalvafen.service.impl.presentation.screen.detail

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.service.api.presentation.screen.operation.ServiceOperationResult
import kz.zalvafen.service.impl.presentation.navigation.ServiceDetailNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ServiceDetailFragment : BaseComposeFragment() {

    private val args: ServiceDetailFragmentArgs by navArgs()

    override val applyInsets: Boolean = false

    /**
     * The view model gets args.launcher as a Koin parameter, so the navigation argument is read
     * when the view model is first created.
     */
    private val viewModel: ServiceDetailViewModel by viewModel { parametersOf(args.launcher) }

    private val navigator: ServiceDetailNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()

        // remember keeps one host across recompositions; a new host on each pass would lose
        // snackbars queued by handleEffect.
        val snackbarHostState = remember {
            SnackbarHostState()
        }

        // The Unit key makes these subscriptions start once, when Content enters composition,
        // rather than on every recomposition.
        LaunchedEffect(Unit) {
            // Forward results of the operation sheet and ringtone screens to the view model
            merge(
                navigationResultManager.observeResult(ServiceOperationResult::class.java.name),
                navigationResultManager.observeResult("RINGTONE_NAV_RESULT_KEY")
            )
                .onEach {
                    // Results from both keys are wrapped in the same action, so the view model has
                    // to tell them apart by their content.
                    viewModel.action(ServiceDetailAction.OnInterceptionNavigationResult(it))
                }
                .launchWithLifecycle(viewLifecycleOwner)

            this@ServiceDetailFragment.observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }
        ServiceDetailScreen(
            uiState = state.value,
            onAction = { action -> viewModel.action(action) },
            snackbarHostState = snackbarHostState
        )
    }

    /**
     * This is suspend because showSnackbar suspends until the snackbar is dismissed or its action
     * is taken.
     */
    private suspend fun handleEffect(effect: ServiceDetailEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is ServiceDetailEffect.CloseScreen -> {
                navigator.closeScreen()
            }

            is ServiceDetailEffect.OpenServiceOperationBottomSheet -> {
                navigator.showServiceOperationBottomSheet(effect.launcher)
            }

            is ServiceDetailEffect.OpenMFSRefillBalance -> {
                navigator.openMFSRefillBalance(effect.launcher)
            }

            is ServiceDetailEffect.OpenVasRingtoneList -> {
                navigator.openVasRingtoneList(effect.launcher)
            }

            is ServiceDetailEffect.OpenVasRingtones -> {
                navigator.openVasRingtones(effect.launcher)
            }

            is ServiceDetailEffect.OpenVasContacts -> {
                navigator.openVasContacts()
            }

            is ServiceDetailEffect.OpenVasCallLogs -> {
                navigator.openVasCallLogs()
            }

            is ServiceDetailEffect.OpenChangeTariff -> {
                navigator.openChangeTariff()
            }

            is ServiceDetailEffect.OpenBrowser -> {
                navigator.openBrowser(effect.launcher)
            }

            is ServiceDetailEffect.ShowSnackbar -> {
                // The message is resolved with the fragment's resources, and the snackbarType name
                // is passed as actionLabel.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }
        }
    }
}
