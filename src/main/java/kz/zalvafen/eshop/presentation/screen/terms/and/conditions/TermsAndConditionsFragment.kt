/*
 * Hosts the terms screen in a full-screen bottom sheet backed by a view model that receives the
 * launcher navigation argument. The screen draws the view model's state and sends actions to it,
 * while effects are collected separately and a close effect dismisses the sheet.
 */
package kz.zalvafen.eshop.presentation.screen.terms.and.conditions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.flow.collectLatest

import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TermsAndConditionsFragment : BaseBottomSheetComposeFragment(fullScreen = true) {

    private val args by navArgs<TermsAndConditionsFragmentArgs>()

    private val viewModel by viewModel<TermsAndConditionsViewModel> { parametersOf(args.launcher) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so collection starts once while Content stays in composition.
        LaunchedEffect(Unit) { viewModel.effect.collectLatest(::handleEffect) }

        TermsAndConditionsScreen(uiState = uiState, onAction = viewModel::action)
    }

    private fun handleEffect(effect: TermsAndConditionsEffect) {
        when (effect) {
            TermsAndConditionsEffect.CloseCurrentScreen -> dismiss()
        }
    }
}
