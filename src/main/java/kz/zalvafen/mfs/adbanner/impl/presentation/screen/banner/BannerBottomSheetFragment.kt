/*
 * Shows the ad banner bottom sheet. The view model receives the navigation argument's launcher,
 * exposes UI state that BannerScreen renders, and takes user actions through viewModel::action. It
 * also emits one-off effects. An effect either shows a snackbar or returns the banner as a
 * navigation result and dismisses the sheet.
 */
package kz.zalvafen.mfs.adbanner.impl.presentation.screen.banner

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
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.adbanner.api.presentation.screen.AdBannerDvo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class BannerBottomSheetFragment : BaseBottomSheetComposeFragment(true) {
    private val args by navArgs<BannerBottomSheetFragmentArgs>()
    /**
     * The launcher is passed to the view model as a Koin parameter, so the navigation arguments
     * must be available when the view model is first accessed.
     */
    private val viewModel by viewModel<BannerViewModel> { parametersOf(args.launcher) }
    private val navigationResultManager by inject<NavigationResultManager>()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // The Unit key starts collection once and keeps recomposition from restarting it. Because
        // collectLatest is used, a new effect cancels the handling of a snackbar that is still
        // waiting to be dismissed.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        BannerScreen(
            uiState,
            viewModel::action,
            snackbarHostState
        )
    }

    private suspend fun handleEffect(effect: BannerEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is BannerEffect.OnCloseDialog -> onCloseDialog(effect.banner)
            is BannerEffect.ShowSnackbar -> {
                // The snackbar type name is passed as the action label so the host can style the snackbar
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }
        }
    }

    private fun onCloseDialog(banner: AdBannerDvo) {
        // Whoever listens on "BANNER_REQUEST_KEY" receives the closed banner, and then the sheet
        // closes itself.
        navigationResultManager.sendResult(banner, "BANNER_REQUEST_KEY")
        dismiss()
    }
}
