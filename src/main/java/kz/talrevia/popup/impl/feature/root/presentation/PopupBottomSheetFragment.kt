/*
 * Hosts the popup in a bottom sheet, rendering PopupBottomSheetScreen from the view model's state
 * and forwarding user actions back to it. Effects from the view model are collected while the view
 * lifecycle is active. Each effect posts its payload under the launcher's navigation key and then
 * dismisses the sheet. On any close, the fragment tells analytics whether the close came from a
 * Dismiss effect.
 */
package kz.talrevia.popup.impl.feature.root.presentation

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.talrevia.popup.api.feature.root.presentation.models.PopupActionUiModel
import kz.talrevia.popup.api.feature.root.presentation.models.StateMessageUiModel
import kz.talrevia.service.api.feature.service.presentation.models.ServicePlugParamsErrorUiModel
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.extension.postNavigationResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PopupBottomSheetFragment : BaseBottomSheetComposeFragment() {

    private val args by navArgs<PopupBottomSheetFragmentArgs>()
    /**
     * The launcher from the navigation arguments goes to the view model as a Koin parameter and
     * also gives the key that results are posted under.
     */
    private val viewModel by viewModel<PopupBottomSheetViewModel> { parametersOf(args.launcher) }

    /**
     * Stays false unless a Dismiss effect arrives, so closing the sheet in any other way reports
     * false.
     */
    private var isActionButtonPressed = false

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit so the collector starts once rather than on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect
                .onEach(::handleEffect)
                .launchWithLifecycle(viewLifecycleOwner)
        }
        PopupBottomSheetScreen(state.value, viewModel::action)
    }

    @Suppress("KotlinConstantConditions")
    private fun handleEffect(effect: PopupBottomSheetEffect) {
        when (effect) {
            is PopupBottomSheetEffect.Dismiss -> handleDismiss(effect.data)
            is PopupBottomSheetEffect.ReplenishBalance -> handleReplenishBalance(effect.data)
            is PopupBottomSheetEffect.NavigatePopup -> handlePopupNavigation(effect.data)
        }
    }

    private fun handleDismiss(data: StateMessageUiModel) {
        // Set before dismiss() so that onDismiss sees the press.
        isActionButtonPressed = true
        postNavigationResult(data, args.launcher.navigationFragmentKey)
        dismiss()
    }

    private fun handleReplenishBalance(data: ServicePlugParamsErrorUiModel) {
        postNavigationResult(data, args.launcher.navigationFragmentKey)
        dismiss()
    }

    private fun handlePopupNavigation(data: PopupActionUiModel) {
        postNavigationResult(data, args.launcher.navigationFragmentKey)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every close path, so ReplenishBalance and NavigatePopup closes are reported with
        // the flag still false.
        viewModel.onAnalyticsSend(isActionButtonPressed)
        super.onDismiss(dialog)
    }

}
