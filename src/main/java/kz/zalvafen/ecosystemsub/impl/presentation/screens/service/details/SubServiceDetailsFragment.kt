/*
 * Shows a Compose screen inside a bottom sheet dialog. The view model is built from the launcher
 * passed as a navigation argument. The screen draws the view model's UI state and sends user
 * actions back to `viewModel::action`. One-off effects from the view model become back navigation,
 * with or without a result. The dialog is opened fully expanded.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.details

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.ecosystemsub.impl.presentation.navigation.EcosystemSubNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SubServiceDetailsFragment : BaseBottomSheetComposeFragment() {

    private val args: SubServiceDetailsFragmentArgs by navArgs()
    /**
     * The view model is created lazily with `args.launcher` as its parameter, so the fragment's
     * arguments must be present the first time `viewModel` is read.
     */
    private val viewModel: SubServiceDetailsViewModel by viewModel {
        parametersOf(args.launcher)
    }
    private val navigator: EcosystemSubNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // The `Unit` key starts the collector once when `Content` enters composition and cancels
        // it when it leaves. `collectLatest` cancels an unfinished `handleEffect` call if a newer
        // effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }
        SubServiceDetailsScreen(state, viewModel::action)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast expects the base fragment to create a `BottomSheetDialog` and throws
        // `ClassCastException` if it does not.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Show the sheet fully expanded, without a collapsed state
        dialog.setOnShowListener {
            // The sheet view is looked up in the show listener, after the dialog's view exists. If
            // it is not found, the dialog keeps its default behavior.
            val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (sheet != null) {
                val behavior = BottomSheetBehavior.from(sheet)
                // With `skipCollapsed` set, dragging the sheet down hides it instead of stopping
                // at the peek height.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    private fun handleEffect(effect: SubServiceDetailsEffect) {
        when (effect) {
            is SubServiceDetailsEffect.CloseScreen -> navigator.navigateBack()
            is SubServiceDetailsEffect.CloseScreenWithResult -> {
                navigator.navigateBackWithResult(effect.action)
            }
        }
    }
}
