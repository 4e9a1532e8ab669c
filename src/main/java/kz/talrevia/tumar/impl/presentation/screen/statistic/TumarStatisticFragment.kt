/*
 * Shows the statistic screen in a bottom sheet. The launcher from the navigation arguments goes
 * into the view model, whose ui state is collected with the lifecycle and drawn by
 * TumarStatisticScreen. User actions go back through viewModel::action, and the close effect
 * dismisses the sheet.
 */
package kz.talrevia.tumar.impl.presentation.screen.statistic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.talrevia.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TumarStatisticFragment : BaseBottomSheetComposeFragment() {
    private val args by navArgs<TumarStatisticFragmentArgs>()
    private val viewModel: TumarStatisticViewModel by viewModel { parametersOf(args.launcher) }

        @Composable
        override fun Content() {
            val state by viewModel.uiState.collectAsStateWithLifecycle()

            // The Unit key starts effect collection once when Content enters composition, so
            // recompositions do not restart it.
            LaunchedEffect(Unit) {
                observeEffect(viewModel.effect) { handleEffect(it) }
            }

            TumarStatisticScreen(
                uiState = state,
                onAction = viewModel::action
            )
        }

    private fun handleEffect(effect: TumarStatisticEffect) {
        when (effect) {
            TumarStatisticEffect.CloseStatisticBottomSheet -> dismiss()
        }
    }
}
