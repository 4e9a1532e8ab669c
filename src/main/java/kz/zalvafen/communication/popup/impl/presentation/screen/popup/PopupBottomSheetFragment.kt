/*
 * Shows a popup as a Compose screen inside a bottom sheet dialog. The screen draws the view
 * model's UI state and sends user actions back to `viewModel::action`. One-off effects from the
 * view model are mapped to `PopupNavigator` calls: close, open a browser, show an offer, or
 * navigate with an action result. The view model is created with the launcher from the navigation
 * arguments. The navigator is created with this fragment's NavController.
 */
package kz.zalvafen.communication.popup.impl.presentation.screen.popup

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
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.communication.popup.api.presentation.screen.popup.PopupActionResult
import kz.zalvafen.communication.popup.impl.R
import kz.zalvafen.communication.popup.impl.presentation.navigation.PopupNavigator
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PopupBottomSheetFragment : BaseBottomSheetComposeFragment() {
    private val args: PopupBottomSheetFragmentArgs by navArgs()
    /**
     * Created lazily with `args.launcher`, so the navigation arguments are read only on first
     * access.
     */
    private val viewModel: PopupBottomSheetViewModel by viewModel {
        parametersOf(args.launcher)
    }
    /**
     * Lazy injection, so `findNavController()` runs only when the navigator is first used, once
     * the fragment is inside a navigation host.
     */
    private val popupNavigator: PopupNavigator by inject {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // With the `Unit` key the effect starts once while `Content` stays in composition. It
        // hands effect collection to `launchWithLifecycle` with the view lifecycle owner rather
        // than collecting in the composition scope.
        LaunchedEffect(Unit) {
            viewModel.effect.onEach { handleEffect(it) }.launchWithLifecycle(viewLifecycleOwner)
        }

        PopupBottomSheetScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet view is looked up when the dialog is shown. If `design_bottom_sheet` is not
        // found, the behavior keeps its defaults.
        dialog.setOnShowListener { _ ->
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

            bottomSheet?.let {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
                // Opens the sheet at full height instead of its peek height. Dragging and
                // cancelling stay enabled.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = true
                isCancelable = true
            }
        }
        return dialog
    }

    private fun handleEffect(effect: PopupBottomSheetEffect) {
        // A null actionType, or a name that is not an exact enum constant, becomes UNKNOWN.
        // For an offer, navigationId
        // falls back to 0 when there is no previous back stack entry.
        when (effect) {
            is PopupBottomSheetEffect.NavigateWithAction -> navigateWithAction(
                action = effect.action,
                actionType = effect.actionType?.let { runCatching { Button.ActionType.valueOf(it) }.getOrNull() },
            )

            is PopupBottomSheetEffect.ClosePopup -> popupNavigator.closePopup()
            is PopupBottomSheetEffect.OpenBrowser -> popupNavigator.openBrowser(link = effect.link)
            is PopupBottomSheetEffect.ShowOffer -> popupNavigator.showOffer(
                launcher = DetailsLauncher(
                    offerId = effect.offerId,
                    toolbarTitle = String.empty,
                    destinationId = findNavController().previousBackStackEntry?.destination?.id ?: 0,
                    navigationIconRes = R.drawable.communications_ic_close_dark,
                    isFromPopup = true,
                    channel = COMMUNICATIONS_CHANNEL_POPUP,
                )
            )
        }
    }

    private fun navigateWithAction(
        action: String,
        actionType: Button.ActionType?,
    ) {
        // Sends the action with its type as an enum name, for example `"UNKNOWN"` when
        // `actionType` is null. The launcher's `navigationFragmentKey` is passed along with it.
        popupNavigator.navigateWithAction(
            PopupActionResult(
                action = action,
                actionType = (actionType ?: Button.ActionType.UNKNOWN).name,
            ),
            navigationFragmentKey = args.launcher.navigationFragmentKey,
        )
    }
}

/**
 * Sent as the `channel` of every offer opened from this popup.
 */
private const val COMMUNICATIONS_CHANNEL_POPUP = "Pop up"
