/*
 * Hosts the detail screen in Compose. It collects DetailViewModel's UI state with lifecycle
 * awareness, renders DetailScreen with it, and routes user actions back through viewModel::action.
 * One-shot effects from the view model are translated into AlgaNavigator calls that either open
 * the condition screen or go back.
 */
package kz.talrevia.alga.feature.detail.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kz.talrevia.alga.navigation.AlgaNavigateOption
import kz.talrevia.alga.navigation.AlgaNavigator
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DetailFragment : BaseComposeFragment() {
    private val viewModel by viewModel<DetailViewModel>()
    /**
     * Injected lazily with this fragment's NavController, so the first use must come after the
     * fragment is attached to a navigation host.
     */
    private val navigator by inject<AlgaNavigator> { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // A Unit key starts the effect collection once when Content enters composition, and
        // recompositions do not restart it.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        DetailScreen(uiState, viewModel::action)
    }

    private fun handleEffect(effect: DetailEffect) {
        navigator.navigate(
            when (effect) {
                is DetailEffect.OpenConditionScreen -> AlgaNavigateOption.OpenCondition(effect.launcher)
                is DetailEffect.BackToPreviousPage -> AlgaNavigateOption.BackPressed
            }
        )
    }

}
