/*
 * Hosts the contacts screen in a fragment. It feeds view model UI state into Compose and owns the
 * READ_CONTACTS permission request, whose outcome becomes a view model action. It forwards results
 * from two bottom sheets to the view model and turns one-off effects into navigation, snackbars or
 * permission prompts.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package kz.zalvafen.calllogs.impl.presentation.screen.contact.list

import android.Manifest
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.calllogs.impl.presentation.navigator.CallLogsNavigator
import kz.zalvafen.calllogs.impl.presentation.utils.ContactsUtils
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactsFragment : BaseComposeFragment() {

    private val viewModel: ContactsViewModel by viewModel()

    private val navigator: CallLogsNavigator by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // The callback runs after launchPermissionRequest. On grant the contacts are read at once
        // and passed inside the action, so the view model never queries them itself. On denial
        // OnContactsDenied is sent instead.
        val requestContactsPermissionState = rememberPermissionState(Manifest.permission.READ_CONTACTS) { granted ->
            if (granted) {
                viewModel.action(ContactsAction.OnContactsRequested(ContactsUtils.getContacts(requireContext())))
            } else {
                viewModel.action(ContactsAction.OnContactsDenied)
            }
        }

        // Remembered so the same host survives recomposition; both ContactsScreen and handleEffect
        // use it.
        val snackbarHostState = remember { SnackbarHostState() }

        // The Unit key starts this block once per entry into composition. The two result flows are
        // launched against viewLifecycleOwner and return immediately. The effect collection then
        // suspends for the rest of the block, so it must stay last.
        LaunchedEffect(Unit) {
            // Results from the bottom sheets are forwarded to the view model
            navigationResultManager
                .observeResult("StopListActionBottomSheetBehaviorKey")
                .onEach { result -> viewModel.action(ContactsAction.OnNavigationResultReceived(result)) }
                .launchWithLifecycle(viewLifecycleOwner)

            navigationResultManager
                .observeResult("ContactsRequestBottomSheetBehaviorKey")
                .onEach { result -> viewModel.action(ContactsAction.OnNavigationResultReceived(result)) }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest cancels an unfinished handler, such as a snackbar still on screen,
            // when a newer effect arrives.
            viewModel.effect.collectLatest { effect -> handleEffect(effect, requestContactsPermissionState, snackbarHostState) }
        }

        ContactsScreen(
            uiState = state,
            onAction = viewModel::action,
            contactsPermissionState = requestContactsPermissionState,
            snackbarHostState = snackbarHostState,
        )
    }

    private suspend fun handleEffect(
        effect: ContactsEffect,
        contactsPermissionState: PermissionState,
        snackbarHostState: SnackbarHostState,
    ) {
        when (effect) {
            is ContactsEffect.OpenItemMenu -> navigator.openContactMenu(effect.launcher)
            is ContactsEffect.OpenContactsRequest -> navigator.openBottomSheet(effect.launcher)
            is ContactsEffect.ShowSnackbar -> snackbarHostState.showSnackbar(effect.message, effect.snackbarType.name)
            ContactsEffect.CloseScreen -> navigator.closeScreen()
            ContactsEffect.OpenAppSettingsScreen -> navigator.openAppSettingsScreen()
            // The grant or denial comes back through the callback passed to
            // rememberPermissionState.
            ContactsEffect.RequestContactsPermission -> contactsPermissionState.launchPermissionRequest()
        }
    }
}
