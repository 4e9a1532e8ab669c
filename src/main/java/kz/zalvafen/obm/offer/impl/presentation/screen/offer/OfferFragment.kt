/*
 * Shows an offer bottom sheet whose Compose content renders the view model's state and forwards
 * user actions back to it. One-off effects from the view model are mapped to navigator calls: open
 * another sheet, open a link, or close. Both closing paths, cancelling the dialog and the close
 * effect, send the same Dismiss result.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.offer

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferResult
import kz.zalvafen.obm.offer.impl.presentation.navigation.OfferNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class OfferFragment : BaseBottomSheetComposeFragment() {

    private val args: OfferFragmentArgs by navArgs()

    private val navigator: OfferNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    /**
     * The launcher argument is passed to the view model as a Koin parameter, read lazily on first
     * access.
     */
    private val viewModel: OfferViewModel by viewModel {
        parametersOf(args.launcher)
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        OfferScreen(uiState, viewModel::action)

        // Keyed on Unit, so effect collection starts once and is not restarted on recomposition.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect, ::handleEffect)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Lets the sheet go straight from expanded to hidden, with no collapsed stop in between.
        dialog.behavior.skipCollapsed = true

        return dialog
    }

    /**
     * Runs when the user cancels the sheet, which bypasses the close effect, so the view model is
     * told here.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.action(OfferAction.OnOfferDismiss)

        // The key is the result class's full name, and the listener must use the same key.
        navigationResultManager.sendResult(
            result = OfferResult.Dismiss,
            key = OfferResult::class.java.name
        )

        super.onCancel(dialog)
    }

    private fun handleEffect(effect: OfferEffect) {
        when (effect) {
            is OfferEffect.OpenBottomSheet -> navigator.openBottomSheet(effect.launcher)

            is OfferEffect.CloseScreen -> closeScreen()

            is OfferEffect.OpenLink -> navigator.openLink(effect.link)
        }
    }

    private fun closeScreen() {
        // The result is sent before the screen is closed.
        navigationResultManager.sendResult(
            result = OfferResult.Dismiss,
            key = OfferResult::class.java.name
        )

        navigator.closeScreen()
    }
}
