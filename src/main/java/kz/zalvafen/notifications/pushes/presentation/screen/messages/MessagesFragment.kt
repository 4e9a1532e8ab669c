/*
 * Hosts the messages screen as a Compose fragment. It draws MessagesScreen from the view model's
 * UI state and sends user actions back through viewModel::action. It also turns the view model's
 * one-off effects into platform work: sharing, clipboard copies, snackbars and navigation. When
 * the composition starts, one effect first subscribes to navigation results and then collects
 * effects. The launcher argument feeds both the view model's parameters and the deeplink
 * navigation key.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.notifications.pushes.presentation.model.PushActionResult
import kz.zalvafen.notifications.pushes.presentation.navigation.PushNotificationsNavigator
import kz.zalvafen.push.notification.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MessagesFragment : BaseComposeFragment() {

    private val args: MessagesFragmentArgs by navArgs()

    private val viewModel: MessagesViewModel by viewModel { parametersOf(args.launcher) }

    private val externalAppsDataExchangeRouter: ExternalAppsDataExchangeRouter by inject()
    /**
     * Koin's inject is lazy, so findNavController runs only when the navigator is first used, not
     * when the fragment is constructed.
     */
    private val notificationsNavigator: PushNotificationsNavigator by inject { parametersOf(findNavController()) }
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, this runs once per composition entry. observeNavigationResult must come
        // first, because collectLatest suspends until the effect flow ends or the composition
        // leaves, so anything placed after it would not run in time.
        LaunchedEffect(Unit) {
            observeNavigationResult()

            // collectLatest cancels the handling of an earlier effect when a newer one arrives, so
            // a suspended showSnackbar call is abandoned in favour of the new effect.
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        MessagesScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    private suspend fun handleEffect(effect: MessagesEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is MessagesEffect.ShareMessage -> share(effect.title, effect.body)
            is MessagesEffect.CopyToClipboard -> copy(effect.title, effect.body)
            is MessagesEffect.NavigateWithAction -> onNavigateWithAction(
                effect.action,
                effect.offerId,
                effect.actionType
            )

            is MessagesEffect.OpenBrowser -> notificationsNavigator.openBrowser(effect.link)
            is MessagesEffect.OpenPlatformBrowser -> notificationsNavigator.openPlatformBrowser(effect.launcher)
            MessagesEffect.NavigateBack -> notificationsNavigator.navigateBack(withUpdate = true)
            MessagesEffect.ShowFailureSnackbar -> {
                val snackbarText = getString(R.string.push_notifications_reaction_error)
                // The second argument is the action label shown next to the error text.
                snackbarHostState.showSnackbar(snackbarText, "Error")
            }

            is MessagesEffect.ShowConnectOfferSnackbar -> {
                // A non-null message from the effect always wins; a string resource is used only
                // when message is null. For example, a null message with isSuccess false gives the
                // failure resource with the "Error" label.
                val snackbarText = effect.message ?: getString(
                    if (effect.isSuccess) {
                        R.string.push_notificaiotns_connect_offer_success
                    } else {
                        R.string.push_notificaiotns_connect_offer_failure
                    }
                )

                snackbarHostState.showSnackbar(
                    snackbarText,
                    actionLabel = if (effect.isSuccess) "Success" else "Error"
                )
            }

            is MessagesEffect.ShowMessageOffer -> notificationsNavigator.openMessageOfferBottomSheet(
                launcher = effect.messageOfferLauncher
            )
        }
    }

    private fun share(title: String, body: String) {
        externalAppsDataExchangeRouter.share(title, body, requireContext())
    }

    private fun copy(title: String, body: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is the title, and the copied text repeats the title above the body: title
        // "Hi" and body "Text" give "Hi\nText".
        val clip = ClipData.newPlainText(title, "$title\n$body")
        clipboard.setPrimaryClip(clip)
    }

    private fun onNavigateWithAction(
        action: String,
        offerId: String?,
        actionType: Button.ActionType?
    ) {
        // The action, offer id and action type are bundled and sent with the launcher's
        // navigationFragmentKey.
        val pushActionResult = PushActionResult(action, offerId, actionType)
        notificationsNavigator.navigateToMainPageWithDeeplink(
            pushActionResult,
            args.launcher.navigationFragmentKey
        )
    }

    private fun observeNavigationResult() {
        // Results must be posted under this fragment's runtime class name to arrive here. Each one
        // goes back to the view model as an OnReceiveNavigationResult action, and collection is
        // tied to viewLifecycleOwner.
        navigationResultManager.observeResult(key = this::class.java.name)
            .onEach { result -> viewModel.action(MessagesAction.OnReceiveNavigationResult(result)) }
            .launchWithLifecycle(viewLifecycleOwner)
    }
}
