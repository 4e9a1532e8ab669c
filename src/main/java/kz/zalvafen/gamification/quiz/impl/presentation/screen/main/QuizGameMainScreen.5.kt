package kz.zalvafen.gamification.quiz.impl.presentation.screen.main

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.R

@Composable
private fun QuizGameAttemptsContent(
    state: QuizGameMainUiState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (state.title.isNotBlank()) {
            Text(
                modifier = Modifier.testTagAsId("QuizOnboardingTitleText"),
                text = state.title,
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.titleBrandMedium
            )
        }

        if (state.subtitle.isNotBlank()) {
            Text(
                modifier = Modifier.testTagAsId("QuizOnboardingDescriptionText"),
                text = state.subtitle,
                color = LocalAppThemeV3.color.textBaseConstant,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.titleRegular
            )
            // The gap sits inside the subtitle branch, so a blank subtitle leaves no stray space
            // above the attempts title.
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
        }

        // Unlike the title and subtitle, this text is always drawn, even when blank. Its bottom
        // padding is the only gap above the box. The subtitle and the count text use the same test
        // tag, so a lookup by this tag matches several nodes.
        Text(
            modifier = Modifier
                .testTagAsId("QuizOnboardingDescriptionText")
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace300),
            text = state.attemptsTitle,
            color = LocalAppThemeV3.color.textBaseConstant,
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.bodyRegularMedium
        )

        Box(
            modifier = Modifier
                .testTagAsId("QuizOnboardingNavIcon")
                .border(
                    width = 2.dp,
                    color = LocalAppThemeV3.color.borderBaseTertiary,
                    shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200)
                )
                .size(60.dp),
            contentAlignment = Alignment.Center
        ) {
            // Without a subscription, attempts are shown as locked after the first visit
            if (!state.isSubscribed && !state.isFirstTime) {
                // The lock replaces the count only when both flags are false. Subscribers, and
                // anyone on a first visit, always see the number. With a null contentDescription,
                // accessibility services do not announce the lock.
                Icon(
                    modifier = Modifier.testTagAsId("QuizOnboardingNavIcon"),
                    painter = painterResource(R.drawable.ic_lock),
                    contentDescription = null,
                    tint = LocalAppThemeV3.color.iconBaseConstant
                )
            } else {
                // The count is printed as a plain integer, so zero shows as "0".
                Text(
                    modifier = Modifier.testTagAsId("QuizOnboardingDescriptionText"),
                    text = state.attemptsQuantity.toString(),
                    color = LocalAppThemeV3.color.textBaseConstant,
                    textAlign = TextAlign.Center,
                    style = LocalAppThemeV3.typography.titleBrandMedium
                )
            }
        }
    }
}
