/*
 * Hosts the connect screen as a Compose fragment. It renders ConnectScreen from the view model's
 * UI state and passes user actions back to the view model. It also turns one-shot effects from the
 * view model into navigation, alert dialogs, bottom sheets or a permission request. When a
 * "replenish" navigation result comes back to this fragment, it is sent to the view model as an
 * analytics event followed by a replenish action.
 */
package kz.talrevia.alga.feature.connect.presentation

import android.Manifest
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kz.talrevia.alga.feature.connect.domain.models.AlgaConnect
import kz.talrevia.alga.navigation.AlgaCoordinateOption
import kz.talrevia.alga.navigation.AlgaCoordinator
import kz.talrevia.alga.navigation.AlgaNavigateOption
import kz.talrevia.alga.navigation.AlgaNavigator
import kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation.CommonBottomSheetLauncher
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.core.ui.utils.ext.observeNavigationResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ConnectFragment : BaseComposeFragment() {

    private val viewModel by viewModel<ConnectViewModel>()
    /**
     * Injection is lazy, so findNavController runs on first use, from view-bound code such as
     * effect handling, after the view exists.
     */
    private val navigator: AlgaNavigator by inject { parametersOf(findNavController()) }
    private val coordinator: AlgaCoordinator by inject { parametersOf(requireContext()) }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment starts, as the
     * Activity Result API requires.
     */
    private val activityRecognitionPermission = registerForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) {
        // The granted flag is not read, so the same analytics call fires whether the user allows
        // or denies the permission.
        viewModel.onAnalyticsHealthConnectPermissionsRequest()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeNavigationResult<Any> {
            // Results are typed as Any, and only the exact string "replenish" acts. Any other
            // value, or a non-string, is ignored.
            if (it is String && it == "replenish") {
                viewModel.onAnalyticsAlgaPopupBalanceClick()
                viewModel.action(ConnectAction.OnReplenish)
            }
        }
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts collection once when Content enters composition and cancels it when
        // Content leaves.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest {
                handleEffect(it)
            }
        }

        ConnectScreen(
            uiState = uiState,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: ConnectEffect) {

        when (effect) {
            is ConnectEffect.OpenTermsScreen -> {
                navigator.navigate(AlgaNavigateOption.OpenTerms(effect.launcher))
            }

            is ConnectEffect.OpenDetailScreen -> {
                navigator.navigate(AlgaNavigateOption.OpenDetails)
            }

            is ConnectEffect.OpenRefillBalancePage -> {
                // Refill uses the context-bound coordinator, while the other navigation effects go
                // through the nav-controller navigator.
                coordinator.navigate(AlgaCoordinateOption.OpenRefillBalance)
            }

            is ConnectEffect.RequestPermission -> {
                activityRecognitionPermission.launch(Manifest.permission.ACTIVITY_RECOGNITION)
            }

            is ConnectEffect.ShowAlert -> {
                showAlert(message = effect.message)
            }

            is ConnectEffect.BackToPreviousPage -> {
                navigator.navigate(AlgaNavigateOption.BackPressed)
            }

            is ConnectEffect.ShowBottomSheet -> {
                showErrorBottomSheet(effect.bottomSheets)
            }

            is ConnectEffect.ChangeTariff -> {
                showErrorBottomSheet(effect.bottomSheets)
            }
        }
    }

    private fun showAlert(
        message: String,
    ) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(message)
        // The empty listener only dismisses the dialog.
        builder.setPositiveButton("Ok") { _, _ -> }
        builder.create()
        builder.show()
    }

    private fun showErrorBottomSheet(bottomSheets: AlgaConnect.BottomSheets) {
        val params = CommonBottomSheetLauncher(
            title = bottomSheets.title,
            subTitle = bottomSheets.subtitle,
            buttons = bottomSheets.buttons?.map {
                CommonBottomSheetLauncher.Button(
                    title = it.text,
                    action = it.action,
                    isEnable = it.enabled
                )
            }
        )
        navigator.navigate(AlgaNavigateOption.OpenCommonBottomSheet(params))
    }

    override fun systemBarsPaddingVisible() = false
}
