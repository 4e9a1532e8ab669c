/*
 * Hosts the common bottom sheet as a Compose fragment. It reads the launcher from the navigation
 * arguments and hands it to a view model built by Koin. It draws the screen from the view model's
 * state and forwards screen actions to the view model. When the view model emits a button-click
 * effect, the fragment may post a navigation result and then closes the sheet.
 */
package kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.talrevia.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.extension.postNavigationResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CommonBottomSheetFragment :
    BaseBottomSheetComposeFragment() {

    private val args by navArgs<CommonBottomSheetFragmentArgs>()

    /**
     * The launcher is passed as a Koin parameter, so the arguments are read when the view model is
     * first accessed, which happens in Content.
     */
    private val viewModel by viewModel<CommonBottomSheetViewModel>() {
        parametersOf(args.launcher)
    }

    @Composable
    override fun Content() {

        val state = viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, this collector starts once when Content enters composition and is
        // cancelled when Content leaves it.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect)
            }
        }

        CommonBottomSheetScreen(
            uiState = state.value,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: CommonBottomSheetEffect) {
        when (effect) {
            is CommonBottomSheetEffect.ButtonClicked ->
                handleButtonClick(effect.action)
        }
    }

    private fun handleButtonClick(action: String?) {
        // A result is posted only for a non-null action, under the launcher's
        // navigationFragmentKey. The sheet is dismissed either way, so a null action only closes
        // it.
        action?.let { action ->
            val navKey = args.launcher.navigationFragmentKey.orEmpty()
            postNavigationResult(action, navKey)
        }
        dismiss()
    }
}
