/*
 * Renders the person-data verification form in Compose and keeps no form state of its own. Every
 * field value, flag and string resource id is read from EditPersonUiState, and every user gesture
 * becomes an EditPersonAction passed to onAction, so changes reach the screen only as a new
 * uiState. EditPersonScreen places the scaffold inside LCEStateWidget. The toolbar, the optional
 * agreement row and the buttons sit around Content, which holds a badge and four text inputs.
 * Inputs receive plain strings and rebuild their TextFieldValue on each recomposition.
 */
package kz.zalvafen.mfs.edit.person.impl.presentation.screen.edit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.checkbox.CheckboxWidget
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.edit.person.api.presentation.model.AgreementDvo
import kz.zalvafen.mfs.edit.person.api.presentation.model.PersonDvo
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.EditPersonMode
import kz.zalvafen.mfs.edit.person.impl.R
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Draws the whole screen from uiState and forwards gestures to onAction. The state parameter is
 * handed to rememberScaffoldState, so a caller that wants to show snackbars passes its own
 * SnackbarHostState and keeps a reference to it. Otherwise a SnackbarHostState remembered in this
 * composition is used.
 */
@Composable
internal fun EditPersonScreen(
    uiState: EditPersonUiState,
    onAction: (EditPersonAction) -> Unit,
    state: SnackbarHostState = remember { SnackbarHostState() },
) {
    // System back sends OnBackButtonClicked, as the toolbar button does, so the caller gets the
    // Dismissed result either way.
    BackHandler {
        onAction(EditPersonAction.OnBackButtonClicked)
    }

    // uiState.state is handed to the load/content/error widget, and its button emits
    // OnRetryButtonClicked. The scaffold is passed only as the content slot of that widget.
    LCEStateWidget(
        state = uiState.state,
        onButtonClick = { onAction(EditPersonAction.OnRetryButtonClicked) },
        content = {
            SnackbarScaffold(
                modifier = Modifier
                    .testTagAsId("EditPersonScreenScaffold")
                    .systemBarsPadding(),
                scaffoldState = rememberScaffoldState(snackbarHostState = state),
                topBar = {
                    ToolbarWidget(
                        title = stringResource(R.string.mfs_data_verification),
                        modifier = Modifier.testTagAsId("EditPersonScreenToolbarWidget"),
                        onBackClick = { onAction(EditPersonAction.OnBackButtonClicked) },
                        elevation = 0.dp,
                    )
                },
                bottomBar = {
                    Column(
                        modifier = Modifier
                            .testTagAsId("EditPersonScreenColumnBottomBar")
                            .padding(
                                start = LocalAppTheme.spacing.paddingL,
                                top = LocalAppTheme.spacing.paddingL,
                                end = LocalAppTheme.spacing.paddingL,
                                bottom = LocalAppTheme.spacing.paddingM,
                            ),
                        verticalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.paddingS),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The agreement row needs both a non-null agreement and
                        // isAgreementVisible, so the agreement data can stay in the state while
                        // the row is hidden.
                        uiState.agreement?.let { agreement ->
                            if (uiState.isAgreementVisible) {
                                AgreementLinkWidget(
                                    isChecked = agreement.isChecked,
                                    text = agreement.text,
                                    highlight = agreement.highlight,
                                    link = agreement.link,
                                    onAction = onAction,
                                    modifier = Modifier.testTagAsId("EditPersonScreenAgreementLinkWidget"),
                                )

                                // This gap of sizeL comes on top of the column's paddingS spacing,
                                // so the agreement row sits further from the primary button than
                                // the two buttons sit from each other.
                                Spacer(modifier = Modifier.height(LocalAppTheme.sizing.sizeL))
                            }
                        }

                        // Whether the button is enabled and whether it shows loading come from two
                        // separate state fields. This call does not switch the primary button off
                        // while isLoading is true; only the state's own isPrimaryButtonEnabled
                        // does that.
                        MainButton(
                            text = stringResource(uiState.primaryButtonTextResId),
                            onClick = { onAction(EditPersonAction.OnPrimaryButtonClicked) },
                            modifier = Modifier.testTagAsId("EditPersonScreenButtonPrimary"),
                            enabled = uiState.isPrimaryButtonEnabled,
                            isLoading = uiState.isLoading,
                        )

                        // When the flag is false, the secondary button is left out of the layout
                        // entirely rather than disabled.
                        if (uiState.isSecondaryButtonVisible) {
                            // The secondary button is disabled while isLoading is true, so no
                            // second action can be started while the primary one is running.
                            MainButton(
                                text = stringResource(uiState.secondaryButtonTextResId),
                                onClick = { onAction(EditPersonAction.OnSecondaryButtonClicked) },
                                modifier = Modifier.testTagAsId("EditPersonScreenButtonSecondary"),
                                type = MainButtonType.Secondary,
                                enabled = !uiState.isLoading,
                            )
                        }
                    }
                },
            ) {
                // Only the fields that the form body needs are passed down, not the whole uiState.
                Content(
                    badgeTextResId = uiState.badgeTextResId,
                    iinErrorTextResId = uiState.iinErrorTextResId,
                    person = uiState.person,
                    canEdit = uiState.canEdit,
                    badgeType = uiState.badgeType,
                    onAction = onAction,
                )
            }
        },
    )
}

