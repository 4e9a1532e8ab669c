/*
 * Renders a feedback card that asks a yes/no question and, once the caller marks the review as
 * accepted, shows a thank-you message with a Lottie success animation instead. AppCSIWidget holds
 * no state of its own and picks one of two private blocks from isReviewAccepted. The score block
 * reports each tap as a ButtonType through onButtonClick. The accepted block calls
 * onAnimationFinished when its animation progress reaches the end. All spacing, colours, sizes and
 * typography are read from LocalAppThemeV3, and the preview wraps the widget in TalreviaAppThemeV3
 * to supply them.
 */
package kz.talrevia.csi.impl.app.presentation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kz.talrevia.csi.api.app.presentation.widget.ButtonType
import kz.talrevia.csi.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.extension.shadow
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
internal fun AppCSIWidget(
    onButtonClick: (ButtonType) -> Unit,
    onAnimationFinished: () -> Unit,
    isReviewAccepted: Boolean,
    modifier: Modifier = Modifier,
) {
    // Card elevation is zero, so the shadow modifier is the only shadow drawn around the card.
    Card(
        modifier = modifier
            .testTagAsId("AppCSIWidgetCard")
            .fillMaxWidth()
            .shadow(LocalAppThemeV3.boxShadow.brandShadowsMedium)
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace200,
            ),
        shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300),
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        elevation = 0.dp,
    ) {
        // The caller owns this flag. When it flips from false to true, the score block leaves
        // composition and the accepted block enters it, so its animation starts from the
        // beginning.
        if (isReviewAccepted) {
            AppCSIReviewAcceptedBlock(
                onAnimationFinished = onAnimationFinished,
            )
        } else {
            AppCSIScoreBlock(
                onButtonClick = onButtonClick,
            )
        }
    }
}

/**
 * Shows a centred thank-you title above a success animation and reports once that animation's
 * progress reaches the end.
 */
@Composable
private fun AppCSIReviewAcceptedBlock(
    onAnimationFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                all = LocalAppThemeV3.spacing.brandSpace400,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.app_csi_widget_we_value_your_opinion),
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("AppCSIReviewAcceptedBlockTitle"),
            color = LocalAppThemeV3.color.textBaseDefault,
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
        )
        // The composition loads from a raw resource. Until loading finishes, composition.value is
        // null and nothing is animated.
        val composition = rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.lottie_succesful_animation),
        )
        // This progress comes from its own animation state with default settings, which plays once
        // and then holds at 1f rather than looping. That is what lets the equality check below
        // become true.
        val progress by animateLottieCompositionAsState(composition = composition.value)
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier
                .size(LocalAppThemeV3.sizing.brandSize600)
                .testTagAsId("AppCSIReviewAcceptedBlockLottieAnimation"),
            speed = 0.85f,
        )

        // Notify once the animation has played to the end.
        if (progress == 1f) {
            // Keying on Unit runs the block only once while this branch stays composed, so later
            // recompositions at progress 1f do not call the callback again. It would run again
            // only if the branch left composition and came back.
            LaunchedEffect(key1 = Unit) {
                onAnimationFinished()
            }
        }
    }
}

/**
 * Lays out a title row with a close icon above two equal buttons. Each control maps to exactly one
 * ButtonType, and the block keeps no state.
 */
@Composable
private fun AppCSIScoreBlock(
    onButtonClick: (ButtonType) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                all = LocalAppThemeV3.spacing.brandSpace400,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the title whatever width the fixed-size icon leaves, so a long
            // title wraps instead of pushing the icon out of the row.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .testTagAsId(tag = "AppCSIScoreTitle"),
                text = stringResource(id = R.string.app_csi_widget_answer_title),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
            )
            // Tapping the close icon sends CLOSE. contentDescription is null, so accessibility
            // services get no label for it.
            Icon(
                modifier = Modifier
                    .size(LocalAppThemeV3.sizing.brandSize500)
                    .clickable { onButtonClick(ButtonType.CLOSE) }
                    .testTagAsId("AppCSIScoreIconButtonClose"),
                painter = painterResource(id = R.drawable.close_line),
                contentDescription = null,
                tint = LocalAppThemeV3.color.iconBaseSecondary,
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons carry weight(1f), so they split the row's width evenly after the
            // spacing. The secondary "no" button sends DENY and the primary "yes" button sends
            // CONFIRM.
            SmallButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .testTagAsId("AppCSIScoreBlockSmallButtonNo"),
                text = stringResource(id = R.string.app_csi_widget_no),
                onClick = { onButtonClick(ButtonType.DENY) },
                type = SmallButtonType.Secondary,
            )
            SmallButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .testTagAsId("AppCSIScoreBlockSmallButtonYes"),
                text = stringResource(id = R.string.app_csi_widget_yes),
                onClick = { onButtonClick(ButtonType.CONFIRM) },
                type = SmallButtonType.Primary,
            )
        }
    }
}

/**
 * Shows the question state, because isReviewAccepted is false, with no-op callbacks.
 */
@Composable
private fun AppCSIWidgetPreview() {
    TalreviaAppThemeV3 {
        AppCSIWidget(
            onButtonClick = {},
            onAnimationFinished = {},
            isReviewAccepted = false,
        )
    }
}
