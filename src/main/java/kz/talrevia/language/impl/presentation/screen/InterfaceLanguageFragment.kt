/*
 * Shows the interface language screen from the view model's state and sends the user's actions
 * back to it. Effects from the view model reach handleEffect, which either navigates back or
 * applies the saved language code to the app.
 */
package kz.talrevia.language.impl.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kz.talrevia.language.api.presentation.utils.manager.AppLocaleManager
import kz.talrevia.language.impl.presentation.navigation.LanguageNavigator
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Hosts the interface language screen. Once the chosen language is saved, the app locale is set
 * to it and the activity is recreated, so every screen reads its texts in the new language.
 */
internal class InterfaceLanguageFragment : BaseComposeFragment() {

    private val viewModel: InterfaceLanguageViewModel by viewModel()

    /**
     * The navigator is built with this fragment's NavController; being lazy, findNavController
     * runs on first use, not while the fragment is created.
     */
    private val navigator: LanguageNavigator by inject {
        parametersOf(findNavController())
    }

    private val appLocaleManager: AppLocaleManager by inject()

    @Composable
    override fun Content() {
        // Keyed on Unit, so effects are collected by one coroutine while Content stays in
        // composition, not restarted on each recomposition.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect, ::handleEffect)
        }
        // Stops collecting while the fragment's lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        InterfaceLanguageScreen(
            uiState = uiState,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: InterfaceLanguageEffect) {
        when (effect) {
            InterfaceLanguageEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            is InterfaceLanguageEffect.RecreateScreen -> {
                // The locale must be set before recreate, so the new activity is created with the
                // chosen language.
                appLocaleManager.setApplicationLocale(requireContext(), effect.currentLanguageCode)
                requireActivity().recreate()
            }
        }
    }
}
