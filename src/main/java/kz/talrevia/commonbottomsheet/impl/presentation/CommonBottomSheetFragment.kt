/*
 * Shows a Compose bottom sheet that depends on the launcher in its navigation arguments. The
 * launcher is passed to the view model when it is created. The screen renders the view model's UI
 * state and sends user actions back through action. One-shot effects come back to the fragment,
 * which turns a button click into a navigation result and closes the sheet.
 */
package kz.talrevia.commonbottomsheet.impl.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.talrevia.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.extension.postNavigationResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class CommonBottomSheetFragment : BaseBottomSheetComposeFragment() {
    private val args: CommonBottomSheetFragmentArgs by navArgs()
    private val viewModel: CommonBottomSheetViewModel by viewModel { parametersOf(args.launcher) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so collection starts once when Content enters composition; collectLatest
        // cancels an unfinished handler when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect = effect)
            }
        }
        CommonBottomSheetScreen(
            uiState = uiState,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: CommonBottomSheetEffect) {
        when (effect) {
            is CommonBottomSheetEffect.ButtonClicked -> {
                handleButtonClick(action = effect.action)
            }
        }
    }

    private fun handleButtonClick(action: String?) {
        // A null action only closes the sheet; otherwise the action string is posted under the
        // launcher's key before dismissal.
        if (action != null) {
            val navigationFragmentKey = args.launcher.navigationFragmentKey
            postNavigationResult(
                result = action,
                key = navigationFragmentKey.orEmpty(),
            )
        }
        dismiss()
    }
}
