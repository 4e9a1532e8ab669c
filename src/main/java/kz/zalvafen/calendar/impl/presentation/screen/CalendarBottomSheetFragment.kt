/*
 * Shows the calendar screen in a bottom sheet that cannot be dragged. State flows from the view
 * model into CalendarScreen, and user actions go back through viewModel::action. Effects are
 * collected separately and become navigator calls that close the sheet, handing any result back
 * under the launcher's result key.
 */
package kz.zalvafen.calendar.impl.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.calendar.impl.presentation.navigation.CalendarNavigator
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CalendarBottomSheetFragment : BaseBottomSheetComposeFragment() {

    private val args: CalendarBottomSheetFragmentArgs by navArgs()

    /**
     * The launcher navigation argument is passed to the view model when it is first created.
     */
    private val viewModel: CalendarViewModel by viewModel {
        parametersOf(args.launcher)
    }
    private val navigator: CalendarNavigator by inject {
        parametersOf(findNavController())
    }

    override val isDraggable: Boolean = false

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts once and is not restarted on recomposition;
        // collectLatest cancels an unfinished handler when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it) }
        }

        CalendarScreen(
            uiState = uiState,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: CalendarEffect) = when (effect) {
        CalendarEffect.CloseScreen -> navigator.closeScreen()
        is CalendarEffect.CloseScreenWithResult -> navigator.closeScreenWithResult(
            result = effect.result,
            key = args.launcher.resultKey,
        )
    }
}
