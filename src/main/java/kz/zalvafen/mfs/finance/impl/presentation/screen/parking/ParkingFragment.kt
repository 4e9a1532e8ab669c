/*
 * Hosts the parking Compose screen in a fragment and turns the view model's one-shot effects into
 * navigation, location-permission checks, location requests and snackbars. Content collects UI
 * state with lifecycle awareness. On first composition it starts listening for results from the
 * payment-method and confirm-payment screens and for the effect stream. User actions and those
 * screen results both return to the view model through action. The launcher argument is passed to
 * the view model at creation, and each navigation effect passes its own launcher on to the
 * navigator.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

import android.Manifest
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.core.app.ActivityCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.geolocation.api.presentation.feature.GeoLocation
import kz.zalvafen.mfs.common.presentation.compose.util.SetSoftInputModeDisposableEffect
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentFragment
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodFragment
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ParkingFragment : BaseComposeFragment() {

    private val args: ParkingFragmentArgs by navArgs()

    /**
     * Set to false here, and the private setter keeps code outside this class from changing it.
     */
    override var applyInsets: Boolean = false
        private set

    private val viewModel: ParkingViewModel by viewModel {
        parametersOf(args.launcher)
    }
    private val navigator: ParkingNavigator by inject()
    private val navigationResultManager: NavigationResultManager by inject()
    /**
     * Resolved at construction with get, unlike the lazily injected fields above, and given this
     * fragment as its parameter.
     */
    private val geoLocation: GeoLocation = get { parametersOf(this) }

    @Composable
    override fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        SetSoftInputModeDisposableEffect(Unit)

        // Keyed on Unit, so the result listeners and effect collection start once each time
        // Content enters composition, not on every recomposition.
        LaunchedEffect(Unit) {
            initResultListeners()
            observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        ParkingScreen(
            uiState = uiState.value,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    private suspend fun handleEffect(
        effect: ParkingEffect,
        snackbarHostState: SnackbarHostState,
    ) {
        when (effect) {
            is ParkingEffect.CloseScreen -> {
                navigator.closeScreen()
            }

            is ParkingEffect.CheckLocationPermission -> {
                checkLocationPermission()
            }

            is ParkingEffect.RequestLocation -> {
                geoLocation.start()
            }

            is ParkingEffect.OpenPaymentMethodsScreen -> {
                navigator.openPaymentMethodScreen(
                    launcher = effect.launcher,
                )
            }

            is ParkingEffect.OpenConfirmPaymentDialog -> {
                navigator.openConfirmationPaymentScreen(
                    launcher = effect.launcher,
                )
            }

            is ParkingEffect.OpenOtpPage -> {
                navigator.openOtpScreen(
                    launcher = effect.launcher,
                )
            }

            is ParkingEffect.OpenResultScreen -> {
                navigator.openResultScreen(
                    launcher = effect.launcher,
                )
            }

            is ParkingEffect.OpenWarningPage -> {
                navigator.openWarningScreen(
                    launcher = effect.launcher,
                )
            }

            is ParkingEffect.OpenChooseRefillPage -> {
                navigator.openChooseRefillPage(
                    launcher = effect.launcher,
                )
            }

            is ParkingEffect.ShowSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed or its action is taken.
                // The message is resolved against the fragment's resources, and the action label
                // carries the snackbar type's enum name.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name,
                )
            }
        }
    }

    @Suppress("SpellCheckingInspection")
    private fun checkLocationPermission() {
        // This returns true only after an earlier denial that can still be asked again. It returns
        // false both before the first request and after a permanent denial, so the view model gets
        // just this flag to choose its next step.
        val isRationaleShouldBeShown = ActivityCompat.shouldShowRequestPermissionRationale(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        viewModel.action(ParkingAction.OnLocationPermissionChecked(isRationaleShouldBeShown))
    }

    private fun initResultListeners() {
        // Results keyed by the two fragments' class names are merged into one flow, and each
        // result is forwarded as OnNavigationResult. Collection is bound to viewLifecycleOwner
        // rather than the fragment itself.
        merge(
            navigationResultManager.observeResult(PaymentMethodFragment::class.java.name),
            navigationResultManager.observeResult(ConfirmPaymentFragment::class.java.name),
        )
            .onEach { viewModel.action(ParkingAction.OnNavigationResult(it)) }
            .launchWithLifecycle(viewLifecycleOwner)
    }
}
