/*
 * Shows a bottom sheet for choosing a phone while creating an autorefill, rendering the view
 * model's state and sending user actions back to it. The view model is built from the navigation
 * launcher argument, and its close effect hands any chosen phone to the launcher's request key
 * before navigating back.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.ConnectedPhoneDvo
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SelectPhoneFragment : BaseBottomSheetComposeFragment() {

    private val args: SelectPhoneFragmentArgs by navArgs()

    /**
     * The launcher is passed as a Koin parameter, so args must be readable when the view model is
     * first created.
     */
    private val viewModel: SelectPhoneViewModel by viewModel {
        parametersOf(args.launcher)
    }

    private val navigationResultManager: NavigationResultManager by inject()
    private val navigator: RefillNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so collection starts once when Content enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        SelectPhoneScreen(
            uiState = state,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: SelectPhoneEffect) {
        when (effect) {
            is SelectPhoneEffect.Close -> close(effect.selectedPhone)
        }
    }

    private fun close(selectedPhone: ConnectedPhoneDvo?) {
        // A null phone means the sheet was dismissed without a choice, so no result is sent but
        // the sheet still navigates back.
        if (selectedPhone != null) {
            navigationResultManager.sendResult(selectedPhone, args.launcher.requestKey)
        }
        navigator.navigate(RefillNavigation.Back)
    }
}
