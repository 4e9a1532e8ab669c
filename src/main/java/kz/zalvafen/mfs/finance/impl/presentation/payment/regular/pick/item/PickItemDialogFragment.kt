/*
 * Shows a bottom sheet for picking one item, driven by a view model built from the launcher passed
 * in the navigation arguments. The screen renders the view model's state and sends user actions
 * back to it. When the view model emits a close effect, the picked item, if any, is sent back
 * under the launcher's navigation key before the sheet is dismissed.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.pick.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.finance.impl.presentation.compose.base.MfsBottomSheetComposeFragment
import kz.zalvafen.mfs.finance.impl.presentation.model.PickItemUi
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PickItemDialogFragment : MfsBottomSheetComposeFragment() {

    private val args by navArgs<PickItemDialogFragmentArgs>()
    /**
     * The launcher from the navigation arguments is the view model's construction parameter, so
     * the arguments must be readable when the view model is first accessed.
     */
    private val viewModel: PickItemViewModel by viewModel {
        parametersOf(args.launcher)
    }
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Because the key is Unit, effect collection starts once when this enters composition and
        // is not restarted on recomposition.
        LaunchedEffect(Unit) { viewModel.effect.collectLatest(::handleEffect) }

        PickItemScreen(uiState, viewModel::action)
    }

    private fun handleEffect(effect: PickItemEffect) = when (effect) {
        is PickItemEffect.CloseScreen -> onClose(effect.item)
    }

    /**
     * A null item dismisses the sheet without sending any result.
     */
    private fun onClose(item: PickItemUi?) {
        item?.let { navigationResultManager.sendResult(it, args.launcher.navigationKey) }
        dismiss()
    }
}
