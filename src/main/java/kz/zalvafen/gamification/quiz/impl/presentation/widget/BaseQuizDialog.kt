/*
 * Shows quiz content in a full-screen dialog: a bordered, rounded surface centred on screen, with
 * a circular close button laid over it towards the bottom. Back or outside dismiss requests, taps
 * on the backdrop and taps on the close button all call the same onDismissClicked. The enabled
 * flag only controls the backdrop tap. Where the button is anchored depends on the device's API
 * level.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.widget

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors

/**
 * Setting enabled to false stops backdrop taps from closing the dialog, but onDismissRequest and
 * the close button still call onDismissClicked.
 */
@Composable
fun BaseQuizDialog(
    onDismissClicked: () -> Unit,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Above API 35 the close button is lifted off the bottom edge
    val buttonOffset = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        // Vertical bias runs from -1 (top) to 1 (bottom), so 0.85 puts the button's top at (1 +
        // 0.85) / 2 = 92.5% of the free height, for example 925px when 1000px are free.
        BiasAlignment(horizontalBias = 0f, verticalBias = BUTTON_VERTICAL_BIAS)
    } else {
        Alignment.BottomCenter
    }
    // Turning off the platform default width lets the dialog window span the screen, so
    // fillMaxSize below covers the whole display.
    Dialog(onDismissRequest = onDismissClicked, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // Acts as the backdrop, and systemBarsPadding keeps both children clear of the status and
        // navigation bars.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .testTagAsId("findPairDialogBox")
                .clickable(enabled = enabled, onClick = onDismissClicked)
                .fillMaxSize()
                .systemBarsPadding()
        ) {
            Surface(
                modifier = Modifier
                    .testTagAsId("findPairDialogSurface")
                    .align(Alignment.Center)
                    .padding(LocalAppThemeV3.spacing.brandSpace400)
                    .clickable(enabled = false, onClick = {}),
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusButton),
                border = BorderStroke(
                    LocalAppThemeV3.spacing.brandSpace200,
                    LocalAppThemeV3.quizGameColors.alertDialogBorder()
                ),
                content = content
            )
            // Declared after the Surface, so it draws on top wherever the two overlap. The padding
            // comes before the ripple and border, so the ring sits inside that inset.
            Box(
                modifier = Modifier
                    .testTagAsId("findPairDialogCloseButton")
                    .align(buttonOffset)
                    .padding(LocalAppThemeV3.spacing.brandSpace800)
                    .clickableRipple(onClick = onDismissClicked)
                    .border(
                        width = 2.dp,
                        color = LocalAppThemeV3.color.borderAccentDefault,
                        shape = CircleShape
                    )
                    .background(
                        color = LocalAppThemeV3.color.backgroundAccentDefault,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The 10dp padding around the icon sets the size of the circle, because the parent
                // Box wraps its child.
                Icon(
                    painter = painterResource(R.drawable.ic_close_square),
                    contentDescription = null,
                    modifier = Modifier
                        .testTagAsId("findPairImage")
                        .padding(10.dp),
                    tint = LocalAppThemeV3.color.iconBaseConstant
                )
            }
        }
    }
}

private const val BUTTON_VERTICAL_BIAS = 0.85f
