/*
 * Shows the history filter as a bottom sheet. The sheet draws its UI from the view model's state
 * and sends user actions back to it. A separate stream of one-shot effects drives navigation: a
 * filter item action becomes a result, with its title text resolved here, that the offers
 * navigator carries back to history.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.filter

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.gamification.offers.impl.presentation.navigation.OffersNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class HistoryFilterBottomSheet : BaseBottomSheetComposeFragment() {
    private val viewModel: HistoryFilterViewModel by viewModel()
    /**
     * Resolved lazily with this fragment's NavController, so it is first created when an effect is
     * handled.
     */
    private val navigator: OffersNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        FilterBottomSheet(
            uiState = uiState,
            onAction = viewModel::action
        )
        // Keyed on Unit, so collection starts once while Content stays composed. collectLatest
        // cancels a handler still running when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }
    }

    @VisibleForTesting
    internal fun handleEffect(effect: HistoryFilterEffect) = when (effect) {
        is HistoryFilterEffect.OnFilterItemActionClick -> {
            navigator.openOffersHistory(
                successData = SuccessfulHistoryFilterResult(
                    isSelected = effect.isSelected,
                    type = effect.type,
                    title = effect.getTitleText(requireContext())
                )
            )
        }
    }
}
