/*
 * Hosts the call logs screen. The Compose content renders the view model's state and passes user
 * actions back to it. It also turns one-off effects into navigation, a contacts permission request
 * or a snackbar. Results that other destinations return under four keys are merged and sent to the
 * view model as actions. The outcome of a contacts permission request, plus the contacts when
 * access is granted, goes back to the view model through the permission callback.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package kz.zalvafen.calllogs.impl.presentation.screen.call.logs

import android.Manifest
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.calllogs.impl.presentation.navigator.CallLogsNavigator
import kz.zalvafen.calllogs.impl.presentation.utils.ContactsUtils
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class CallLogsFragment : BaseComposeFragment() {

    private val args: CallLogsFragmentArgs by navArgs()

    /**
     * The navigation launcher argument is passed to the view model as a parameter, so the
     * arguments must already be readable when the view model is first accessed in Content.
     */
    private val viewModel: CallLogsViewModel by viewModel { parametersOf(args.launcher) }

    private val navigator: CallLogsNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    @OptIn(ExperimentalCoroutinesApi::class, ExperimentalPermissionsApi::class)
    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // The callback runs once the user answers the permission dialog. On grant it reads the
        // contacts and hands them to the view model. On denial it sends only a denial action, so
        // the view model never receives a contact list in that case.
        val contactsPermissionState = rememberPermissionState(Manifest.permission.READ_CONTACTS) { isGranted ->
            if (isGranted) {
                val contacts = ContactsUtils.getContacts(requireContext())
                viewModel.action(CallLogsAction.OnContactsRequested(contacts))
            } else {
                viewModel.action(CallLogsAction.OnContactsDenied)
            }
        }
        val snackbarHostState = remember { SnackbarHostState() }

        // The Unit key means this block starts once when Content enters composition. It is not
        // restarted on recomposition, so the result listeners and the effect collector are not
        // duplicated.
        LaunchedEffect(Unit) {
            merge(
                navigationResultManager.observeResult("ContactsRequestBottomSheetBehaviorKey"),
                navigationResultManager.observeResult("StopListActionBottomSheetBehaviorKey"),
                navigationResultManager.observeResult("TRANSCRIPTION_NAVIGATION_RESULT_KEY"),
                navigationResultManager.observeResult("RECORD_FILTER_NAVIGATION_RESULT"),
            ).onEach { payload ->
                viewModel.action(CallLogsAction.OnNavigationResultReceived(payload))
            }.launchWithLifecycle(viewLifecycleOwner)

            // collectLatest cancels handling of the previous effect when a new one arrives. For
            // example, a snackbar still on screen is dropped as soon as the next effect is
            // emitted, because showSnackbar suspends until it is dismissed.
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, contactsPermissionState, snackbarHostState)
            }
        }

        CallLogsScreen(
            uiState = state,
            onAction = viewModel::action,
            contactsPermissionState = contactsPermissionState,
            snackbarHostState = snackbarHostState,
        )
    }

    /**
     * This is a suspend function only because showing a snackbar suspends. Navigation and
     * permission effects return at once.
     */
    private suspend fun handleEffect(
        effect: CallLogsEffect,
        contactsPermissionState: PermissionState,
        snackbarHostState: SnackbarHostState,
    ) {
        when (effect) {
            is CallLogsEffect.OpenFilter -> navigator.openDateFilter(effect.launcher)
            is CallLogsEffect.CloseScreen -> navigator.closeScreen()
            is CallLogsEffect.OpenItemMenu -> navigator.openCallLogItemMenu(effect.launcher)
            is CallLogsEffect.OpenContactsRequest -> navigator.openBottomSheet(effect.launcher)
            is CallLogsEffect.NavigateBackToRootDestination -> {
                navigator.popToDestination(effect.destination)
            }
            is CallLogsEffect.RequestContactsPermission -> contactsPermissionState.launchPermissionRequest()
            is CallLogsEffect.OpenTranscript -> {
                navigator.openTranscript(effect.launcher)
            }
            is CallLogsEffect.ShowSnackbar -> {
                // The snackbar type's name is used as the action label text, so each type shows
                // its own action label.
                snackbarHostState.showSnackbar(
                    message = effect.message,
                    actionLabel = effect.snackbarType.name
                )
            }
        }
    }
}
