/*
 * Hosts the route resolver screen: passes the navigation-argument launcher to the view model,
 * renders its state, and turns its effects into navigator calls for the connection or details
 * page.
 */
package kz.talrevia.tumar.impl.presentation.screen.router.resolver

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.talrevia.tumar.impl.presentation.navigation.TumarMainNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class TumarRouteResolverFragment : BaseComposeFragment() {

    private val args: TumarRouteResolverFragmentArgs by navArgs()
    /**
     * A getter, so it reads args on each access, and the navigation arguments must be present when
     * it is first used.
     */
    private val launcher: TumarShowStatisticLauncher get() = args.launcher

    /**
     * The launcher is passed as the view model's creation parameter.
     */
    private val viewModel: TumarRouteResolverViewModel by viewModel { parametersOf(launcher) }
    /**
     * Resolved lazily, so findNavController is called only when an effect first navigates.
     */
    private val navigator: TumarMainNavigator by inject { parametersOf(findNavController()) }


    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts collection once and cancels it when Content leaves composition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect -> handleEffect(effect) }
        }

        TumarRouteResolverScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: TumarRouteResolverEffect) {
        when(effect) {
            TumarRouteResolverEffect.OpenConnectionPage -> navigator.openTumarConnectionPage()
            is TumarRouteResolverEffect.OpenDetailsPage -> navigator.openTumarDetailsPage(effect.launcher)
        }
    }
}