/**
 * The form body scrolls vertically. The single canEdit flag applies to all four inputs alike, and
 * each input sends its own change action carrying only the new text.
 */
@Composable
private fun Content(
    badgeTextResId: Int,
    iinErrorTextResId: Int?,
    person: PersonDvo,
    canEdit: Boolean,
    badgeType: BadgeType,
    onAction: (EditPersonAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .testTagAsId("EditPersonScreenColumnContent")
            .verticalScroll(rememberScrollState())
            .padding(
                start = LocalAppTheme.spacing.paddingL,
                end = LocalAppTheme.spacing.paddingL,
                top = LocalAppTheme.spacing.paddingS,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.paddingM),
        horizontalAlignment = Alignment.Start,
    ) {
        // The badge text and style both come from the state, so a change in status only changes
        // badgeTextResId and badgeType.
        BadgeWidget(
            text = stringResource(badgeTextResId),
            modifier = Modifier.testTagAsId("EditPersonScreenBadgeWidget"),
            type = badgeType,
        )

        // Only value.text is forwarded, so the selection and composition range of the edited
        // TextFieldValue are discarded. FormInputWidget then rebuilds the cursor from the string
        // alone.
        FormInputWidget(
            labelResId = R.string.mfs_last_name,
            value = person.lastName,
            enabled = canEdit,
            tag = "LastName",
        ) { value ->
            onAction(EditPersonAction.OnLastNameChanged(value.text))
        }

        FormInputWidget(
            labelResId = R.string.mfs_first_name,
            value = person.firstName,
            enabled = canEdit,
            tag = "FirstName",
        ) { value ->
            onAction(EditPersonAction.OnFirstNameChanged(value.text))
        }

        FormInputWidget(
            labelResId = R.string.mfs_patronymic,
            value = person.patronymic,
            enabled = canEdit,
            tag = "Patronymic",
        ) { value ->
            onAction(EditPersonAction.OnPatronymicChanged(value.text))
        }

        // A numeric keyboard only changes the on-screen keys; it does not filter pasted or typed
        // text. Any checking of the IIN therefore happens where OnIinChanged is handled, which
        // reports back through iinErrorTextResId. The error line appears only when that id is
        // non-null.
        FormInputWidget(
            labelResId = R.string.mfs_iin,
            value = person.iin,
            enabled = canEdit,
            tag = "Iin",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            errorText = iinErrorTextResId?.let { stringResource(it) },
        ) { value ->
            onAction(EditPersonAction.OnIinChanged(value.text))
        }
    }
}

/**
 * Shows a checkbox beside the agreement text, with part of that text clickable. Ticking the box
 * emits OnAgreementCheckChanged with the new checked value. The visible check mark follows
 * isChecked from the state, not the tap itself.
 */
