/*
 * Shows the refill-method choice as a Compose bottom sheet. The screen renders the view model's UI
 * state and sends user actions back through viewModel::action. One-off effects from the view model
 * are collected while the content is composed and turned into calls on the internal or external
 * navigator. The launcher from the navigation arguments is given to the view model when it is
 * created.
 */
package kz.zalvafen.chooserefill.impl.presentation.screen.choose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.chooserefill.api.presentation.navigation.ChooseRefillExternalNavigator
import kz.zalvafen.chooserefill.impl.presentation.navigation.ChooseRefillNavigator
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ChooseRefillBottomSheetFragment : BaseBottomSheetComposeFragment() {

    private val args: ChooseRefillBottomSheetFragmentArgs by navArgs()

    /**
     * Created lazily with args.launcher as its parameter, so the navigation arguments must be
     * readable when Content first touches viewModel.
     */
    private val viewModel: ChooseRefillViewModel by viewModel {
        parametersOf(args.launcher)
    }
    private val navigator: ChooseRefillNavigator by inject()
    private val externalNavigator: ChooseRefillExternalNavigator by inject()

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so collection starts once when the content enters composition and does
        // not restart on recomposition. collectLatest cancels an unfinished handleEffect when a
        // newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest {
                handleEffect(it)
            }
        }

        ChooseRefillScreen(
            uiState = state.value,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(
        effect: ChooseRefillEffect
    ) {
        // The internal navigator handles close, card, trust and route-resolver effects, and the
        // last three pass their launcher on. The detailing effect uses the external navigator with
        // no arguments.
        when (effect) {
            is ChooseRefillEffect.Close -> navigator.close()
            is ChooseRefillEffect.PayWithCardChose -> navigator.toRefillBalancePage(launcher = effect.launcher)
            is ChooseRefillEffect.TrustPaymentChose ->
                navigator.toTrustPage(launcher = effect.launcher)
            is ChooseRefillEffect.OpenRefillRouteResolverScreen ->
                navigator.toRefillRouteResolver(launcher = effect.launcher)
            is ChooseRefillEffect.OpenDetailingScreen ->
                externalNavigator.openDetailingPage()
        }
    }
}
