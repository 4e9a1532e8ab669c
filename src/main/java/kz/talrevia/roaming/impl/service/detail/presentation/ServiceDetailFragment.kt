/*
 * Shows the roaming service detail screen in Compose and turns ViewModel effects into navigation,
 * browser launches and bottom sheets. The screen renders uiState, sends user actions to the
 * ViewModel, and collects its one-off effects to decide where to go next. Confirmation sheets are
 * opened with this fragment's tag, and each sheet button carries an action string. Results
 * observed under that tag are mapped back to ViewModel actions or to the refill flow.
 */
package kz.talrevia.roaming.impl.service.detail.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kz.talrevia.browser.api.root.presentation.feature.BrowserLauncher
import kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation.CommonBottomSheetLauncher
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.core.ui.utils.ext.removeСurrentNavigationResult
import kz.talrevia.roaming.impl.R
import kz.talrevia.roaming.impl.navigation.RoamingNavigation
import kz.talrevia.roaming.impl.service.detail.domain.models.ButtonSheet
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.observeNavigationResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ServiceDetailFragment : BaseComposeFragment() {

    /**
     * Koin resolves this lazily on first access and passes it this fragment's NavController.
     */
    private val navigation: RoamingNavigation by inject { parametersOf(findNavController()) }

    private val args: ServiceDetailFragmentArgs by navArgs()

    /**
     * The launcher navigation argument is handed to the ViewModel as its construction parameter.
     */
    private val viewModel: ServiceDetailViewModel by viewModel {
        parametersOf(args.launcher)
    }

    override fun systemBarsPaddingVisible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Result strings under FRAGMENT_TAG are matched against the companion keys. Any other
        // value matches no branch and is ignored. Connect, disconnect and reconnect become
        // ViewModel actions, while replenish goes through the delayed refill flow.
        observeNavigationResult(fragmentTag = FRAGMENT_TAG) { value ->
            when (value) {
                KEY_REPLENISH -> { handleOpenReplenish() }
                KEY_CONNECT -> { viewModel.action(ServiceDetailAction.OnPlugClicked) }
                KEY_DISCONNECT -> { viewModel.action(ServiceDetailAction.OnUnplugClicked) }
                KEY_RECONNECT -> { viewModel.action(ServiceDetailAction.OnReconnectClicked) }
            }
        }
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keying on Unit starts collection once while Content stays in composition. collectLatest
        // would cancel an unfinished handler, but handleEffect returns without suspending.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect)
            }
        }

        ServiceDetailScreen(
            uiState = uiState,
            action = viewModel::action
        )
    }

    private fun handleEffect(effect: ServiceDetailEffect) {
        // The when covers each effect type the fragment knows. Both bottom-sheet effects reuse the
        // same navigation call and FRAGMENT_TAG, so their buttons report back to the observer
        // above.
        when (effect) {
            ServiceDetailEffect.BackToPreviousPage -> navigation.closeScreen()
            is ServiceDetailEffect.OpenServiceConnectionConfirmBottomSheet -> {
                handleServiceConnectionConfirmBottomSheet(buttonSheet = effect.buttonSheet)
            }
            is ServiceDetailEffect.OpenCondition -> handleOpenCondition(effect.url)
            is ServiceDetailEffect.OpenSuccessPage -> navigation.openSuccessScreen(effect.data)
            ServiceDetailEffect.OpenReplenishBalanceErrorBottomSheet -> {
                handleReplenishBalanceErrorBottomSheet()
            }
        }
    }

    private fun handleOpenReplenish() {
        // The stored result is removed first, then the ViewModel is told about the refill click.
        // Navigation to refill only happens 300 ms after that action is sent.
        lifecycleScope.launchSafe {
            removeСurrentNavigationResult(FRAGMENT_TAG)
            viewModel.action(ServiceDetailAction.OnRefillBalanceButtonClicked)
            delay(300L)
            navigation.openRefillBalance()
        }
    }

    private fun handleOpenCondition(url: String) {
        // Follows the same order as the refill flow: remove the result, send OnCloseMessage, wait
        // 300 ms, then open the URL in the browser with an empty title.
        lifecycleScope.launchSafe {
            removeСurrentNavigationResult(FRAGMENT_TAG)
            viewModel.action(ServiceDetailAction.OnCloseMessage)
            delay(300L)
            navigation.openBrowser(
                BrowserLauncher(
                    title = String.empty,
                    url = url,
                )
            )
        }
    }

    /**
     * Builds a sheet with one button whose action is KEY_REPLENISH. When that value returns to the
     * observer, handleOpenReplenish runs.
     */
    private fun handleReplenishBalanceErrorBottomSheet() {
        val title = getString(R.string.bottom_sheet_replenish_title)
        val subtitle = getString(R.string.bottom_sheet_replenish_subtitle)
        val buttons = listOf(
            CommonBottomSheetLauncher.Button(
                title = getString(R.string.bottom_sheet_replenish_button),
                action = KEY_REPLENISH
            )
        )

        navigation.showServiceDetailConfirmBottomSheet(
            CommonBottomSheetLauncher(
                title = title,
                subtitle = subtitle,
                buttons = buttons,
                fragmentTag = FRAGMENT_TAG,
            )
        )
    }

    /**
     * A null buttonSheet produces an empty title and subtitle and passes null buttons. Each domain
     * button keeps its own action string, which the observer matches only if it equals one of the
     * companion keys.
     */
    private fun handleServiceConnectionConfirmBottomSheet(buttonSheet: ButtonSheet?) {
        val title = buttonSheet?.title ?: ""
        val subtitle = buttonSheet?.subtitle ?: ""
        val buttons = buttonSheet?.buttons?.map {
            CommonBottomSheetLauncher.Button(
                title = it.text, action = it.action
            )
        }

        navigation.showServiceDetailConfirmBottomSheet(
            CommonBottomSheetLauncher(
                title = title,
                subtitle = subtitle,
                buttons = buttons,
                fragmentTag = FRAGMENT_TAG,
            )
        )
    }

    companion object {
        /**
         * Both bottom-sheet builders and observeNavigationResult share this tag, so results from
         * the sheets reach this fragment.
         */
        private const val FRAGMENT_TAG = "ServiceDetailFragment"

        private const val KEY_REPLENISH = "replenish"

        private const val KEY_CONNECT = "connect"

        private const val KEY_DISCONNECT = "disconnect"

        private const val KEY_RECONNECT = "reconnect"
    }
}
