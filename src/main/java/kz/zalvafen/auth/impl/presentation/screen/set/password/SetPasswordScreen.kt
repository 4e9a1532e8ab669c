/*
 * Renders a password-setup form showing the user's phone number, two masked password fields, four
 * requirement indicators and a submit button. The screen does no validation itself. Every
 * keystroke, back tap and submit tap is sent out as a SetPasswordAction through onAction, and the
 * SetPasswordUiState passed back in drives the field values, the indicator colors and the button.
 * SetPasswordScreen wraps the form in a scaffold with a toolbar and snackbar host. Content builds
 * the form and keeps only the two visibility toggles locally. RequirementItem animates each
 * indicator's colors between its three states.
 */
package kz.zalvafen.auth.impl.presentation.screen.set.password

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.auth.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Stateless entry point. A caller can pass its own SnackbarHostState to show messages on this
 * screen; otherwise a remembered one is created and kept across recompositions.
 */
@Composable
internal fun SetPasswordScreen(
    uiState: SetPasswordUiState,
    onAction: (SetPasswordAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember {
        SnackbarHostState()
    },
) {
    // The scaffold state is built from the given host state, so snackbars shown through
    // snackbarHostState appear inside this scaffold.
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
    SnackbarScaffold(
        scaffoldState = scaffoldState,
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.set_password_title),
                modifier = Modifier.testTagAsId("SetPasswordToolbar"),
                onBackClick = {
                    onAction(SetPasswordAction.OnBackClicked)
                },
                elevation = 0.dp,
            )
        },
    ) { paddings ->
        Box(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize()
                .testTagAsId("SetPasswordScreen"),
            contentAlignment = Alignment.TopStart,
        ) {
            // Content sits in a box padded by the scaffold's paddings, which keeps the form from
            // being drawn under the toolbar.
            Content(
                uiState = uiState,
                onAction = onAction,
            )
        }
    }
}

/**
 * Builds the form from uiState. Its only own state is whether each field shows its text, and the
 * keyboard is hidden at the two points handled below.
 */
@Composable
private fun Content(
    uiState: SetPasswordUiState,
    onAction: (SetPasswordAction) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Visibility flags live only in this composable and are never reported through onAction.
    // Because they use remember rather than rememberSaveable, they reset to hidden when the
    // composition is recreated.
    var passwordVisible by remember {
        mutableStateOf(false)
    }
    var repeatPasswordVisible by remember {
        mutableStateOf(false)
    }
    // Keyed on isRequirementsMatch, so the effect reruns only when that flag changes. It hides the
    // keyboard on the change to true, for example when the last requirement becomes met, leaving
    // the button in view. A change back to false does nothing.
    LaunchedEffect(uiState.isRequirementsMatch) {
        if (uiState.isRequirementsMatch) {
            keyboardController?.hide()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(vertical = LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("SetPasswordContent"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
        horizontalAlignment = Alignment.Start,
    ) {

        // The phone number from uiState is inserted as the argument of a formatted string
        // resource.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("SetPasswordPhoneNumberText"),
            text = stringResource(
                R.string.set_password_phone_number_title,
                uiState.phoneNumber,
            ),
            color = LocalAppThemeV3.color.textBaseSecondary,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
        )

        // Masking affects only what is drawn. The value held in uiState and sent in
        // OnPasswordEntered is always the raw text.
        val passwordVisualTransformation = if (passwordVisible) {
            VisualTransformation.None
        } else {
            PasswordVisualTransformation()
        }
        // The field is controlled. It shows uiState.passwordValue, and onValueChange only
        // dispatches the new text, so typed characters appear only once the caller emits a state
        // that contains them. ImeAction.Next asks the keyboard to offer moving on rather than
        // finishing.
        InputWidget(
            modifier = Modifier
                .testTagAsId("SetPasswordTextField")
                .fillMaxWidth(),
            fieldModifier = Modifier
                .testTagAsId("SetPasswordTextFieldInput"),
            label = stringResource(R.string.set_password_pass_hint),
            value = uiState.passwordValue,
            visualTransformation = passwordVisualTransformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next,
            ),
            onValueChange = { value ->
                onAction(SetPasswordAction.OnPasswordEntered(value))
            },
            trailingIcon = {
                IconButton(
                    modifier = Modifier.testTagAsId("SetPasswordTextFieldIconButton"),
                    onClick = {
                        passwordVisible = !passwordVisible
                    },
                ) {
                    // An open eye is shown while the text is visible, a closed one while it is
                    // masked. Tapping the button flips passwordVisible, which also switches the
                    // transformation above on the next recomposition.
                    val icon = if (passwordVisible) {
                        painterResource(R.drawable.ic_pass_show_eye)
                    } else {
                        painterResource(R.drawable.ic_pass_hide_eye)
                    }
                    Icon(
                        icon,
                    )
                }
            },
        )

        // Same masking rule as the first field, driven by its own flag, so each field can be shown
        // independently.
        val repeatPasswordVisualTransformation = if (repeatPasswordVisible) {
            VisualTransformation.None
        } else {
            PasswordVisualTransformation()
        }
        // Controlled the same way as the first field, through OnRepeatPasswordEntered. The Done
        // key only hides the keyboard and does not dispatch OnLoginClicked, so submitting still
        // needs the button.
        InputWidget(
            modifier = Modifier
                .testTagAsId("SetPasswordRepeatTextField")
                .fillMaxWidth(),
            fieldModifier = Modifier
                .testTagAsId("SetPasswordRepeatTextFieldInput"),
            label = stringResource(R.string.set_password_repeat_pass_hint),
            value = uiState.repeatPasswordValue,
            visualTransformation = repeatPasswordVisualTransformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                },
            ),
            onValueChange = { value ->
                onAction(SetPasswordAction.OnRepeatPasswordEntered(value))
            },
            trailingIcon = {
                IconButton(
                    modifier = Modifier.testTagAsId("SetPasswordRepeatTextFieldIconButton"),
                    onClick = {
                        repeatPasswordVisible = !repeatPasswordVisible
                    },
                ) {
                    val icon = if (repeatPasswordVisible) {
                        painterResource(R.drawable.ic_pass_show_eye)
                    } else {
                        painterResource(R.drawable.ic_pass_hide_eye)
                    }
                    Icon(
                        icon,
                    )
                }
            },
        )

        // Each indicator reads its own RequirementState straight from uiState. This screen never
        // combines them: whether the button is enabled comes separately from isRequirementsMatch.
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        ) {
            RequirementItem(
                text = stringResource(R.string.set_password_requirement_1),
                state = uiState.hasMinLengthState,
            )
            RequirementItem(
                text = stringResource(R.string.set_password_requirement_2),
                state = uiState.hasOnlyLatinState,
            )
            RequirementItem(
                text = stringResource(R.string.set_password_requirement_3),
                state = uiState.hasDigitState,
            )
            RequirementItem(
                text = stringResource(R.string.set_password_requirement_4),
                state = uiState.isPasswordsMatchState,
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        // Enabled only while uiState.isRequirementsMatch is true. A tap dispatches OnLoginClicked
        // without any password text, so the caller must submit the values it already holds in
        // state. isButtonLoading comes from the caller as well.
        MainButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("SetPasswordLoginButton"),
            text = stringResource(R.string.set_password_enter_login),
            enabled = uiState.isRequirementsMatch,
            isLoading = uiState.isButtonLoading,
            onClick = {
                onAction(SetPasswordAction.OnLoginClicked)
            },
        )
    }
}

