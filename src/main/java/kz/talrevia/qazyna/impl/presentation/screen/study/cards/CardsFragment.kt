/*
 * Hosts the cards study screen as a Compose fragment. It reads the launcher navigation argument
 * and hands it to CardsViewModel when the view model is created. It renders CardsScreen from the
 * view model's collected state and sends user actions back through viewModel.action. One-off
 * effects from the view model are collected separately and turned into navigator calls.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.qazyna.impl.presentation.navigation.QazynaNavigator
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class CardsFragment : BaseComposeFragment() {
    override val applyInsets = false

    private val args by navArgs<CardsFragmentArgs>()
    /**
     * The launcher is read from the navigation arguments only when the view model is first
     * created, so args must be present by then.
     */
    private val viewModel by viewModel<CardsViewModel> { parametersOf(args.launcher) }
    private val navigator by inject<QazynaNavigator>()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // The Unit key starts effect collection once when Content enters composition, not on every
        // recomposition; launchWithLifecycle ties the collection to viewLifecycleOwner.
        LaunchedEffect(Unit) {
            viewModel
                .effect
                .onEach(::handleEffect)
                .launchWithLifecycle(viewLifecycleOwner)
        }
        CardsScreen(
            uiState = uiState,
            onAction = viewModel::action,
        )
    }

    /**
     * Each effect kind maps to one navigator call, and the theme alias or launcher carried by the
     * effect is passed through unchanged.
     */
    private fun handleEffect(effect: CardsEffect) {
        when (effect) {
            is CardsEffect.OpenEndStudy -> navigator.openEndInGameStudy(effect.themeAlias)
            is CardsEffect.OpenStatus -> navigator.openStatus(effect.launcher)
            is CardsEffect.OpenEndErrorStudy -> navigator.openEndErrorStudy()
        }
    }
}
