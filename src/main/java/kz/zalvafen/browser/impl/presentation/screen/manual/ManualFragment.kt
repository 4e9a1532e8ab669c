/*
 * Shows the manual screen in a bottom sheet. Button presses go from the screen to the view model's
 * action method, and the effects the view model emits come back here, where the fragment dismisses
 * the sheet.
 */
package kz.zalvafen.browser.impl.presentation.screen.manual

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ManualFragment : BaseBottomSheetComposeFragment() {

    private val viewModel by viewModel<ManualViewModel>()

    @Composable
    override fun Content() {
        // Keyed on Unit, so collection starts once and is not restarted when the content
        // recomposes.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect)
            }
        }
        ManualScreen(
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: ManualEffect) {
        when (effect) {
            is ManualEffect.OpenPreviousScreen -> {
                dismiss()
            }
        }
    }
}
