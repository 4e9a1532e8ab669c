package kz.zalvafen.gamification.quiz.impl.presentation.screen.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors

/**
 * This only draws the state it is given. User actions go back through onAction.
 */
@Composable
private fun QuizOnboardingContent(
    state: QuizGameMainUiState,
    onAction: (QuizGameMainAction) -> Unit,
) {
    // The two columns are stacked in one Box. The button column is pinned to the bottom and drawn
    // over the top column, so tall content there can end up underneath the offer text and the
    // button.
    Box(
        modifier = Modifier
            .testTagAsId("QuizOnboardingScreen")
            .background(LocalAppThemeV3.quizGameColors.background)
            .fillMaxSize()
            .systemBarsPadding(),
    ) {
        Column(
            modifier = Modifier.testTagAsId("QuizOnboardingContent"),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The transparent background lets the screen color show through. The close icon
            // reports OnCloseClicked and does not navigate itself.
            ToolbarWidget(
                title = null,
                modifier = Modifier.testTagAsId("QuizOnboardingToolbar"),
                background = Color.Unspecified,
                iconTint = LocalAppThemeV3.color.iconBaseConstant,
                horizontalOffset = LocalAppThemeV3.spacing.brandSpace0,
                onCloseClicked = { onAction(QuizGameMainAction.OnCloseClicked) },
            )

            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace500))

            // The image and its spacer appear only when the URL is not blank. Without it, the
            // title moves up by the image height plus the gap.
            if (state.publicOfferImageUrl.isNotBlank()) {
                Image(
                    painter = rememberAsyncImagePainter(state.publicOfferImageUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .testTagAsId("QuizOnboardingImage")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .fillMaxWidth(),
                )
                Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace600))
            }

            Row(
                modifier = Modifier
                    .testTagAsId("QuizOnboardingTitleRow")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier
                        .testTagAsId("QuizOnboardingTitleText")
                        .padding(end = LocalAppThemeV3.spacing.brandSpace100),
                    text = state.onboardingSubtitle,
                    style = LocalAppThemeV3.typography.titleBrandMedium,
                    color = LocalAppThemeV3.color.textBaseConstant,
                )
            }

            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

            Text(
                modifier = Modifier.testTagAsId("QuizOnboardingDescriptionText"),
                text = state.onboardingDescription,
                style = LocalAppThemeV3.typography.titleRegular,
                textAlign = TextAlign.Center,
                color = LocalAppThemeV3.color.textBaseConstant,
            )
        }

        Column(
            modifier = Modifier
                .testTagAsId("QuizOnboardingButtonContent")
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The offer is parsed as HTML. Links are underlined, and text longer than three lines
            // is cut off.
            HtmlText(
                modifier = Modifier
                    .testTagAsId("QuizOnboardingPublicOfferText")
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace200,
                    ),
                text = state.publicOffer,
                linkStyle = SpanStyle(textDecoration = TextDecoration.Underline),
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                textAlign = TextAlign.Center,
                maxLines = 3,
                color = LocalAppThemeV3.color.textBaseConstant,
            )

            // With no button in the state, only the offer text shows at the bottom. The click
            // always sends OnOnboardingPlayClicked, whatever the title says, and the state decides
            // whether the button is enabled.
            state.publicOfferButton?.let { button ->
                MainButton(
                    modifier = Modifier
                        .testTagAsId("QuizOnboardingButton")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .padding(
                            top = LocalAppThemeV3.spacing.brandSpace400,
                            bottom = LocalAppThemeV3.spacing.brandSpace200,
                        )
                        .fillMaxWidth(),
                    text = button.title,
                    onClick = { onAction(QuizGameMainAction.OnOnboardingPlayClicked) },
                    type = MainButtonType.Secondary,
                    enabled = button.enabled,
                )
            }
        }
    }
}