/**
 * One requirement row. The checkmark icon and the label change color according to state and
 * animate between Initial, NotMatch and Match instead of jumping.
 */
@Composable
private fun RequirementItem(
    text: String,
    state: SetPasswordUiState.RequirementState,
) {
    // A single transition drives both color animations. When state changes, for example from
    // NotMatch to Match, the icon and the text move toward their new colors together and stay in
    // step.
    val transition = updateTransition(
        targetState = state,
        label = "RequirementItem",
    )
    // Initial uses neutral secondary colors so an untouched requirement reads as pending, NotMatch
    // uses negative colors and Match uses positive ones. The `when` covers all three states, so
    // adding a state means adding a branch here and in the text colors below.
    val animatedIconColor by transition.animateColor(
        label = "iconColor",
    ) { state ->
        when (state) {
            SetPasswordUiState.RequirementState.Initial -> LocalAppThemeV3.color.iconBaseSecondary
            SetPasswordUiState.RequirementState.NotMatch -> LocalAppThemeV3.color.iconNegativeDefault
            SetPasswordUiState.RequirementState.Match -> LocalAppThemeV3.color.iconPositiveDefault
        }
    }
    val animatedTextColor by transition.animateColor(
        label = "textColor",
    ) { state ->
        when (state) {
            SetPasswordUiState.RequirementState.Initial -> LocalAppThemeV3.color.textBaseTertiary
            SetPasswordUiState.RequirementState.NotMatch -> LocalAppThemeV3.color.textNegativeDefault
            SetPasswordUiState.RequirementState.Match -> LocalAppThemeV3.color.textPositiveDefault
        }
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so the icon is treated as decorative. The requirement is
        // conveyed by the text next to it.
        Icon(
            painter = painterResource(R.drawable.ic_checkmark_outlined),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .testTagAsId("RequirementItemIcon"),
            tint = animatedIconColor,
        )
        Text(
            modifier = Modifier.testTagAsId("RequirementItemText"),
            text = text,
            color = animatedTextColor,
            style = LocalAppThemeV3.typography.bodyRegularSmall,
        )
    }
}

@Preview
@Composable
private fun Tele2SetPasswordScreenPreview() {
    Tele2AppThemeV3 {
    }
}

@Preview
@Composable
private fun TalreviaSetPasswordScreenPreview() {
    TalreviaAppThemeV3 {
    }
}
