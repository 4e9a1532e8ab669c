/*
 * Hosts the roaming main page as a Compose screen. It renders the view model's UI state, sends
 * user actions back to the view model, and turns one-shot effects from the view model into
 * navigation calls and bottom sheets. The toggle confirmation sheet is opened under the host key
 * "RoamingMainPageFragment". Its chosen action comes back as a navigation result observed in
 * onViewCreated and is passed on as an OnConfirmConnectRoaming action. A service id carried in a
 * deeplink query parameter on the activity intent opens the service detail screen once, when the
 * fragment is created.
 */
package kz.talrevia.roaming.impl.root.presentation

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation.CommonBottomSheetLauncher
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.core.ui.utils.ext.removeСurrentNavigationResult
import kz.talrevia.roaming.impl.navigation.RoamingNavigation
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingEmptyServicesDataModel
import kz.talrevia.roaming.impl.root.presentation.action.RoamingMainPageAction
import kz.talrevia.roaming.impl.root.presentation.composable.RoamingMainPageScreen
import kz.talrevia.roaming.impl.root.presentation.effect.RoamingMainPageEffect
import kz.talrevia.roaming.impl.root.presentation.state.RoamingMainPageUiState
import kz.zalvafen.core.ui.extension.observeNavigationResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class RoamingMainPageFragment : BaseComposeFragment() {

    /**
     * Resolved lazily with this fragment's nav controller as a parameter, so it must not be
     * touched before the fragment has a navigation host.
     */
    private val navigation: RoamingNavigation by inject { parametersOf(findNavController()) }

    private val args by navArgs<RoamingMainPageFragmentArgs>()

    /**
     * When the navigation args carry no launcher, a default RoamingMainPageLauncher is handed to
     * the view model.
     */
    private val viewModel: RoamingMainPageViewModel by viewModel(
        owner = { ViewModelOwner.from(this, this) },
        parameters = {
            parametersOf(args.launcher ?: RoamingMainPageLauncher())
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handleDeeplink()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Result of the toggle confirmation bottom sheet
        observeNavigationResult(key = "RoamingMainPageFragment") { action ->
            if (action == "connectService") {
                viewModel.action(RoamingMainPageAction.OnConfirmConnectRoaming("connectService"))
            } else if (action == "disconnectService") {
                viewModel.action(RoamingMainPageAction.OnConfirmConnectRoaming("disconnectService"))
            }
        }
    }

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so collection starts once for this composition rather than on every
        // recomposition. Each effect reads state.value when it arrives, so the toggle sheet is
        // built from the latest UI state.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, state.value)
            }
        }

        RoamingMainPageScreen(
            uiState = state.value,
            action = viewModel::action,
        )
    }

    private fun handleEffect(effect: RoamingMainPageEffect, uiState: RoamingMainPageUiState) {
        when (effect) {
            is RoamingMainPageEffect.BackToPreviousPage -> {
                navigation.closeScreen()
            }

            is RoamingMainPageEffect.OpenCountryChoosePage -> {
                navigation.openCountryChooseScreen()
            }

            is RoamingMainPageEffect.ShowEmptyServicesBottomSheet -> {
                handleEmptyServicesBottomSheet(effect.emptyServices)
            }

            is RoamingMainPageEffect.OpenServiceDetailPage -> {
                // Drops any result still stored under the host key before opening the detail
                // screen, so an earlier confirmation is not handled again when this page returns.
                removeСurrentNavigationResult("RoamingMainPageFragment")
                navigation.openServiceDetailScreen(effect.serviceId)
            }

            RoamingMainPageEffect.OpenToggleConfirmBottomSheet -> {
                handleToggleConfirmBottomSheet(uiState)
            }
        }
    }

    private fun handleEmptyServicesBottomSheet(emptyServices: RoamingEmptyServicesDataModel) {
        navigation.showStandardTariffBottomSheet(
            CommonBottomSheetLauncher(
                title = emptyServices.title,
                subtitle = emptyServices.subtitle,
                buttons = listOf(
                    CommonBottomSheetLauncher.Button(emptyServices.button, emptyServices.action),
                ),
            ),
        )
    }

    /**
     * Missing toggle or action args give empty titles and labels and a null action on the confirm
     * button. The cancel button carries no action. hostResultNavigationKey routes the choice back
     * to the observer in onViewCreated.
     */
    private fun handleToggleConfirmBottomSheet(uiState: RoamingMainPageUiState) {
        navigation.showToggleConfirmBottomSheet(
            CommonBottomSheetLauncher(
                title = uiState.mainInfo.toggle?.actionArgs?.confirmationTitle ?: "",
                subtitle = uiState.mainInfo.toggle?.actionArgs?.confirmationSubtitle ?: "",
                buttons = listOf(
                    CommonBottomSheetLauncher.Button(
                        uiState.mainInfo.toggle?.actionArgs?.buttonOk ?: "",
                        uiState.mainInfo.toggle?.action,
                    ),
                    CommonBottomSheetLauncher.Button(
                        uiState.mainInfo.toggle?.actionArgs?.buttonCancel ?: "",
                    ),
                ),
                hostResultNavigationKey = "RoamingMainPageFragment",
            ),
        )
    }

    private fun handleDeeplink() {
        val deeplink = Uri.parse(activity?.intent?.getStringExtra("ARG_DEEPLINK").orEmpty())
        val deepLinkSubId = deeplink.getQueryParameter("deep_link_sub1").orEmpty()

        // Removing the extra makes the deeplink single-use, so a recreated fragment, such as after
        // rotation, does not open the detail screen again.
        activity?.intent?.removeExtra("ARG_DEEPLINK")

        if (deepLinkSubId.isNotEmpty()) {
            navigation.openServiceDetailScreen(deepLinkSubId)
        }
    }
}

/**
 * These values match the strings checked in onViewCreated when the confirmation result returns.
 */
const val ROAMING_TOGGLE_CONNECT_ACTION = "connectService"
const val ROAMING_TOGGLE_DISCONNECT_ACTION = "disconnectService"

private const val ARG_DEEPLINK = "ARG_DEEPLINK"
private const val APPS_FLYER_PARAM_DEEP_LINK_SUB1 = "deep_link_sub1"
