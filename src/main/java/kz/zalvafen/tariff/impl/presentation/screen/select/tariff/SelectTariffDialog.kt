/*
 * Hosts the tariff-selection bottom sheet: the view model is built from the launcher in the
 * navigation arguments, its UI state drives the Compose screen, and user actions go back to the
 * view model. One-off effects from the view model become a snackbar, navigation to tariff details,
 * a plain close or a close that hands a result back.
 */
package kz.zalvafen.tariff.impl.presentation.screen.select.tariff

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.tariff.api.presentation.navigation.SelectTariffNavigationResult
import kz.zalvafen.tariff.impl.presentation.navigation.SelectTariffNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Диалог выбора тарифа
 * */
internal class SelectTariffDialog : BaseBottomSheetComposeFragment(true) {

    private val args: SelectTariffDialogArgs by navArgs()

    /**
     * The launcher from the navigation arguments is the view model's creation parameter, so the
     * arguments are read the first time the view model is touched, inside Content.
     */
    private val viewModel: SelectTariffViewModel by viewModel {
        parametersOf(args.launcher)
    }
    private val navigator: SelectTariffNavigator by inject()

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, collection starts once and survives recomposition; collectLatest cancels
        // a handler still suspended, such as an open snackbar, when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it, snackbarHostState) }
        }

        SelectTariffScreen(
            uiState = state.value,
            onAction = remember(viewModel) { viewModel::action },
            snackbarHostState = snackbarHostState
        )
    }

    private suspend fun handleEffect(
        effect: SelectTariffEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            is SelectTariffEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources),
                actionLabel = effect.snackbarType.name
            )

            is SelectTariffEffect.CloseWithResult -> {
                onCloseWithResult(effect.result)
            }

            is SelectTariffEffect.OpenTariffDetails -> {
                navigator.openTariffDetails(effect.launcher)
            }

            SelectTariffEffect.Close -> navigator.close()
        }
    }

    /**
     * The result is delivered under the key the launcher carries, so it reaches whoever opened the
     * dialog with that launcher.
     */
    private fun onCloseWithResult(result: SelectTariffNavigationResult) {
        navigator.closeWithResult(
            result = result,
            key = args.launcher.navigationResultKey
        )
    }
}
