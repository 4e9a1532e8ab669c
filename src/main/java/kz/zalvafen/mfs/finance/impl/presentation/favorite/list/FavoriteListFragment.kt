/*
 * Hosts the favorite list Compose screen inside a fragment and links it to its view model. Content
 * collects the UI state with lifecycle awareness and renders FavoriteListScreen, passing user
 * actions straight to the view model's action method. One LaunchedEffect feeds results from the
 * favorite operation screen back in as actions, then collects one-off effects. handleEffect turns
 * each effect into a navigator call or a snackbar on the shared host state.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.list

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
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class FavoriteListFragment : BaseComposeFragment() {

    private val viewModel: FavoriteListViewModel by viewModel()

    /**
     * Lazy injection means findNavController runs only on first use, which happens inside
     * handleEffect once the fragment is attached.
     */
    private val navigator: FavoriteListNavigator by inject { parametersOf(findNavController()) }
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // remember keeps one host state across recompositions, so snackbars from handleEffect
        // appear in the host the screen renders.
        val snackbarHostState = remember { SnackbarHostState() }

        LaunchedEffect(Unit) {
            // Forward results of the favorite operation screen to the view model
            navigationResultManager.observeResult(key = "RESULT_KEY_FAVORITE_OPERATION")
                .onEach { viewModel.action(FavoriteListAction.OnNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest never returns, so the result observer must be launched first. A new
            // effect cancels one still being handled, including a showing snackbar.
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        FavoriteListScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    private suspend fun handleEffect(
        effect: FavoriteListEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            is FavoriteListEffect.OpenFavoriteOperationsScreen -> navigator.openFavoriteOperationsScreen(launcher = effect.launcher)

            is FavoriteListEffect.OpenPaymentScreen -> navigator.openPaymentScreen(launcher = effect.launcher)

            is FavoriteListEffect.OpenPhoneTransferScreen -> navigator.openPhoneTransferScreen(transferDetails = effect.transferDetails)

            is FavoriteListEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources),
                actionLabel = effect.snackbarType.name
            )

            is FavoriteListEffect.CloseScreen -> navigator.closeScreen()
        }
    }
}
