/*
 * Hosts the service catalog Compose screen in a fragment and links it to its view model and
 * navigator. The view model is built from the launcher in the navigation arguments. Its UI state
 * drives ServiceCatalogScreen, and user actions go back through viewModel.action. While the
 * content is composed, operation results from NavigationResultManager are also sent to the view
 * model as actions. One-off effects from the view model become navigator calls or snackbars in
 * handleEffect.
 */
package kz.zalvafen.service.impl.presentation.screen.catalog

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher
import kz.zalvafen.service.api.presentation.screen.operation.ServiceOperationResult
import kz.zalvafen.service.impl.presentation.navigation.ServiceCatalogNavigator

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ServiceCatalogFragment : BaseComposeFragment() {
    override val applyInsets: Boolean = false

    private val args: ServiceCatalogFragmentArgs by navArgs()
    /**
     * A null launcher argument falls back to a default ServiceCatalogLauncher, so the view model
     * always gets a non-null launcher parameter.
     */
    internal val viewModel: ServiceCatalogViewModel by viewModel {
        parametersOf(args.launcher ?: ServiceCatalogLauncher())
    }

    private val navigator: ServiceCatalogNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // With a Unit key, this block starts once when Content enters composition and is not
        // restarted on recomposition, so the subscriptions below are not duplicated.
        LaunchedEffect(Unit) {
            // Only results posted under the ServiceOperationResult class name are observed here.
            // Collection is bound to viewLifecycleOwner, not to the composition.
            merge(
                navigationResultManager.observeResult(
                    ServiceOperationResult::class.java.name
                )
            ).onEach { result ->
                viewModel.action(ServiceCatalogAction.OnInterceptionNavigationResult(result))
            }.launchWithLifecycle(viewLifecycleOwner)

            // Effects are passed to handleEffect along with the snackbar host state remembered
            // above.
            observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        // The screen and the navigation-result subscription both send their actions through the
        // same viewModel.action entry point.
        ServiceCatalogScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    /**
     * Suspends because showSnackbar waits until the snackbar is dismissed or its action is used.
     * The message is resolved against the fragment's resources, and the action label is the
     * snackbar type's name.
     */
    private suspend fun handleEffect(effect: ServiceCatalogEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            ServiceCatalogEffect.CloseScreen -> navigator.closeScreen()
            ServiceCatalogEffect.OpenServiceSearch -> navigator.openServiceSearch()
            is ServiceCatalogEffect.OpenServiceList -> navigator.openServiceList(
                launcher = effect.launcher,
            )

            ServiceCatalogEffect.OpenEcosystemSub -> navigator.openEcosystemSub()
            is ServiceCatalogEffect.OpenServiceDetail -> navigator.openServiceDetail(
                launcher = effect.launcher
            )

            ServiceCatalogEffect.OpenMfsTrustOptions -> navigator.openMfsTrustOptions()
            ServiceCatalogEffect.OpenDailyPackage -> navigator.openDailyPackage()
            ServiceCatalogEffect.OpenRoaming -> navigator.openRoaming()
            ServiceCatalogEffect.OpenInterCalls -> navigator.openInterCalls()
            is ServiceCatalogEffect.OpenBottomSheet -> navigator.showBottomSheet(
                launcher = effect.launcher
            )

            is ServiceCatalogEffect.OpenMFSRefillBalance -> navigator.openMFSRefillBalance(
                launcher = effect.launcher
            )

            is ServiceCatalogEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources),
                actionLabel = effect.snackbarType.name,
            )
        }
    }
}
