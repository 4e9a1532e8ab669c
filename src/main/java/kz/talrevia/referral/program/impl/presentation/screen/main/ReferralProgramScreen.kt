/*
 * Draws the referral program screen as a stateless Compose UI: every value it shows comes from
 * ReferralProgramUiState, and every user event leaves through onAction as a ReferralProgramAction.
 * ReferralProgramScreen builds a Scaffold with three parts: a toolbar, an optional button bar and
 * a content area, and all three send their events to the same onAction callback. The content area
 * goes through LCEStateWidget, with Content passed as its content slot. Content draws the optional
 * banner and then the phone invite input. The only state held here is the input field's focus
 * flag, which is passed back into the mask transformation on each recomposition.
 */
package kz.talrevia.referral.program.impl.presentation.screen.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kz.talrevia.referral.program.impl.R
import kz.talrevia.referral.program.impl.domain.model.ReferralProgram
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
internal fun ReferralProgramScreen(
    uiState: ReferralProgramUiState,
    onAction: (ReferralProgramAction) -> Unit,
) {
    // The toolbar's back click is mapped to OpenPreviousPage, and the screen passes no other
    // toolbar callback.
    Scaffold(
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.referral_program_toolbar),
                modifier = Modifier
                    .testTagAsId("ReferralProgramScreenToolBarWidget"),
                onBackClick = { onAction(ReferralProgramAction.OpenPreviousPage) }
            )
        },
        bottomBar = {
            if (uiState.buttons.isNotEmpty()) {
                // Composed only when the state holds at least one button. With an empty list the
                // bottom slot draws nothing, so the content gets no bottom inset from it.
                ReferralProgramBottomBar(
                    uiState = uiState,
                    onAction = onAction
                )
            }
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseDefault,
        content = { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues),
                contentAlignment = Alignment.TopStart,
            ) {
                // The error button sends OnRefreshPageAfterError so the state holder can reload.
                // loadingContent is an empty lambda, so this screen adds no loading visuals of its
                // own.
                LCEStateWidget(
                    state = uiState.lceState,
                    loadingContent = { },
                    onButtonClick = {
                        onAction(ReferralProgramAction.OnRefreshPageAfterError)
                    },
                    content = {
                        Content(
                            uiState = uiState,
                            onAction = onAction
                        )
                    }
                )
            }
        },
    )
}

@Composable
private fun Content(
    uiState: ReferralProgramUiState,
    onAction: (ReferralProgramAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("ReferralProgramContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner is optional. When it is null, neither the banner block nor the spacer after
        // it is drawn, so the input block becomes the first item in the column.
        uiState.banner?.let { banner ->
            ReferralProgramBannerBlock(
                banner = banner
            )
            Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
        }
        ReferralProgramInviteInputBlock(
            uiState = uiState,
            onAction = onAction
        )
    }
}

/**
 * Unlike the other blocks in this file, this one is not private. It draws a rounded card with the
 * text on the left and a fixed-size image anchored to the card's bottom edge on the right.
 */
@Composable
fun ReferralProgramBannerBlock(
    banner: ReferralProgram.Info,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    LocalAppThemeV3.borderRadius.brandBorderRadius300
                )
            )
            .testTagAsId("ReferralProgramBanner"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text column whatever width the fixed-size image leaves, so long
        // titles wrap instead of pushing the image out of the row. This column is centred
        // vertically even though the Row itself aligns its children to the top.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace300,
                    top = LocalAppThemeV3.spacing.brandSpace300,
                    bottom = LocalAppThemeV3.spacing.brandSpace400
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = banner.title,
                modifier = Modifier
                    .testTagAsId("ReferralProgramBannerTitle"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleBrandSmall,
            )
            Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
            Text(
                text = banner.subtitle,
                modifier = Modifier
                    .testTagAsId("ReferralProgramBannerSubtitle"),
                color = LocalAppThemeV3.color.textBaseSecondary,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
            )
        }
        // Padding is applied after size, so it is taken out of the 112 by 116 dp box. For example,
        // with a 12 dp end padding the picture gets 100 dp of width while the box stays 112 dp
        // wide. Because contentDescription is null, accessibility services skip the image.
        AsyncImage(
            model = banner.imageUrl,
            modifier = Modifier
                .align(Alignment.Bottom)
                .size(
                    width = 112.dp,
                    height = 116.dp
                )
                .padding(end = LocalAppThemeV3.spacing.brandSpace300)
                .testTagAsId("ReferralProgramBannerImage"),
            contentDescription = null
        )
    }
}

