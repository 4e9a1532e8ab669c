/*
 * Shows the identification FAQ screen inside a fragment and connects its view model to navigation,
 * the camera permission and snackbars. Content reads UI state and sends user actions to the view
 * model. One launched effect starts listening both to the view model's effect stream and to
 * navigation results. Each effect becomes a navigator call, a permission check or request whose
 * outcome goes back as an action, or a snackbar. The permission state and the snackbar host are
 * created during composition and passed into handleEffect, so effects can only be handled from
 * within Content.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package kz.zalvafen.identification.impl.presentation.screen.faq

import android.Manifest
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.identification.impl.presentation.navigation.IdentificationFaqNavigator
import kz.zalvafen.identification.impl.presentation.screen.faq.IdentificationFaqAction.OnCameraPermissionChecked
import kz.zalvafen.identification.impl.presentation.screen.faq.IdentificationFaqAction.OnNavigationResult
import kz.zalvafen.identification.impl.presentation.screen.faq.IdentificationFaqAction.OnRequestCameraPermissionResult
import kz.zalvafen.identification.impl.presentation.screen.faq.IdentificationFaqEffect.CheckCameraPermission
import kz.zalvafen.identification.impl.presentation.screen.faq.IdentificationFaqEffect.NavigateBack
import kz.zalvafen.identification.impl.presentation.screen.faq.IdentificationFaqEffect.RequestCameraPermission
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class IdentificationFaqFragment : BaseComposeFragment() {

    private val args by navArgs<IdentificationFaqFragmentArgs>()
    /**
     * The launcher navigation argument goes to the view model through parametersOf, so args is
     * read when the view model is first created.
     */
    private val viewModel by viewModel<IdentificationFaqViewModel> { parametersOf(args.launcher) }
    private val navigator by inject<IdentificationFaqNavigator>()
    private val navigationResultManager by inject<NavigationResultManager>()

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }
        // The callback runs after the permission request finishes and sends the grant result back
        // to the view model as an action.
        val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA) {
            viewModel.action(OnRequestCameraPermissionResult(it))
        }

        // Keying on Unit means the listeners start once when Content enters composition, not on
        // every recomposition. Both collections are bound to viewLifecycleOwner.
        LaunchedEffect(key1 = Unit) {
            initResultListeners()
            viewModel.effect
                .onEach {
                    handleEffect(
                        effect = it,
                        cameraPermissionState = cameraPermissionState,
                        snackbarHostState = snackbarHostState,
                    )
                }
                .launchWithLifecycle(viewLifecycleOwner)
        }
        IdentificationFaqScreen(
            uiState = state.value,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    /**
     * This is suspend because showSnackbar suspends until the snackbar is dismissed. The effect
     * flow is collected in order, so later effects wait until then.
     */
    private suspend fun handleEffect(
        effect: IdentificationFaqEffect,
        cameraPermissionState: PermissionState,
        snackbarHostState: SnackbarHostState,
    ) {
        when (effect) {
            NavigateBack -> {
                navigator.back()
            }
            is IdentificationFaqEffect.OpenVerificationUrl -> {
                navigator.toIdentificationWebView(url = effect.url, from = effect.from)
            }
            CheckCameraPermission -> {
                // This reads the current status without prompting the user, and the answer goes
                // back to the view model as OnCameraPermissionChecked.
                val isGranted = cameraPermissionState.status.isGranted
                viewModel.action(OnCameraPermissionChecked(isGranted))
            }
            RequestCameraPermission -> {
                // The outcome does not return here. It arrives through the callback given to
                // rememberPermissionState.
                cameraPermissionState.launchPermissionRequest()
            }
            is IdentificationFaqEffect.OpenResultScreen -> {
                navigator.toResultScreen(launcher = effect.launcher)
            }

            is IdentificationFaqEffect.ShowSnackbar -> {
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name,
                )
            }
        }
    }

    private fun initResultListeners() {
        // Each result posted under this key is wrapped as OnNavigationResult and handed to the
        // view model. Collection stops with the view lifecycle.
        navigationResultManager.observeResult("IDENTIFICATION_WEB_VIEW_RESULT_KEY")
            .onEach { action ->
                viewModel.action(OnNavigationResult(action))
            }.launchWithLifecycle(viewLifecycleOwner)
    }
}
