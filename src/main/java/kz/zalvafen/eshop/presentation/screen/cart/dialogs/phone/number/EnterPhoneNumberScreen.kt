/*
 * Renders a bottom-sheet style form in which the user types a phone number before continuing a
 * cart purchase. The screen keeps no state of its own: everything it shows comes from
 * EnterPhoneNumberUiState, and every interaction goes upward as an EnterPhoneNumberAction through
 * onAction. A holder outside this file must fold those actions into a new uiState for the input to
 * change. EnterPhoneNumberScreen wraps the form in a state widget and routes system back, while
 * Content lays out the title, masked input, optional conditions, optional policy and continue
 * button.
 */
package kz.zalvafen.eshop.presentation.screen.cart.dialogs.phone.number

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation
import kz.zalvafen.eshop.domain.model.cart.PurchaseType
import kz.zalvafen.eshop.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Both the system back gesture and the state widget's button emit OnBackPressed, so the caller
 * handles a single action for both.
 */
@Composable
fun EnterPhoneNumberScreen(
    uiState: EnterPhoneNumberUiState,
    onAction: (EnterPhoneNumberAction) -> Unit,
) {

    // Intercepts system back while this composable is in composition, so dismissal goes through
    // the action handler instead of default back navigation.
    BackHandler(
        onBack = {
            onAction(EnterPhoneNumberAction.OnBackPressed)
        }
    )

    // Content is passed as the widget's body; which state shows that body is decided by
    // uiState.lceState inside LCEStateWidget.
    LCEStateWidget(
        state = uiState.lceState,
        onButtonClick = {
            onAction(EnterPhoneNumberAction.OnBackPressed)
        }
    ) {
        Content(
            state = uiState,
            onAction = onAction,
        )
    }
}

/**
 * Pure layout that reads only state and theme tokens, emits actions and holds no remembered state.
 */
@Composable
private fun Content(
    state: EnterPhoneNumberUiState,
    onAction: (EnterPhoneNumberAction) -> Unit,
) {

    // The top corners are rounded by 12dp and the bottom corners are square, suiting a sheet
    // anchored to the bottom edge.
    Column(
        modifier = Modifier
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(12.dp, 12.dp, 0.0.dp, 0.0.dp),
            )
            .fillMaxWidth()
            .testTagAsId(tag = "EnterPhoneNumberScreen"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            modifier = Modifier.height(
                height = LocalAppThemeV3.spacing.brandSpace400
            )
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300,
                )
                .testTagAsId(tag = "EnterPhoneNumberScreenTitle"),
            text = state.scoringTitle.toStringCompose(),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )

        // Read during composition so the Done key lambda can clear focus later.
        val focusManager = LocalFocusManager.current
        // The field shows state.phoneNumber and reports every edit as OnPhoneNumberEntered, so it
        // only updates once the holder returns a new state. A visual transformation changes only
        // what is drawn, so the text passed to onValueChange is what was typed, without mask
        // characters. The Done key only clears focus and never sends OnButtonClicked.
        InputWidget(
            label = stringResource(R.string.eshop_phone_input_field_hint),
            value = state.phoneNumber,
            onValueChange = { onAction(EnterPhoneNumberAction.OnPhoneNumberEntered(it)) },
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace300)
                .testTagAsId(tag = "EnterPhoneNumberScreenInput"),
            fieldModifier = Modifier
                .testTagAsId(tag = "EnterPhoneNumberScreenTextField")
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() }
            ),
            error = state.phoneNumberError?.toStringCompose(),
            visualTransformation = MaskVisualTransformation(
                mask = PHONE_MASK,
                color = LocalAppThemeV3.color.textBaseTertiary,
                prefix = PHONE_PREFIX,
                hint = PHONE_HINT,
            )
        )

        // The whole block is skipped when areConditionsVisible is false, even if title or
        // conditions hold data. When it is true, a null title is skipped but the list still
        // renders.
        if (state.areConditionsVisible) {
            state.conditionsTitle?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = LocalAppThemeV3.spacing.brandSpace400
                        )
                        .testTagAsId(tag = "EnterPhoneNumberScreenTitle"),
                    text = it,
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.bodyAccentLarge,
                )
            }
            // Emits one row per entry, with the index appended to the test tag; for example, the
            // third row is tagged EnterPhoneNumberScreen2. An empty list renders no rows.
            state.conditions.forEachIndexed { index, condition ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = LocalAppThemeV3.spacing.brandSpace400,
                            top = LocalAppThemeV3.spacing.brandSpace300,
                            end = LocalAppThemeV3.spacing.brandSpace400,
                        )
                        .testTagAsId(tag = "EnterPhoneNumberScreen$index"),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {

                    // A fixed resource label repeated at the start of every row.
                    Text(
                        text = stringResource(R.string.eshop_phone_validation_conditions_text),
                        color = LocalAppThemeV3.color.textBaseDefault,
                        style = LocalAppThemeV3.typography.bodyRegularLarge,
                    )

                    // A null entry still produces a row, showing the label followed by an empty
                    // text.
                    Text(
                        modifier = Modifier
                            .padding(
                                start = LocalAppThemeV3.spacing.brandSpace200
                            ),
                        text = condition ?: "",
                        color = LocalAppThemeV3.color.textBaseDefault,
                        style = LocalAppThemeV3.typography.bodyRegularLarge,
                    )
                }
            }
        }

        // When this is visible but policy is null, HtmlText receives an empty string, so the
        // padded block stays in the layout with no text.
        if (state.isPolicyVisible) {
            HtmlText(
                 modifier = Modifier
                     .fillMaxWidth()
                     .padding(
                         horizontal = LocalAppThemeV3.spacing.brandSpace400,
                         vertical = LocalAppThemeV3.spacing.brandSpace400,
                     )
                     .testTagAsId(tag = "EnterPhoneNumberScreenPrivacyPolicy"),
                text = state.policy?.toStringCompose() ?: "",
                style = LocalAppThemeV3.typography.bodyRegularSmall
            )
        }

        // The only route to OnButtonClicked, and nothing is validated here; any check on the
        // number is left to the action handler.
        MainButton(
            modifier = Modifier
                .testTagAsId(tag = "EnterPhoneNumberScreenMainButton")
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300,
                ),
            text = stringResource(R.string.button_text_continue),
            onClick = { onAction(EnterPhoneNumberAction.OnButtonClicked) },
        )
    }
}

/**
 * Previews Content directly, bypassing BackHandler and the state widget, in light and dark
 * variants. The state is default apart from purchaseType SALE.
 */
@PreviewLightDark
@Composable
private fun EnterPhoneNumberScreenPreview() {
    Tele2AppTheme {
        Content(
            state = EnterPhoneNumberUiState(purchaseType = PurchaseType.SALE),
            onAction = {},
        )
    }
}

/**
 * Display mask handed to MaskVisualTransformation; it holds ten # positions separated by brackets
 * and spaces.
 */
const val PHONE_MASK = "(###) ### ## ##"
/**
 * Passed to the transformation as its prefix.
 */
const val PHONE_PREFIX = "+7 "
/**
 * Passed to the transformation as its hint character.
 */
const val PHONE_HINT = '0'
