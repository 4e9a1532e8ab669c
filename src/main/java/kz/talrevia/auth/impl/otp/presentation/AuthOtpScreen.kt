/*
 * Renders AuthOtpUiState as one column and reports the user's taps and edits as AuthOtpAction.
 * Apart from the scaffold's snackbar host, it holds no state of its own. Each edit of the code
 * field is sent as OnOtpChanged, and the field shows the otp that the state carries back, so the
 * state alone holds the entered text. The state also decides whether the field can be typed in,
 * whether a spinner shows, whether resend or its countdown shows, and whether the password option
 * is offered.
 */
package kz.talrevia.auth.impl.otp.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kz.talrevia.auth.impl.R
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * The OTP page: the server's message, the code field, the resend countdown and the switch to
 * password entry. Errors are shown in the snackbar.
 */
@Composable
internal fun AuthOtpScreen(
    state: AuthOtpUiState,
    onAction: (AuthOtpAction) -> Unit,
) {
    val scaffoldState = rememberScaffoldState()
    // Keyed on the error text, so a snackbar appears each time the error changes to a new non-null
    // value. The same text twice in a row is not shown again. A change of the error restarts the
    // effect, which cancels the snackbar still waiting to be dismissed.
    LaunchedEffect(state.error) {
        state.error?.let { scaffoldState.snackbarHostState.showSnackbar(it) }
    }
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = ComposableSingletonsAuthOtpScreenKt.toolbar,
        snackbarHost = ComposableSingletonsAuthOtpScreenKt.snackbarHost,
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp),
        ) {
            Text(text = state.message, modifier = Modifier.testTagAsId("authOtpScreenMessage"))
            // Enabled only in the Content state, so the code cannot be edited while the state is
            // Loading. NumberPassword asks for a numeric keyboard.
            OutlinedTextField(
                value = state.otp,
                onValueChange = { onAction(AuthOtpAction.OnOtpChanged(it)) },
                isError = state.isError,
                enabled = state.state == AuthOtpUiState.State.Content,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .testTagAsId("authOtpScreenOtpField"),
            )
            if (state.state == AuthOtpUiState.State.Loading) {
                CircularProgressIndicator(modifier = Modifier.padding(top = 16.dp))
            }
            // Exactly one of the two shows: the resend button once the countdown has ended,
            // otherwise the countdown text filled in with formattedCountDown.
            if (state.isCountDownEnded) {
                TextButton(
                    onClick = { onAction(AuthOtpAction.OnNewOtpClicked) },
                    modifier = Modifier.testTagAsId("authOtpScreenResendButton"),
                ) {
                    Text(text = stringResource(R.string.auth_otp_resend))
                }
            } else {
                Text(
                    text = stringResource(R.string.auth_otp_resend_countdown, state.formattedCountDown),
                    modifier = Modifier.padding(top = 16.dp),
                )
            }
            if (state.isEnterByPassVisible) {
                TextButton(
                    onClick = { onAction(AuthOtpAction.OnEnterByPasswordClicked) },
                    modifier = Modifier.testTagAsId("authOtpScreenEnterByPasswordButton"),
                ) {
                    Text(text = stringResource(R.string.auth_otp_enter_by_password))
                }
            }
        }
    }
}
