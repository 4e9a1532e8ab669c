/*
 * Hosts the offers history Compose screen, which renders the view model's state and sends user
 * actions back to it. It also relays navigation results from other screens to the view model and
 * turns its one-shot effects into navigator calls.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.gamification.offers.impl.presentation.navigation.OffersNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class OffersHistoryFragment : BaseComposeFragment() {

    private val viewModel: OffersHistoryViewModel by viewModel()
    private val navigationResultManager: NavigationResultManager by inject()

    /**
     * The navigator is resolved lazily with this fragment's NavController, so the first use must
     * come after the fragment is attached to a navigation host.
     */
    private val navigator: OffersNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts this block once when Content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            // The results are launched in their own lifecycle-bound job before the effect
            // collection because collectLatest suspends and would block any code after it.
            merge(
                navigationResultManager.observeResult("SuccessfulHistoryFilterResult"),
                navigationResultManager.observeResult("REFRESH_NAVIGATION_KEY")
            )
                .onEach {
                    viewModel.action(OffersHistoryAction.OnNavigationResult(it))
                }
                .launchWithLifecycle(viewLifecycleOwner)

            viewModel.effect.collectLatest(::handleEffect)
        }

        OffersHistoryScreen(
            uiState = uiState.value,
            onAction = viewModel::action
        )
    }

    // region effects

    private fun handleEffect(effect: OffersHistoryEffect) {
        // Each effect maps to exactly one navigator call.
        when (effect) {
            OffersHistoryEffect.CloseScreen -> navigator.closeScreen()

            is OffersHistoryEffect.OpenDetailsPage -> navigator.openDetails(
                offerId = effect.id,
                toolbarTitle = effect.toolbarTitle.toStringValue(resources)
            )

            is OffersHistoryEffect.OpenFilterBottomSheet -> navigator.openHistoryFilterBottomSheetScreen()
        }
    }

    // endregion
}
