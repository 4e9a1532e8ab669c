/*
 * Shows the version-check screen as a bottom sheet that behaves differently when the launcher
 * marks the update as forced. The view model is built with the launcher from the navigation
 * arguments and supplies UI state and one-shot effects. The Compose content renders that state,
 * sends user actions back to the view model and turns effects into navigator calls. A forced sheet
 * cannot be dragged or cancelled, while an optional one can be closed.
 */
package kz.zalvafen.checkversion.impl.presentation.feature.checkversion

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.checkversion.impl.R
import kz.zalvafen.checkversion.impl.presentation.navigation.CheckVersionNavigator
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CheckVersionFragment : BaseBottomSheetComposeFragment() {
    private val args: CheckVersionFragmentArgs by navArgs()
    private val viewModel: CheckVersionViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: CheckVersionNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()

        BackHandler {
            // Back is ignored for a forced update; otherwise it acts like the secondary button.
            if (!uiState.value.isForce) {
                viewModel.action(CheckVersionAction.OnSecondaryButtonClicked)
            }
        }

        // Keyed on Unit, so effects are collected while Content stays in composition and
        // collection is not restarted when the state changes.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest {
                handleEffect(it)
            }
        }

        CheckVersionScreen(
            uiState = uiState.value,
            onAction = viewModel::action,
        )
    }

    override fun getTheme(): Int {
        // Only the optional sheet gets the custom bottom sheet theme.
        return if (args.launcher.isForce) {
            super.getTheme()
        } else {
            R.style.BottomSheetDialogTheme
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet view can only be found once the dialog is shown, so expanding the sheet and
        // locking it for forced updates happen in the show listener.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = !args.launcher.isForce
                this.isCancelable = !args.launcher.isForce
            }
        }

        return dialog
    }


    internal fun handleEffect(effect: CheckVersionEffect) {
        when (effect) {
            is CheckVersionEffect.BackToPreviousPage -> navigator.deferUpdate()
            is CheckVersionEffect.OpenAppStore -> navigator.openAppStore(effect.googlePlayLink, effect.appGalleryLink, args.launcher.isForce, args.launcher.source)
        }
    }

    /**
     * Runs whenever the dialog is dismissed, so skipUpdate reaches the navigator however the sheet
     * closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        navigator.skipUpdate(args.launcher.navigationFragmentKey)
        super.onDismiss(dialog)
    }
}
