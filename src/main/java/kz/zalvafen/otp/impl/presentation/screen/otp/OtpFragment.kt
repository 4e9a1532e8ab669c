/*
 * Hosts the OTP entry screen as a Compose fragment: OtpScreen renders the view model's state and
 * sends user actions back to it. An SMS consent reader feeds codes from incoming SMS into the same
 * view model. One-off effects from the view model are collected while the composition is active
 * and become navigation to the password screen or snackbars. The SMS reader is created and started
 * in onCreateView and ended and released in onDestroyView, so it is tied to the view's lifetime.
 */
package kz.zalvafen.otp.impl.presentation.screen.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.otp.impl.presentation.navigation.OtpNavigator
import kz.zalvafen.otp.impl.presentation.screen.sms.SmsConsentService
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * OTP Fragment.
 * Uses Nav SafeArgs to receive arguments.
 */
class OtpFragment : BaseComposeFragment() {

    private val navigator: OtpNavigator by inject()
    /**
     * Reading args here works despite its later declaration because both delegates resolve lazily
     * on first access.
     */
    private val viewModel: OtpViewModel by viewModel { parametersOf(args.launcher) }
    private val args: OtpFragmentArgs by navArgs()

    /** Passes the OTP read from SMS to the view model */
    private var smsConsentService: SmsConsentService? = null

    @Composable
    override fun Content() {
        val uiState: OtpUiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }

        // The Unit key starts collection once when Content enters composition and does not restart
        // it on recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect: OtpEffect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        OtpScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A code read from SMS goes through the same OnOtpChanged action as typed input, so the
        // view model handles both identically.
        smsConsentService = SmsConsentService(
            fragment = this@OtpFragment,
            otpLength = args.launcher.otpLength,
            smsCodeCallback = { otpCode: String ->
                viewModel.action(OtpAction.OnOtpChanged(otpCode))
            },
        ).also { service: SmsConsentService ->
            service.startRead()
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        smsConsentService?.endRead()
        // Clearing the reference lets the next onCreateView build a fresh service.
        smsConsentService = null
        super.onDestroyView()
    }

    private suspend fun handleEffect(
        effect: OtpEffect,
        snackbarHostState: SnackbarHostState,
    ) {
        when (effect) {
            is OtpEffect.OpenEnterPasswordScreen -> {
                navigator.openEnterPassword(launcher = effect.launcher)
            }
            is OtpEffect.ShowSnackbar -> {
                // showSnackbar suspends until dismissed, so under collectLatest a newer effect
                // cancels a snackbar still on screen.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name,
                )
            }
        }
    }
}
