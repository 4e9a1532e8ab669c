/*
 * Hosts the recipient-deleting screen in a Compose bottom sheet, renders the view model's state,
 * sends user actions back to the view model, and closes the sheet when the view model emits
 * Dismiss.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.deleting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class RecipientDeletingFragment : BaseBottomSheetComposeFragment() {

    private val args: RecipientDeletingFragmentArgs by navArgs()

    /**
     * The launcher from the navigation arguments is passed to the view model as its Koin
     * parameter.
     */
    private val viewModel: RecipientDeletingViewModel by viewModel {
        parametersOf(args.launcher)
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so effect collection is set up once while Content stays composed, and is
        // tied to viewLifecycleOwner.
        LaunchedEffect(Unit) {
            viewModel.effect
                .onEach { handleEffect(effect = it) }
                .launchWithLifecycle(viewLifecycleOwner)
        }
        RecipientDeletingScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: RecipientDeletingEffect) {
        when (effect) {
            RecipientDeletingEffect.Dismiss -> dismiss()
        }
    }
}
