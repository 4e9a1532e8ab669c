/*
 * Shows the city picker as a Compose bottom sheet backed by a SelectCityViewModel built from the
 * navigation argument's launcher. UI state flows from the view model into SelectCityScreen, and
 * user actions go back through viewModel::action. One-off effects are collected separately and
 * turned into navigator calls or snackbars, all sharing one SnackbarHostState.
 */
package kz.zalvafen.delivery.impl.presentation.screen.city

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.delivery.api.presentation.navigation.SelectCityNavigationResult
import kz.zalvafen.delivery.impl.presentation.navigation.SelectCityNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SelectCityFragment : BaseBottomSheetComposeFragment(true) {

    private val args: SelectCityFragmentArgs by navArgs()
    /**
     * Lazy, so args.launcher is read only on first access of viewModel.
     */
    private val viewModel: SelectCityViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: SelectCityNavigator by inject()

    @Composable
    override fun Content() {
        val screenState by viewModel.uiState.collectAsStateWithLifecycle()
        // remember keeps one host across recompositions, so the effect handler and the screen use
        // the same instance.
        val snackbarHostState = remember { SnackbarHostState() }

        // The Unit key starts this collector once per entry into composition; collectLatest
        // cancels an unfinished handleEffect, such as a showing snackbar, when a newer effect
        // arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest {
                handleEffect(it, snackbarHostState)
            }
        }

        SelectCityScreen(
            uiState = screenState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    /**
     * Suspends because showSnackbar waits until the snackbar is dismissed.
     */
    private suspend fun handleEffect(
        effect: SelectCityEffect,
        snackbarHostState: SnackbarHostState,
    ) {
        when (effect) {
            SelectCityEffect.Close -> navigator.close()
            is SelectCityEffect.CloseWithResult -> onCloseWithResult(effect.result)
            is SelectCityEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources = resources),
                actionLabel = effect.snackbarType.name,
            )
        }
    }

    /**
     * The result key comes from the same launcher that parameterized the view model.
     */
    private fun onCloseWithResult(result: SelectCityNavigationResult) {
        navigator.closeWithResult(
            result = result,
            key = args.launcher.navigationResultKey
        )
    }
}
