/*
 * Shows a Compose screen about face verification and sends the user on to the next screen. The
 * view model is built with the launcher from the navigation arguments. The screen renders the view
 * model's uiState and sends user actions back to it. When the content enters composition, an
 * effect starts that passes results stored under the liveliness key to the view model. The same
 * effect then takes each view model effect and turns it into a navigation call or a snackbar.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.face

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mobile.number.impl.presentation.navigation.FaceVerificationInfoPageNavigator
import kz.zalvafen.mobile.number.impl.presentation.screen.failure.UserVerificationFailureLauncher
import kz.zalvafen.mobile.number.impl.presentation.screen.success.UserVerificationSuccessLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FaceVerificationInfoFragment : BaseComposeFragment() {

    private val navigator: FaceVerificationInfoPageNavigator by inject()
    private val args: FaceVerificationInfoFragmentArgs by navArgs()
    /**
     * The launcher from the navigation arguments is a view model parameter, so the arguments must
     * be available when viewModel is first read.
     */
    private val viewModel: FaceVerificationInfoViewModel by viewModel {
        parametersOf(args.launcher)
    }
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Remembered so the effect handler and the screen share one host across recompositions.
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so this runs once per entry into composition rather than on every
        // recomposition.
        LaunchedEffect(key1 = Unit) {
            // Each result is wrapped in an action so the view model decides what happens next. The
            // flow is started against viewLifecycleOwner rather than collected in place.
            navigationResultManager.observeResult("liveliness_request_result_key")
                .onEach { result ->
                    viewModel.action(
                        FaceVerificationInfoAction.OnInterceptionNavigationResult(result),
                    )
                }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest cancels a handler that is still running when a newer effect arrives. A
            // snackbar still on screen is then dismissed.
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        FaceVerificationInfoScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    /**
     * Only the snackbar branch suspends, until the snackbar is dismissed. The message is resolved
     * with the fragment's resources, and the snackbar type's name is used as the action label.
     */
    private suspend fun handleEffect(
        effect: FaceVerificationInfoEffect,
        snackbarHostState: SnackbarHostState,
    ) {
        when (effect) {
            FaceVerificationInfoEffect.CloseCurrentScreen -> navigator.onNavigateBack()

            is FaceVerificationInfoEffect.OpenEsignInitScreen -> navigator.navigateToEsignInitScreen(
                launcher = effect.launcher,
            )

            is FaceVerificationInfoEffect.OpenJustificationScreen -> navigator.openJustificationScreen(
                launcher = effect.launcher,
            )

            is FaceVerificationInfoEffect.OpenLivelinessScanScreen -> navigator.onNavigateToFaceScanPage(
                launcher = effect.launcher,
            )

            is FaceVerificationInfoEffect.OpenUserVerificationFailedScreen -> onOpenUserVerificationFailedScreen()
            is FaceVerificationInfoEffect.OpenUserVerificationPassedScreen -> onOpenUserVerificationPassedScreen()

            is FaceVerificationInfoEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources),
                actionLabel = effect.snackbarType.name,
            )
        }
    }

    /**
     * The failure launcher is built from the order type in the navigation arguments, not from data
     * in the effect.
     */
    private fun onOpenUserVerificationFailedScreen() {
        navigator.openUserVerificationFailureScreen(
            launcher = UserVerificationFailureLauncher(
                orderType = args.launcher.orderType,
            ),
        )
    }

    /**
     * Like the failure path, this takes only the order type from the navigation arguments.
     */
    private fun onOpenUserVerificationPassedScreen() {
        navigator.openUserVerificationSuccessScreen(
            launcher = UserVerificationSuccessLauncher(
                orderType = args.launcher.orderType,
            ),
        )
    }
}
