/*
 * Shows the expanded player as a bottom sheet that opens at full height, renders
 * ExpandedPlayerScreen from the view model's UI state and sends user actions back to it. One-off
 * effects from the view model are collected while the composition is active and turned into
 * navigator calls. The launcher from the navigation arguments is passed in when the view model is
 * created.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.player.expanded

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.ringtone.impl.presentation.navigation.RingtoneNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ExpandedPlayerFragment : BaseBottomSheetComposeFragment() {

    private val args: ExpandedPlayerFragmentArgs by navArgs()
    /**
     * Lazy, so args.launcher is read on first access and the navigation arguments must be present
     * by then; the launcher goes to the view model's Koin definition as a parameter.
     */
    private val viewModel by viewModel<ExpandedPlayerViewModel> { parametersOf(args.launcher) }
    /**
     * Also lazy, so findNavController runs only when the first effect is handled, after the
     * fragment is attached to a navigation host.
     */
    private val navigator by inject<RingtoneNavigator> { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        // Collection pauses while the lifecycle is below STARTED, and each new state triggers
        // recomposition.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit so collection starts once when Content enters composition, not on every
        // recomposition; collectLatest cancels an unfinished handler when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        ExpandedPlayerScreen(
            uiState = uiState,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: ExpandedPlayerEffect) {
        when (effect) {
            is ExpandedPlayerEffect.CloseScreen -> navigator.navigateBack()
            is ExpandedPlayerEffect.OpenRootScreen -> navigator.navigateToRootScreen(effect.rootDestinationId, effect.message)
            is ExpandedPlayerEffect.OpenArtistScreen -> navigator.navigateToRingtoneArtist(effect.launcher)
            is ExpandedPlayerEffect.OpenPlugRingtoneScreen -> navigator.navigateToPlugRingtone(effect.launcher)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view only exists once the dialog is shown, so its behavior is configured in
        // the show listener.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // With skipCollapsed, dragging down hides the sheet instead of stopping at the
                // collapsed height.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }
}
