/*
 * Shows the record filter as a Compose bottom sheet whose view model is built from the launcher
 * passed in navigation arguments. State from the view model is drawn by RecordFilterScreen, and
 * user actions go back through viewModel.action. Date ranges returned by the calendar screen come
 * in through NavigationResultManager and are sent back as OnNavigationResultReceived actions.
 * Effects from the view model become navigator calls that open the calendar or close with the
 * chosen filter.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.calllogs.impl.presentation.navigator.CallLogsNavigator
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class RecordFilterFragment : BaseBottomSheetComposeFragment() {

    private val args by navArgs<RecordFilterFragmentArgs>()
    /**
     * The launcher is handed to Koin as a creation parameter, so the navigation arguments must be
     * readable when the view model is first used.
     */
    private val viewModel: RecordFilterViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator by inject<CallLogsNavigator>()
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so this runs once while Content stays in composition; the result
        // subscription is started first because collectLatest below suspends for as long as the
        // effect lives.
        LaunchedEffect(Unit) {
            // Forward results returned by the calendar screen to the view model
            navigationResultManager
                .observeResult("CALENDAR_FILTER_NAVIGATION_RESULT")
                .onEach { dateRange ->
                    viewModel.action(
                        RecordFilterAction.OnNavigationResultReceived(dateRange)
                    )
                }.launchWithLifecycle(viewLifecycleOwner)

            viewModel.effect.collectLatest { effect ->
                handleEffect(effect)
            }
        }

        RecordFilterScreen(
            uiState = state,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: RecordFilterEffect) {
        // Each effect leads to exactly one navigator call and keeps no state in the fragment.
        when (effect) {
            is RecordFilterEffect.OpenCalendarScreen -> navigator.openCalendar(effect.launcher)
            is RecordFilterEffect.CloseScreenWithResult -> navigator.closeDateFilter(effect.filter)
        }
    }
}
