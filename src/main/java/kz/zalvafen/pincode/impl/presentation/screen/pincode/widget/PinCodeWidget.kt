/*
 * Draws a PIN keypad with a row of indicator dots, keeps the entered digits in a list local to the
 * composition, and reports user intent through onPinAction. Number taps add digits until pinLength
 * is reached, and the full PIN is then sent as one joined string. The remove button deletes the
 * last digit, and the biometric button only forwards a click. When state.isError turns true, the
 * dots turn red and shake, and 400 ms later the digits are cleared and OnErrorHandled is sent. A
 * change of state.type after a full entry clears the digits after 300 ms.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package kz.zalvafen.pincode.impl.presentation.screen.pincode.widget

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.pincode.impl.R
import kz.zalvafen.pincode.impl.presentation.screen.pincode.PinCodeAction
import kz.zalvafen.pincode.impl.presentation.screen.pincode.PinCodeUiState

/**
 * With 12 buttons, wrapping after 3 per row gives a 4x3 grid.
 */
private const val PIN_ITEMS_IN_EACH_ROW = 3
private const val PIN_DEFAULT_LENGTH = 4
/**
 * The entered digits stay visible for this long after an error before they are cleared.
 */
private const val PIN_ERROR_HANDLED_DELAY = 400L
private const val CLEAR_ENTERED_PIN_CODE_DELAY = 300L

@Composable
internal fun PinWidget(
    state: PinCodeUiState,
    pinLength: Int = PIN_DEFAULT_LENGTH,
    onPinAction: (PinCodeAction) -> Unit
) {
    val pinButtons = rememberPinButtons()
    // Plain remember keeps the digits across recompositions but drops them when the widget leaves
    // composition.
    val pinValues = remember { mutableStateListOf<String>() }
    // This value is captured once at first composition and lets the type effect tell its first run
    // from later changes; a change back to this value is skipped as well.
    val initPinCodeType = remember { state.type }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(
            space = LocalAppThemeV3.spacing.brandSpace800
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PinIndicator(state.isError, pinLength, pinValues)

        FlowRow(
            maxItemsInEachRow = PIN_ITEMS_IN_EACH_ROW,
            horizontalArrangement = Arrangement.spacedBy(28.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            pinButtons.forEach { button ->
                when (button) {
                    is PinCodeButton.Number -> NumberButton(
                        value = button.value,
                        onClick = {
                            if (pinValues.size < pinLength) {
                                // Taps after the PIN is full are ignored. The tap that fills it
                                // sends the PIN exactly once, for example "1","2","3","4" becomes
                                // "1234".
                                pinValues.add(it)
                                if (pinValues.size == pinLength) {
                                    onPinAction(PinCodeAction.OnPinCodeEntered(pinValues.getPinValue()))
                                }
                            }
                        }
                    )

                    PinCodeButton.Biometric -> BiometricButton(
                        state = state,
                        onClick = {
                            onPinAction(PinCodeAction.OnBiometricClick)
                        }
                    )

                    // Pressing remove with no digits does nothing; otherwise only the last digit
                    // is removed.
                    PinCodeButton.Remove -> RemoveButton(
                        onClick = {
                            if (pinValues.isEmpty()) return@RemoveButton
                            pinValues.removeAt(pinValues.lastIndex)
                        }
                    )
                }
            }
        }
    }

    // If isError flips back to false during the delay, the effect restarts with the new key and
    // the pending clear is cancelled.
    LaunchedEffect(state.isError) {
        if (state.isError) {
            delay(PIN_ERROR_HANDLED_DELAY)
            pinValues.clear()
            onPinAction(PinCodeAction.OnErrorHandled)
        }
    }

    // Clears the entered PIN-code values once the PIN-code type changes after a full PIN-code was entered.
    LaunchedEffect(state.type) {
        if (state.type == initPinCodeType) return@LaunchedEffect // To skip first calling of LaunchedEffect
        // A partial entry is kept, so a type change only resets a PIN that was fully entered.
        if (pinValues.size < pinLength) return@LaunchedEffect // Skip when the PIN-code isn't fully entered
        delay(CLEAR_ENTERED_PIN_CODE_DELAY)
        pinValues.clear()
    }
}

@Composable
private fun PinIndicator(
    isError: Boolean,
    pinLength: Int,
    pinValues: SnapshotStateList<String>
) {
    // This value is the horizontal offset in dp; it rests at 0 and the shake animation moves it.
    val xShake = remember { Animatable(initialValue = 0f) }
    Row(
        horizontalArrangement = Arrangement.spacedBy(
            space = LocalAppThemeV3.spacing.brandSpace400
        ),
        modifier = Modifier
            .testTagAsId("pinCodeScreenIndicator")
            .offset(x = xShake.value.dp, y = 0.dp)
    ) {
        repeat(pinLength) { index ->
            val targetColor = when {
                isError -> colorResource(id = R.color.colorPinRed)
                pinValues.size > index -> LocalAppThemeV3.color.backgroundAccentSecondary
                else -> LocalAppThemeV3.color.backgroundBaseTertiary
            }
            // Each dot fades to its new colour instead of switching at once.
            val pinColor by animateColorAsState(
                targetValue = targetColor,
                label = "PinIndicatorAnimatedColor"
            )
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .clip(CircleShape)
                    .background(pinColor)
            )
        }
    }

    LaunchedEffect(isError) {
        if (isError) {
            // The shake runs only on a change to true; a change to false starts no animation.
            animateIndicator(xShake, this)
        }
    }
}

private fun animateIndicator(
    offset: Animatable<Float, AnimationVector1D>,
    coroutineScope: CoroutineScope
) {
    coroutineScope.launchSafe {
        // The target is 0, so the keyframes swing the offset and it always settles back at rest.
        offset.animateTo(
            targetValue = 0f,
            animationSpec = shakeKeyframes,
        )
    }
}

private val shakeKeyframes: AnimationSpec<Float> = keyframes {
    val animationDuration = 800

    durationMillis = animationDuration

    for (index in 1..8) {
        // 800/10 = 80, so index 1..8 gives keyframes at 80..640 ms. Since index%3 maps 1→-4, 2→0,
        // 0→4, the positions run -4,0,4,-4,0,4,-4,0, and the offset then holds at 0 until 800 ms.
        val delay = animationDuration / 10 * index
        val pos = when (index % 3) {
            1 -> -4f
            0 -> 4f
            else -> 0f
        }
        pos at delay using FastOutLinearInEasing
    }
}

/**
 * The digits are joined with no separator, in the order they were entered.
 */
private fun List<String>.getPinValue() = this.joinToString("")

@Composable
private fun rememberPinButtons(): List<PinCodeButton> = remember {
    // List order sets each button's grid position, which puts biometric, 0 and remove on the last
    // row.
    listOf(
        PinCodeButton.Number("1"),
        PinCodeButton.Number("2"),
        PinCodeButton.Number("3"),
        PinCodeButton.Number("4"),
        PinCodeButton.Number("5"),
        PinCodeButton.Number("6"),
        PinCodeButton.Number("7"),
        PinCodeButton.Number("8"),
        PinCodeButton.Number("9"),
        PinCodeButton.Biometric,
        PinCodeButton.Number("0"),
        PinCodeButton.Remove
    )
}
