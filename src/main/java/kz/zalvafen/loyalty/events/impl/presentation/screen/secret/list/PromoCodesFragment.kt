/*
 * Hosts the promo-codes Compose screen. The launcher from the navigation arguments is passed to
 * the view model when it is created. The screen draws the view model's UI state and sends user
 * actions back through its action handler. One-off effects from the view model are collected
 * separately and turned into navigator calls.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.secret.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.loyalty.events.impl.presentation.navigation.MainEventsNavigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PromoCodesFragment : BaseComposeFragment() {

    private val args by navArgs<PromoCodesFragmentArgs>()

    /**
     * Koin's inject is lazy, so findNavController runs only when the navigator is first used,
     * which happens after an effect arrives.
     */
    private val navigator by inject<MainEventsNavigation> {
        parametersOf(
            findNavController()
        )
    }

    private val viewModel by viewModel<PromoCodesViewModel> {
        parametersOf(
            args.launcher
        )
    }

    @Composable
    override fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        // The Unit key starts the collection once when Content enters composition and keeps it
        // through recompositions instead of restarting it.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }
        PromoCodesScreen(
            uiState = uiState.value,
            onAction = viewModel::action
        )
    }

    /**
     * Every PromoCodesEffect case maps to exactly one navigator call, so adding an effect type
     * means adding a branch here.
     */
    private fun handleEffect(effect: PromoCodesEffect) {
        when (effect) {
            is PromoCodesEffect.CloseScreen -> navigator.closeScreen()
            is PromoCodesEffect.OpenPromocode -> navigator.openPromoCode(effect.launcher)
        }
    }
}