@Composable
private fun AgreementLinkWidget(
    isChecked: Boolean,
    text: String,
    highlight: String,
    link: String,
    onAction: (EditPersonAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        CheckboxWidget(
            checked = isChecked,
            onCheckedChange = { onAction(EditPersonAction.OnAgreementCheckChanged(it)) },
            modifier = Modifier.testTagAsId("EditPersonScreenAgreementCheckboxWidget"),
        )

        // The whole text is first appended in the normal text colour. The link style is then laid
        // over the highlight's character range, so no text is added twice.
        val textAnnotation = buildAnnotatedString {
            withStyle(
                style = SpanStyle(color = LocalAppTheme.colors.colorText),
            ) {
                append(text)
            }

            // A blank highlight is skipped, and contains rules out indexOf returning -1, which
            // would give a negative range. If either check fails, the text is shown with no link.
            if (highlight.isNotBlank() && text.contains(highlight)) {
                // indexOf finds only the first occurrence, so a highlight that appears more than
                // once is linked only where it first appears. In the preview, "Example Lender"
                // starts at index 44 and ends at 58, which is the end of the text.
                val startIndex = text.indexOf(highlight)
                val endIndex = startIndex + highlight.length

                // The annotation tag is the highlight text, but a click sends OnLinkClicked with
                // the separate link value. The link target is therefore whatever the state
                // supplies, not the visible words.
                addLink(
                    clickable = LinkAnnotation.Clickable(
                        tag = highlight,
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                color = LocalAppTheme.colors.colorTextLink,
                                textDecoration = TextDecoration.Underline,
                            ),
                        ),
                        linkInteractionListener = { onAction(EditPersonAction.OnLinkClicked(link)) },
                    ),
                    start = startIndex,
                    end = endIndex,
                )
            }
        }

        // Left padding of paddingS separates the text from the checkbox. Top alignment in the row
        // keeps the checkbox level with the first line when the text wraps.
        Text(
            text = textAnnotation,
            modifier = Modifier
                .testTagAsId("EditPersonScreenTextAgreement")
                .padding(start = LocalAppTheme.spacing.paddingS),
            style = LocalAppTheme.typographies.smallRegular,
        )
    }
}

/**
 * Wraps InputWidget for one form row. The tag suffix makes the test ids unique per field, for
 * example EditPersonScreenInputWidgetIin and EditPersonScreenTextFieldIin.
 */
@Composable
private fun FormInputWidget(
    labelResId: Int,
    value: String,
    enabled: Boolean,
    tag: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    errorText: String? = null,
    onValueChange: (TextFieldValue) -> Unit,
) {
    // The cursor is always placed after the last character; for example, "Иванов" gives
    // TextRange(6). The callback receives the full TextFieldValue from InputWidget, but callers
    // keep only its text.
    InputWidget(
        label = stringResource(labelResId),
        value = TextFieldValue(text = value, selection = TextRange(value.length)),
        onValueChange = onValueChange,
        modifier = Modifier.testTagAsId("EditPersonScreenInputWidget$tag"),
        // Editing is blocked by denying focus rather than disabling the field.
        fieldModifier = Modifier
            .testTagAsId("EditPersonScreenTextField$tag")
            .fillMaxWidth()
            .focusProperties { canFocus = enabled },
        error = errorText,
        keyboardOptions = keyboardOptions,
        maxLines = 1,
    )
}

/**
 * Each preview wraps the same screen in one operator theme and passes a state tagged with the
 * matching OperatorType.
 */
@Preview(showBackground = true)
@Composable
private fun EditPersonScreenTele2Preview() {
    Tele2AppTheme {
        EditPersonScreen(
            uiState = mockUiState(OperatorType.Tele2),
            onAction = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun EditPersonScreenTalreviaPreview() {
    // This preview matches the one above except for the theme and the OperatorType it passes.
    TalreviaAppTheme {
        EditPersonScreen(
            uiState = mockUiState(OperatorType.Talrevia),
            onAction = {},
        )
    }
}

/**
 * Preview-only state. The currentPerson and originalPerson values are identical, so the form starts with
 * no edits.
 */
private fun mockUiState(operatorType: OperatorType): EditPersonUiState = EditPersonUiState(
    operatorType = operatorType,
    state = LCEState.Content,
    mode = EditPersonMode.CONFIRM,
    currentPerson = PersonDvo(
        String.empty,
        "900101300123",
        "Иванов",
        "Иван",
        "Иванович",
    ),
    originalPerson = PersonDvo(
        String.empty,
        "900101300123",
        "Иванов",
        "Иван",
        "Иванович",
    ),
    agreement = AgreementDvo(
        text = "Соглашаюсь на обработку персональных данных Example Lender",
        highlight = "Example Lender",
        link = String.empty,
        isChecked = false,
    ),
)
