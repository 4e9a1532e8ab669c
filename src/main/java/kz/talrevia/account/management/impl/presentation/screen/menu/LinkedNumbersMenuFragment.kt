/*
 * Shows the linked-numbers menu as a bottom sheet, sending the screen's user actions to the view
 * model and turning the view model's effects into navigator calls.
 */
package kz.talrevia.account.management.impl.presentation.screen.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kz.talrevia.account.management.impl.presentation.navigation.LinkedNumbersMenuNavigator
import kz.talrevia.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class LinkedNumbersMenuFragment : BaseBottomSheetComposeFragment() {

    private val viewModel by viewModel<LinkedNumbersMenuViewModel>()
    private val navigator by inject<LinkedNumbersMenuNavigator>()

    @Composable
    override fun Content() {

        // Keyed on Unit, so effect collection starts once when Content enters composition and
        // stops when it leaves, not on each recomposition.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) { effect -> handleEffect(effect) }
        }

        LinkedNumbersMenuScreen(
            action = viewModel::action,
        )
    }

    private fun handleEffect(effect: LinkedNumbersMenuEffect) {
        when (effect) {
            is LinkedNumbersMenuEffect.CloseScreen -> navigator.closeScreen()
        }
    }
}
