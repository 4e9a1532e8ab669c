/*
 * Shows the location picker as a bottom sheet drawn with Compose that cannot be dragged. The
 * launcher nav argument configures the view model when it is created. Screen actions go to the
 * view model, and its effects are collected here and turned into close calls on the navigator.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

internal class CarLocationFragment : BaseBottomSheetComposeFragment() {

    private val args: CarLocationFragmentArgs by navArgs()

    private val viewModel: CarLocationViewModel by viewModel {
        // Koin passes the launcher argument into the view model's constructor.
        parametersOf(args.launcher)
    }

    private val navigator: CloseableNavigator by inject(
        qualifier = named("RouterCloseableNavigator")
    )

    override val isDraggable: Boolean
        get() = false

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        LaunchedEffect(Unit) {
            // Keyed on Unit, collection starts once while Content stays in composition;
            // collectLatest cancels an unfinished handler when a newer effect arrives.
            viewModel.effect.collectLatest(::handleEffect)
        }
        CarLocationScreen(
            uiState = state,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: CarLocationEffect) {
        when (effect) {
            is CarLocationEffect.CloseScreen -> {
                navigator.closeScreen()
            }

            is CarLocationEffect.CloseScreenWithResult -> {
                // The result is delivered under the resultKey of the same launcher that configured
                // the view model.
                navigator.closeScreenWithResult(
                    result = effect.result,
                    key = args.launcher.resultKey
                )
            }
        }
    }
}
