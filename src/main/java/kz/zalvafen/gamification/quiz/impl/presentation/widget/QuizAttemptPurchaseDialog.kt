/*
 * Renders a quiz dialog that offers attempt packs for purchase. The public composable takes a
 * QuizPopup, shows its title above a divider, and lays out one card per entry of its buttons list
 * in a horizontal row. Each card picks its artwork from the OperatorType resolved through Koin. It
 * picks its badge label by matching the button's action against the x1 pack's service id. Tapping
 * either the card or its inner button passes the whole Button to onItemSelected. Dismissal goes to
 * BaseQuizDialog through onDismissClicked, and no state is held here.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.widget

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizPopup
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors

import org.koin.compose.koinInject

@Composable
fun QuizAttemptPurchaseDialog(
    dialogInfo: QuizPopup,
    onDismissClicked: () -> Unit,
    onItemSelected: (Button) -> Unit
) {
    // Only the dismiss callback goes to the base dialog; item selection is handled entirely inside
    // the content lambda below.
    BaseQuizDialog(
        onDismissClicked = onDismissClicked,
    ) {
        Column(
            modifier = Modifier
                .testTagAsId("FindPairConfirmPurchaseDialogContent")
                .fillMaxWidth()
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace600,
                    vertical = LocalAppThemeV3.spacing.brandSpace800
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier
                    .testTagAsId("FindPairConfirmPurchaseDialogTitle")
                    .fillMaxWidth()
                    .padding(
                        vertical = LocalAppThemeV3.spacing.brandSpace300
                    ),
                text = dialogInfo.title,
                style = LocalAppThemeV3.typography.titleBrandMedium,
                color = LocalAppThemeV3.color.textBaseDefault,
                textAlign = TextAlign.Center,
            )
            Divider()

            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

            // Cards follow the order of dialogInfo.buttons, spaced by brandSpace200 and aligned at
            // their tops so cards of different heights start level; an empty list leaves only the
            // title and divider.
            Row(
                modifier = Modifier.testTagAsId("FindPairStoreItemList"),
                horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
                verticalAlignment = Alignment.Top
            ) {
                dialogInfo.buttons.forEach { button ->
                    AttemptPackItem(
                        button = button,
                        onItemSelected = onItemSelected
                    )
                }
            }
        }
    }
}

@Composable
private fun AttemptPackItem(
    button: Button,
    modifier: Modifier = Modifier,
    onItemSelected: (Button) -> Unit
) {
    // The operator is looked up from Koin on composition. The when below is used as an expression,
    // so it must cover every OperatorType value, and adding one means adding a branch here.
    val currentOperator = koinInject<OperatorType>()

    val image = when (currentOperator) {
        OperatorType.Talrevia -> painterResource(R.drawable.ic_attempt_talrevia)
        OperatorType.Tele2 -> painterResource(R.drawable.ic_attempt)
    }

    // Any pack other than x1 shows the x3 badge
    val badgeText = when (button.action) {
        // This is a plain equality check on the service id: an action equal to the x1 id gets the
        // x1 label, and any other action, including one matching no AttemptPack, falls to the else
        // branch.
        AttemptPack.ATTEMPT_PACK_X1.serviceId -> AttemptPack.ATTEMPT_PACK_X1.badgeText
        else -> AttemptPack.ATTEMPT_PACK_X3.badgeText
    }

    // Background is applied before clickableRipple, and padding after it. This puts the whole
    // padded card, including its rounded background, inside the tap target.
    Column(
        modifier = modifier
            .testTagAsId("AttemptPackBox")
            .background(
                color = LocalAppThemeV3.quizGameColors.textRatingLeaderboard(),
                shape = RoundedCornerShape(LocalAppThemeV3.spacing.brandSpace400)
            )
            .clickableRipple {
                onItemSelected(button)
            }
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace200,
                top = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace200,
                bottom = LocalAppThemeV3.spacing.brandSpace300
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image fixes the box at 71 by 52 dp, and the badge is placed at its bottom end, so it
        // overlaps the image's lower right corner.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                modifier = Modifier
                    .testTagAsId("QuizAttemptImage")
                    .size(71.dp, 52.dp),
                painter = image,
                contentDescription = null,
            )
            // The first padding sits outside the red circle and insets the badge from the image
            // edge by brandSpace200. The second padding sits inside the circle and spaces the text
            // from its rim.
            Text(
                modifier = Modifier
                    .testTagAsId("QuizAttemptBadgeText")
                    .padding(
                        end = LocalAppThemeV3.spacing.brandSpace200
                    )
                    .align(Alignment.BottomEnd)
                    .background(
                        color = LocalAppThemeV3.color.coreTeleportColorRed6,
                        shape = CircleShape
                    )
                    .padding(
                        horizontal = 6.dp,
                        vertical = LocalAppThemeV3.spacing.brandSpace100
                    ),
                text = badgeText,
                style = LocalAppThemeV3.typography.bodyRegularSmall,
                color = LocalAppThemeV3.color.textBaseConstant,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
        // This uses the same callback and the same Button as the card's own click, so a tap on
        // either reports an identical selection; the width is fixed at 100 dp whatever the title
        // length.
        SmallButton(
            modifier = Modifier
                .testTagAsId("QuizAttemptButton")
                .width(100.dp),
            text = button.title,
            onClick = {
                onItemSelected(button)
            },
            type = SmallButtonType.Secondary
        )
    }
}
