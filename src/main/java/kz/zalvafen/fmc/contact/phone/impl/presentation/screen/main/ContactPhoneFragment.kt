/*
 * Hosts the contact phone screen in a fragment. It reads the launcher from the navigation
 * arguments, passes it to a Koin-built view model, and renders ContactPhoneScreen from the view
 * model's UI state. User input goes to viewModel.action, while one-off effects from the view model
 * are collected and turned into navigation calls or snackbars. Results sent back to this fragment
 * through NavigationResultManager are forwarded to the view model as actions.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.screen.main

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.fmc.contact.phone.api.presentation.screen.main.ContactPhoneLauncher
import kz.zalvafen.fmc.contact.phone.impl.presentation.navigation.ContactPhoneNavigator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ContactPhoneFragment : BaseComposeFragment() {

    private val args: ContactPhoneFragmentArgs by navArgs()
    /**
     * This is a getter, so each access reads through args. The view model factory below evaluates
     * it when the view model is first created.
     */
    private val launcher: ContactPhoneLauncher get() = args.launcher

    /**
     * The launcher is handed to the view model's constructor as a Koin parameter.
     */
    private val viewModel: ContactPhoneViewModel by viewModel { parametersOf(launcher) }

    private val navigator: ContactPhoneNavigator by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }
        // With the Unit key, this block starts once when Content enters composition and is not
        // restarted on recomposition.
        LaunchedEffect(Unit) {
            // The key is this fragment's simple class name, the same key given to the delete
            // bottom sheet, so its result comes back here. This subscription is launched on the
            // view lifecycle rather than awaited, because the effect collection below suspends for
            // as long as the flow is active.
            navigationResultManager.observeResult(key = this@ContactPhoneFragment.javaClass.simpleName)
                .onEach { viewModel.action(ContactPhoneAction.OnInterceptionNavigationResult(result = it)) }
                .launchWithLifecycle(viewLifecycleOwner)
            // collectLatest cancels an unfinished handleEffect when a new effect arrives. For
            // example, a snackbar still waiting in showSnackbar is dropped for the next effect.
            viewModel.effect.collectLatest { result ->
                handleEffect(result, snackbarHostState)
            }
        }

        ContactPhoneScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    private suspend fun handleEffect(result: ContactPhoneEffect, snackbarHostState: SnackbarHostState) {
        when (result) {
            ContactPhoneEffect.OpenPreviousScreen -> {
                navigator.openPreviousScreen()
            }

            is ContactPhoneEffect.OpenPreviousScreenAfterContactDeleted -> {
                // The launcher's key routes the deletion message to the screen that opened this
                // one.
                navigator.openPreviousScreenWithResult(
                    navigationFragmentKey = launcher.navigationFragmentKey,
                    message = result.message,
                )
            }

            is ContactPhoneEffect.OpenOtpScreen -> {
                navigator.openOtpScreen(
                    phoneNumber = result.phoneNumber,
                    message = result.message,
                    blockInterval = result.blockInterval,
                    otpBehavior = result.behavior,
                    otpId = result.otpId,
                )
            }

            is ContactPhoneEffect.ShowSnackbar -> {
                // The snackbar type name is passed as the action label
                snackbarHostState.showSnackbar(
                    message = result.message.toStringValue(resources = resources),
                    actionLabel = result.snackbarType.name,
                )
            }

            is ContactPhoneEffect.OpenDeleteConfirmationBottomSheet -> {
                navigator.openDeleteBottomSheet(data = result.data, navigationFragmentKey = javaClass.simpleName)
            }
        }
    }
}
