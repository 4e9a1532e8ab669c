/*
 * Shows the service refill sections screen in Compose and connects it to its view model. Content
 * collects the view model's state with lifecycle awareness and passes user actions back through
 * viewModel::action. On first composition it starts listening for a navigation result and routes
 * each view model effect either to a snackbar or to a tab switch. Delete results from another
 * screen reach the view model as OnResult actions.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.service.sections

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.tabs.TabNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ServiceRefillSectionsFragment : BaseComposeFragment() {
    private val viewModel by viewModel<ServiceRefillSectionsViewModel>()
    private val navigationResultManager by inject<NavigationResultManager>()
    private val tabNavigator by inject<TabNavigator>()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so recomposition does not restart the effect; it runs again only if
        // Content leaves and re-enters composition.
        LaunchedEffect(Unit) {
            startObserving()

            observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        ServiceRefillSectionsScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    private suspend fun handleEffect(
        effect: ServiceRefillSectionsEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            is ServiceRefillSectionsEffect.ShowSnackbar -> {
                // The snackbar type's enum name is passed as the action label, and the call
                // suspends until the snackbar is dismissed.
                snackbarHostState.showSnackbar(effect.message, effect.snackbarType.name)
            }

            is ServiceRefillSectionsEffect.OpenServicePage -> {
                tabNavigator.openTab(effect.tabItem)
            }
        }
    }

    private fun startObserving() {
        // Results arrive only if the sending screen posts under this same key; collection is bound
        // to the view lifecycle, not the composition.
        navigationResultManager.observeResult("SERVICE_REFILL_DELETE_RESULT_KEY")
            .onEach {
                viewModel.action(ServiceRefillSectionsAction.OnResult(it))
            }.launchWithLifecycle(viewLifecycleOwner)
    }
}