@Composable
private fun ReferralProgramInviteInputBlock(
    uiState: ReferralProgramUiState,
    onAction: (ReferralProgramAction) -> Unit,
) {
    // This can be null when no software keyboard controller is available; in that case the Done
    // action does nothing.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The focus flag lives only in this composition, not in ReferralProgramUiState. remember keeps
    // it across recompositions, but it resets when the block leaves the composition.
    var isFocused by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    LocalAppThemeV3.borderRadius.brandBorderRadius300
                )
            )
            .fillMaxWidth()
            .padding(vertical = LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("ReferralProgramInputWidget"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The field is controlled. It shows uiState.invitePhone, and each edit is only sent as
        // OnInputFieldChanged, so the text on screen changes only after the state holder writes
        // the new value back. The mask and the "+7 (" prefix are passed through a visual
        // transformation, which in Compose changes only what is drawn, not the value that gets
        // sent.
        InputWidget(
            label = uiState.label,
            value = uiState.invitePhone,
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            onValueChange = { value: String ->
                onAction.invoke(
                    ReferralProgramAction.OnInputFieldChanged(value)
                )
            },
            fieldModifier = Modifier
                .testTagAsId("ReferralProgramInputWidget")
                .fillMaxWidth()
                .onFocusChanged {
                    // hasFocus is used rather than isFocused, so the flag stays true while focus
                    // is on this node or on any of its children.
                    isFocused = it.hasFocus
                },
            trailingIcon = painterResource(R.drawable.ic_referral_program_contact),
            onTrailingIconClick = {
                onAction.invoke(ReferralProgramAction.OpenContacts)
            },
            visualTransformation = MaskVisualTransformation(
                mask = "###) ### ## ##",
                color = LocalAppThemeV3.color.textBaseDefault,
                prefix = "+7 (",
                hint = '_',
                isFocused = isFocused,
                showMaskWhenEmpty = false,
                hintColor = null
            ),
            error = uiState.inviteError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            ),
        )
        Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
        // Helper text under the field. It is indented by brandSpace500, while the field itself
        // uses brandSpace400.
        Text(
            text = uiState.invitePhoneDescription,
            modifier = Modifier
                .testTagAsId("ReferralProgramBannerDescription")
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace500),
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
        )
    }
}

@Composable
private fun ReferralProgramBottomBar(
    uiState: ReferralProgramUiState,
    onAction: (ReferralProgramAction) -> Unit,
) {
    // The bottom bar's background covers only the area its buttons occupy. Each button adds its
    // own side and bottom padding.
    Column(
        modifier = Modifier
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .testTagAsId("ReferralProgramBottomBar"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // One MainButton is drawn for each entry in buttons. Every one of them sends SendInvite
        // and shares isButtonEnabled and isButtonLoading, so only its title sets it apart.
        uiState.buttons.forEach { button ->
            MainButton(
                text = button.title,
                modifier = Modifier
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace200
                    )
                    .testTagAsId("ReferralProgramSendInviteMainButton"),
                onClick = { onAction(ReferralProgramAction.SendInvite) },
                type = MainButtonType.Primary,
                enabled = uiState.isButtonEnabled,
                isLoading = uiState.isButtonLoading
            )
        }
    }
}

/**
 * This preview sets lceState to Content and supplies a sample banner. Every other field of
 * ReferralProgramUiState keeps its default, so what the input and the bottom bar show depends on
 * those defaults.
 */
@Preview(showBackground = true)
@Composable
private fun ReferralProgramScreenPreview() {
    // The theme wrapper is needed because every block reads its colours, spacing, corner radii and
    // typography from LocalAppThemeV3.
    TalreviaAppThemeV3 {
        ReferralProgramScreen(
            uiState = ReferralProgramUiState(
                lceState = LCEState.Content,
                banner = ReferralProgram.Info(title = "Invite a friend", subtitle = "Get a bonus for each friend", imageUrl = ""),
            ),
            onAction = {},
        )
    }
}
