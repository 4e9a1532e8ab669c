/*
 * Defines the PIN keypad keys and draws each one as a 70dp circular button. NumberButton,
 * RemoveButton and BiometricButton all delegate to the private PinButton. PinButton owns the press
 * interaction: while the circle is pressed, the content colour animates from black to white and an
 * accent-coloured ripple at full alpha fills the circle. Number keys pass their own value to the
 * callback, while the other two keys pass nothing. BiometricButton reads PinCodeUiState and keeps
 * an empty slot of the same size when biometrics are unavailable.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package kz.zalvafen.pincode.impl.presentation.screen.pincode.widget

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.pincode.impl.presentation.screen.pincode.PinCodeUiState

/**
 * Models a single keypad key, which is either a digit carrying its text, the remove key or the
 * biometric key.
 */
internal sealed interface PinCodeButton {
    data class Number(val value: String) : PinCodeButton

    data object Remove : PinCodeButton

    data object Biometric : PinCodeButton
}

@Composable
internal fun NumberButton(
    value: String,
    onClick: (String) -> Unit,
) {
    // The click is wrapped so the caller receives this key's value, for example "5" for the five
    // key.
    PinButton(
        label = value,
        onClick = { onClick(value) },
        content = {
            Text(
                text = value,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.bodyRegularLarge.copy(fontSize = 32.sp)
            )
        }
    )
}

@Composable
internal fun RemoveButton(
    onClick: () -> Unit,
) {
    PinButton(
        label = "Remove",
        onClick = onClick,
        content = {
            TelecomIcon(icon = TelecomIcons.Outline.PinCode24, size = 40.dp)
        }
    )
}

@Composable
internal fun BiometricButton(
    state: PinCodeUiState,
    onClick: () -> Unit,
) {
    // The 70dp box is laid out even when biometrics are unavailable, so the keypad slot keeps its
    // size and the other keys do not shift.
    Box(modifier = Modifier.size(70.dp)) {
        if (state.isBiometricAvailable) {
            PinButton(
                label = "Biometric",
                onClick = onClick,
                content = {
                    TelecomIcon(
                        icon = TelecomIcons.Outline.Bio24,
                        size = 40.dp
                    )
                }
            )
        }
    }
}

@Composable
private fun PinButton(
    label: String,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // The source is remembered so the same instance survives recomposition. clickable writes press
    // interactions into it and collectIsPressedAsState reads them back.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The target colour is white while pressed and black otherwise; animateColorAsState eases
    // between the two instead of switching at once.
    val color by animateColorAsState(targetValue = if (isPressed) Color.White else Color.Black, label = "AnimatedButtonContainerColor")

    // Both values are provided to every descendant, so the ripple below uses the custom
    // configuration and content that reads LocalContentColor, such as material Text, follows the
    // animated colour.
    CompositionLocalProvider(
        LocalRippleConfiguration provides PinButtonRippleConfiguration,
        LocalContentColor provides color
    ) {
        // The circle and the content are stacked as siblings in this box, so the content is drawn
        // centred on top of the clickable circle rather than inside it.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.size(70.dp)
        ) {
            // The test tag is built from the label, for example "pinCodeScreenPinButton7" or
            // "pinCodeScreenPinButtonRemove". Because clip comes before clickable in the chain,
            // the ripple is drawn only within the circle.
            Box(
                modifier = Modifier
                    .testTagAsId("pinCodeScreenPinButton$label")
                    .size(70.dp)
                    .background(
                        color = LocalAppThemeV3.color.backgroundBaseSecondary,
                        shape = CircleShape
                    )
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(),
                        onClick = onClick
                    ),
                contentAlignment = Alignment.Center,
                content = {}
            )

            content()
        }
    }
}

/**
 * The getter is composable because it reads the theme, so a new configuration is built on each
 * read. All four RippleAlpha values are 1f, making the ripple fully opaque in every interaction
 * state.
 */
private val PinButtonRippleConfiguration: RippleConfiguration
    @Composable get() = RippleConfiguration(
        color = LocalAppThemeV3.color.borderAccentDefault,
        rippleAlpha = RippleAlpha(1f, 1f, 1f, 1f)
    )
