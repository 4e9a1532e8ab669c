/*
 * Hosts the FAQ categories Compose screen. The view model is built with the launcher from the
 * navigation arguments, its UI state is drawn by FaqCategoriesScreen, and user actions go back to
 * viewModel.action. One-off effects from the view model are collected and turned into FaqNavigator
 * calls.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.categories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.communication.faq.impl.presentation.navigation.FaqNavigator
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class FaqCategoriesFragment : BaseComposeFragment() {

    override val applyInsets = false

    private val args: FaqCategoriesFragmentArgs by navArgs()

    /**
     * The launcher is read lazily from args only when the view model is first created, so the
     * arguments must be attached by then.
     */
    private val viewModel: FaqCategoriesViewModel by viewModel {
        parametersOf(args.launcher)
    }

    private val navigation: FaqNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts once when Content enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it) }
        }

        FaqCategoriesScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: FaqCategoriesEffect) {
        // Each effect maps to one navigator call, and its type and destination ids are passed
        // through unchanged.
        when (effect) {
            FaqCategoriesEffect.CloseScreen -> {
                navigation.closeScreen()
            }
            is FaqCategoriesEffect.OpenCategoryScreen -> {
                navigation.openCategoryScreen(effect.type, effect.destinationId)
            }
            is FaqCategoriesEffect.OpenContactsScreen -> {
                navigation.openContactsScreen(effect.destinationId)
            }
        }
    }
}
