/*
 * Renders a panel with rounded top corners for adding a recipient by phone number. The screen
 * stacks a title, then a body with tip badges, a masked phone field and an optional name field,
 * then a footer with the main button and an optional "become client" card. Every user input leaves
 * through the single onAction callback as a RecipientAdditionAction, so the caller owns all values
 * shown here. The screen also watches the soft keyboard: when it opens, the card is hidden and the
 * footer's last spacer is scrolled into view; when it closes, the card is asked back.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.state.rememberImeState
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation
import kz.zalvafen.fmc.sharing.api.domain.model.Tip
import kz.zalvafen.fmc.sharing.api.presentation.model.AddingParticipantDvo
import kz.zalvafen.fmc.sharing.api.presentation.model.RecipientEditNameInputDvo
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Скрин добавление адресата
 *
 * @param uiState [RecipientAdditionUiState] состояние экрана
 * @param onAction [RecipientAdditionAction] событие экрана
 */
@Composable
internal fun RecipientAdditionScreen(
    uiState: RecipientAdditionUiState,
    onAction: (RecipientAdditionAction) -> Unit
) {

    // System back is caught and sent as OnBackPressed, so the caller decides what back does; the
    // default back handling does not run while this screen is composed.
    BackHandler { onAction(RecipientAdditionAction.OnBackPressed) }

    // Kept across recompositions so the same requester stays attached to the footer's bottom
    // spacer and can be driven by the keyboard effect at the end of the column.
    val requester = remember {
        BringIntoViewRequester()
    }
    // Its Boolean value is the key of the LaunchedEffect below, so every change in it restarts
    // that effect.
    val imeState = rememberImeState()

    Column(
        modifier = Modifier
            .testTagAsId("RecipientAdditionScreen")
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // spacer
        Spacer(modifier = Modifier.size(LocalAppThemeV3.sizing.brandSize400))
        RecipientAdditionHeader(uiState.title)
        RecipientAdditionBody(
            uiState.phoneValue,
            uiState.contactIconUrl,
            uiState.tips,
            uiState.nameField,
            onAction
        )

        RecipientAdditionFooter(
            uiState.buttonText,
            uiState.isButtonEnable,
            uiState.isButtonLoading,
            requester,
            onAction,
            uiState.isBecomeClientButtonVisible,
            uiState.becomeClientButton,
        )

        // Also runs once on first composition, so with a false value OnShowBecomeClientButton is
        // sent right away. If the value flips before the delay ends, the running block is
        // cancelled and bringIntoView is skipped.
        LaunchedEffect(imeState.value) {
            if (imeState.value) {
                onAction(RecipientAdditionAction.OnHideBecomeClientButton)
                // Hiding the card first and waiting 100 ms gives the hide action time to take
                // effect before scrolling, so the scroll targets the shorter layout and not the
                // one that still has the card.
                delay(DELAY_100ML)
                requester.bringIntoView()
            } else {
                onAction(RecipientAdditionAction.OnShowBecomeClientButton)
            }
        }
    }
}

/**
 * Шапка скрина с описанием экрана
 */
@Composable
internal fun RecipientAdditionHeader(title: String) {
    // Only shows the title string with theme padding, colour and style; it has no actions.
    Text(
        text = title,
        modifier = Modifier
            .testTagAsId("RecipientAdditionScreenTitle")
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            ),
        color = LocalAppThemeV3.color.textBaseDefault,
        style = LocalAppThemeV3.typography.titleBrandMedium
    )
}

/**
 * Тело скрина с полем заполнения EditText и values Tips
 */
@Composable
internal fun RecipientAdditionBody(
    phoneValue: String,
    contactIconUrl: String,
    tips: ImmutableList<Tip>,
    nameField: RecipientEditNameInputDvo?,
    onAction: (RecipientAdditionAction) -> Unit
) {
    // Tied to this composition, so the delayed contact action launched from the trailing icon is
    // cancelled if the body leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    // One badge per tip, in list order; an empty list draws no badges and the phone field moves
    // up.
    for (item in tips) {
        BadgeWidget(
            modifier = Modifier
                .testTagAsId("RecipientAdditionBodyTip")
                .fillMaxWidth()
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace100,
                    end = LocalAppThemeV3.spacing.brandSpace400
                ),
            text = item.title,
            painter = rememberAsyncImagePainter(item.iconUrl),
            type = BadgeType.getTypeOrDefault(item.type)
        )
    }

    // The field shows phoneValue from the state, and each edit is only sent as OnPhoneChange. The
    // caller has to put the new value back into the state, or the typed text will not appear. The
    // mask has ten # slots after the fixed prefix.
    InputWidget(
        modifier = Modifier
            .testTagAsId("RecipientAdditionScreenInputWidgetPhone"),
        label = null,
        fieldModifier = Modifier
            .testTagAsId("RecipientAdditionScreenTextField")
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace300
            )
            .fillMaxWidth(),
        value = phoneValue,
        onValueChange = { value: String ->
            onAction(RecipientAdditionAction.OnPhoneChange(value))
        },
        trailingIcon = rememberAsyncImagePainter(contactIconUrl),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        visualTransformation = MaskVisualTransformation(
            mask = PHONE_TEXT_FIELD_MASK,
            color = LocalAppThemeV3.color.inputContentTextFill,
            prefix = PHONE_TEXT_FIELD_PREFIX,
            hint = PHONE_TEXT_FIELD_HINT,
            isFocused = true,
            showMaskWhenEmpty = true
        ),
        onTrailingIconClick = {
            coroutineScope.launch {
                // The keyboard is hidden before the contact action is sent, 100 ms later. Hiding
                // it also changes the keyboard state, which makes the screen send
                // OnShowBecomeClientButton.
                keyboardController?.hide()
                delay(100L)
                onAction(RecipientAdditionAction.OnContactButtonClick)
            }
        }
    )

    // The name field exists only when the state supplies nameField; with null the body ends at the
    // phone field. Its label, value and maxLength all come from nameField.
    if (nameField != null) {
        InputWidget(
            modifier = Modifier
                .testTagAsId("RecipientAdditionScreenInputWidgetName")
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                ),
            fieldModifier = Modifier.fillMaxWidth(),
            label = nameField.placeholder,
            value = nameField.value,
            maxLength = nameField.maxLength,
            onValueChange = { newName: String -> onAction(RecipientAdditionAction.OnNameChanged(newName)) }
        )
    }
}

