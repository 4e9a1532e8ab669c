/*
 * Draws the password-entry step of sign-in with Compose, turning a read-only EnterPasswordUiState
 * into UI and sending each user gesture back as an EnterPasswordAction through one onAction
 * callback. EnterPasswordScreen builds the scaffold, toolbar and snackbar host, then gives
 * uiState.lceState to LCEStateWidget, which wraps Content. Content shows the phone number, the
 * password field, the login button and the forgot-password link. The typed text, its error and the
 * button's loading flag all come from uiState. Only whether the password is shown is kept locally,
 * so a caller must feed each OnPasswordEntered value back into uiState.password, or the field will
 * not show the typed text.
 */
package kz.zalvafen.auth.impl.presentation.screen.enter.password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import kz.zalvafen.auth.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * The default snackbarHostState is remembered, so it lives across recompositions; a caller that
 * wants to show snackbars from outside passes its own instance instead.
 */
@Composable
internal fun EnterPasswordScreen(
    uiState: EnterPasswordUiState,
    onAction: (EnterPasswordAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The same snackbarHostState is handed to rememberScaffoldState, so messages shown on it
    // appear in this scaffold.
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.enter_password_title),
                onBackClick = { onAction(EnterPasswordAction.OnBackClicked) },
                elevation = 0.dp,
                modifier = Modifier.testTagAsId("EnterPasswordToolbar"),
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues = paddingValues)
                .fillMaxSize()
                .testTagAsId("EnterPasswordScreen"),
            contentAlignment = Alignment.TopStart,
        ) {
            // Content is composed only through LCEStateWidget with uiState.lceState, so what
            // appears for each state is decided by that widget rather than here.
            LCEStateWidget(
                state = uiState.lceState,
            ) {
                Content(
                    uiState = uiState,
                    onAction = onAction,
                )
            }
        }
    }
}

@Composable
private fun Content(
    uiState: EnterPasswordUiState,
    onAction: (EnterPasswordAction) -> Unit,
) {
    // This may be null when no software keyboard controller is available, which is why every
    // hide() call uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Visibility lives in remember, not in uiState, so it starts hidden again whenever Content
    // leaves and re-enters composition.
    var passwordVisible by remember { mutableStateOf(value = false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(vertical = LocalAppThemeV3.spacing.brandSpace600),
        verticalArrangement = Arrangement.spacedBy(space = LocalAppThemeV3.spacing.brandSpace300),
        horizontalAlignment = Alignment.Start,
    ) {
        // uiState.phoneNumber fills the format argument of the string resource, so the resource
        // must contain a placeholder for it.
        Text(
            text = stringResource(id = R.string.enter_password_phone_number_title, uiState.phoneNumber),
            style = LocalAppThemeV3.typography.bodyAccentLarge,
            color = LocalAppThemeV3.color.textBaseSecondary,
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("EnterPasswordPhoneNumberText"),
        )
        // The field has no local text state: every keystroke goes out as OnPasswordEntered and
        // comes back in through uiState.password. A null passwordFieldError means no error is
        // passed to the field.
        InputWidget(
            label = stringResource(id = R.string.enter_password_pass_hint),
            value = uiState.password,
            onValueChange = { text ->
                onAction(EnterPasswordAction.OnPasswordEntered(value = text))
            },
            modifier = Modifier
                .testTagAsId("EnterPasswordTextField")
                .fillMaxWidth(),
            fieldModifier = Modifier.testTagAsId("EnterPasswordTextFieldInput"),
            error = uiState.passwordFieldError?.toStringCompose(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    onAction(EnterPasswordAction.OnLoginClicked)
                },
            ),
            visualTransformation = when {
                // While passwordVisible is true the text is drawn as typed; otherwise
                // PasswordVisualTransformation masks it. This changes only how the text is drawn,
                // not the value sent in actions.
                passwordVisible -> VisualTransformation.None
                else -> PasswordVisualTransformation()
            },
            trailingIcon = when {
                // The icon follows the same flag as the masking, so tapping it flips both together
                // through onTrailingIconClick.
                passwordVisible -> painterResource(R.drawable.ic_pass_show_eye)
                else -> painterResource(R.drawable.ic_pass_hide_eye)
            },
            onTrailingIconClick = { passwordVisible = passwordVisible.not() },
        )
        // Mirrors the keyboard Done action: hide the keyboard first, then send OnLoginClicked, so
        // both ways of submitting behave the same.
        MainButton(
            text = stringResource(id = R.string.enter_password_enter_login),
            onClick = {
                keyboardController?.hide()
                onAction(EnterPasswordAction.OnLoginClicked)
            },
            isLoading = uiState.isButtonLoading,
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("EnterPasswordLoginButton"),
        )
        // Unlike the login paths, this does not hide the keyboard before sending its action.
        SmallButton(
            text = stringResource(id = R.string.enter_password_forgot_password),
            onClick = {
                onAction(EnterPasswordAction.OnForgotPasswordClicked)
            },
            modifier = Modifier
                .testTagAsId("EnterPasswordForgotPasswordButton")
                .align(Alignment.CenterHorizontally),
            type = SmallButtonType.Text,
        )
    }
}

@PreviewDark
@Composable
private fun EnterPasswordScreenPreview() {
    Tele2AppThemeV3 {
        // A default EnterPasswordUiState and a no-op onAction are enough to render the screen, so
        // the preview needs no view model.
        EnterPasswordScreen(
            uiState = EnterPasswordUiState(),
            onAction = {},
        )
    }
}
