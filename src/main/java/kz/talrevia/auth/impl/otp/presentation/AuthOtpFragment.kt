/*
 * Hosts the OTP screen. It reads an AuthOtpLauncher from its arguments, builds the view model with
 * it, draws that view model's state and turns its effects into navigation. User input goes from
 * AuthOtpScreen straight to viewModel.action. Effects come back through handleEffect, which either
 * calls the coordinator or lets the launcher's otpBehavior pick the step after the code. The
 * launcher, view model and coordinator are each resolved lazily on first use.
 */
package kz.talrevia.auth.impl.otp.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kz.talrevia.auth.api.common.navigation.AuthExternalCoordinator
import kz.talrevia.auth.api.otp.presentation.AuthOtpLauncher
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Bundle key under which DefaultAuthNavigator passes the launcher.
 */
private const val LAUNCHER = "launcher"

/**
 * The SMS-code page of the sign-in and of password recovery (auth_nav_graph's start): it shows
 * [AuthOtpScreen] for its launcher and leaves the flow through the app's [AuthExternalCoordinator].
 */
internal class AuthOtpFragment : BaseComposeFragment() {

    /**
     * Throws if the arguments hold no launcher under LAUNCHER, and the view model cannot be built
     * without one.
     */
    private val launcher: AuthOtpLauncher by lazy {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), LAUNCHER, AuthOtpLauncher::class.java))
    }

    private val viewModel: AuthOtpPageViewModel by viewModel { parametersOf(launcher) }

    private val authExternalCoordinator: AuthExternalCoordinator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so collection starts once and stops when Content leaves the composition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        AuthOtpScreen(
            state = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: AuthOtpEffect) {
        when (effect) {
            is AuthOtpEffect.CloseScreen -> authExternalCoordinator.navigateBackFromOtpPage()
            is AuthOtpEffect.OpenNextScreen ->
                launcher.otpBehavior.nextStepAfterOtp(effect.phoneNumber, effect.otpId, authExternalCoordinator)
            is AuthOtpEffect.OpenEnterPassword -> authExternalCoordinator.navigateToEnterPassword(effect.phoneNumber)
        }
    }
}
