/*
 * Shows the recipient management screen in a bottom sheet and turns its view model's one-off
 * effects into navigation. The launcher from the navigation arguments builds the view model, and
 * the screen renders its state and sends user actions back to it. A dismiss effect closes the
 * sheet. An action effect pops the sheet and posts a result with the action and the launcher's
 * phone under the result class name.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.manage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.manage.model.RecipientManageResultBottomSheetDvo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RecipientManageBottomSheetFragment : BaseBottomSheetComposeFragment() {

    private val args by navArgs<RecipientManageBottomSheetFragmentArgs>()
    /**
     * The launcher read from the navigation arguments is the view model's only construction
     * parameter.
     */
    private val viewModel by viewModel<RecipientManageBottomSheetViewModel> { parametersOf(args.launcher) }

    private val navigationResultManager by inject<NavigationResultManager>()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so effect collection starts once when Content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            viewModel
                .effect
                .onEach(::handleEffect)
                .launchWithLifecycle(viewLifecycleOwner)
        }

        RecipientManageBottomSheetScreen(state, viewModel::action)
    }

    private fun handleEffect(effect: RecipientManageBottomSheetEffect) {
        when (effect) {
            is RecipientManageBottomSheetEffect.DismissBottomSheet -> dismiss()
            is RecipientManageBottomSheetEffect.HandleAction -> handleActionEffect(effect.action)
        }
    }

    private fun handleActionEffect(action: String) {
        // Popped from the back stack at once, so that the sheet the screen below opens on this
        // result (the deletion confirmation) is opened from that screen.
        findNavController().navigateUp()
        navigationResultManager.sendResult(
            result = RecipientManageResultBottomSheetDvo(
                action = action,
                phone = args.launcher.phone,
            ),
            key = RecipientManageResultBottomSheetDvo::class.java.name,
        )
    }

}