/**
 * Подвал с кнопкой действий
 */
@Composable
internal fun RecipientAdditionFooter(
    buttonText: String,
    buttonEnable: Boolean,
    buttonLoading: Boolean,
    bringIntoViewRequester: BringIntoViewRequester,
    onAction: (RecipientAdditionAction) -> Unit,
    isBecomeClientButtonVisible: Boolean,
    becomeClientButton: AddingParticipantDvo? = null,
) {
    // The footer's items go in order from the top: the button, then the card or a gap, then the
    // bottom spacer.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Enabled and loading come straight from the state; a click only sends
        // OnActionButtonClick.
        MainButton(
            modifier = Modifier
                .testTagAsId("RecipientAdditionScreenButton")
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300
                ),
            text = buttonText,
            type = MainButtonType.Primary,
            onClick = { onAction(RecipientAdditionAction.OnActionButtonClick) },
            enabled = buttonEnable,
            isLoading = buttonLoading
        )

        // The card needs both the flag and a non-null becomeClientButton. When the flag is true
        // but the button is null, nothing is drawn here, not even the gap that the else branch
        // adds.
        if (isBecomeClientButtonVisible) {
            becomeClientButton?.let {
                Spacer(modifier = Modifier.height(LocalAppThemeV3.sizing.brandSize200))
                // The icon request sets an SVG decoder factory so that SVG icon URLs can be
                // decoded; the title and subtitle go into a DataContentItem.
                RightIconWrapper(
                    modifier = Modifier
                        .testTagAsId("RecipientAdditionFooterRightIconWrapper")
                        .clickableRipple {
                            // The whole card is clickable and sends one action that has no
                            // payload, so the caller must already know what the card is for.
                            onAction(RecipientAdditionAction.OnBecomeClientButtonClicked)
                        },
                    item = DataContentItem(title = it.title, subTitle = it.subtitle),
                    startContent = { startContent ->
                    startContent.Icon(
                        painter = rememberAsyncImagePainter(
                            ImageRequest
                                .Builder(LocalContext.current)
                                .data(it.icon)
                                .decoderFactory(SvgDecoder.Factory())
                                .build()
                        )
                    )
                    },
                )
            }
        } else{
            // Keeps the same brandSize200 gap as above the card, so the bottom spacer sits at the
            // same offset below the button.
            Spacer(modifier = Modifier.height(LocalAppThemeV3.sizing.brandSize200))
        }

        // The bottom spacer is brandSize800 minus brandSize100 tall and carries the requester.
        // bringIntoView scrolls until this spacer is visible, which leaves the main button above
        // the keyboard with this margin below it.
        Spacer(
            modifier = Modifier
                .height(
                    LocalAppThemeV3.sizing.brandSize800 - LocalAppThemeV3.sizing.brandSize100
                )
                .bringIntoViewRequester(bringIntoViewRequester)
        )
    }
}

/**
 * Preview экрана
 */
@Preview(showBackground = true, heightDp = 500)
@Composable
private fun RecipientAdditionScreenPreview() {
    // The preview is wrapped in the Talrevia v3 theme because every composable here reads
    // LocalAppThemeV3. It passes an empty icon URL and a no-op handler, so clicks and edits do
    // nothing.
    TalreviaAppThemeV3 {
        RecipientAdditionScreen(
            uiState = RecipientAdditionUiState(
                title = "Добавление номера телефона",
                contactIconUrl = "",
                buttonText = "Поделиться",
                phoneValue = "8(700) 000 00 00",
            ),
            onAction = {}
        )
    }
}

/**
 * Each # is one entered character, ten in total; the closing bracket and spaces belong to the
 * mask, while the opening "+7 (" comes from the prefix.
 */
const val PHONE_TEXT_FIELD_MASK = "###) ### ## ##"
const val PHONE_TEXT_FIELD_PREFIX = "+7 ("
/**
 * A Char, not a String: it is passed as the hint of the mask transformation.
 */
const val PHONE_TEXT_FIELD_HINT = '_'
/**
 * Used only by the keyboard effect; the contact click waits the same 100 ms through a literal.
 */
private const val DELAY_100ML = 100L
