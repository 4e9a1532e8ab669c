/*
 * Hosts the scoring payment Compose screen: reads the launcher from navigation arguments to build
 * the view model, feeds user actions and navigation results into it, and turns its one-off effects
 * into navigator calls. UI state flows down to the screen, while actions and results flow up
 * through viewModel.action.
 */
package kz.zalvafen.scoring.impl.presentation.screen.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.scoring.impl.presentation.navigation.ScoringNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Key shared with the screen that posts a result back here; both sides must use the same string.
 */
internal const val SCORING_PAYMENT_NAVIGATION_KEY = "SCORING_PAYMENT_NAVIGATION_KEY"

internal class ScoringPaymentFragment : BaseComposeFragment() {

    private val args by navArgs<ScoringPaymentFragmentArgs>()
    /**
     * The launcher argument becomes the view model's constructor parameter, so args must be
     * readable when viewModel is first accessed.
     */
    private val viewModel: ScoringPaymentViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: ScoringNavigator by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, this block runs once while Content stays in composition; effect
        // collection suspends, so it comes last.
        LaunchedEffect(Unit) {
            navigationResultManager
                .observeResult(SCORING_PAYMENT_NAVIGATION_KEY)
                .onEach {
                    viewModel.action(ScoringPaymentAction.OnInterceptionNavigationResult(it))
                }
                .launchWithLifecycle(viewLifecycleOwner)
            viewModel.effect.collectLatest(::handleEffect)
        }
        ScoringPaymentScreen(
            uiState = uiState,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: ScoringPaymentEffect) {
        // CloseCurrentScreen opens the catalog rather than taking a plain back step.
        when (effect) {
            is ScoringPaymentEffect.OpenPaymentTypeScreen -> {
                navigator.openSelectPayment(effect.launcher)
            }

            is ScoringPaymentEffect.OpenPaymentProcessScreen -> {
                navigator.openPaymentProcess(effect.launcher)
            }

            is ScoringPaymentEffect.CloseCurrentScreen -> navigator.openCatalog()
        }
    }
}
