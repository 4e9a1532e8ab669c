/*
 * Shows a question row with a chevron and an answer that opens under it. One boolean, either the
 * caller's isExpanded or the widget's own saved flag, drives two things: an animated chevron
 * rotation and an AnimatedVisibility around the answer. A tap anywhere on the column toggles the
 * own flag when the caller gives no state, and calls onClick in both modes.
 */
package kz.zalvafen.core.ui.compose.widget.faq

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import kz.zalvafen.core.ui.compose.icons.ChevronDown
import kz.zalvafen.core.ui.compose.icons.CoreIcons
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * The chevron points down at 0 degrees and is turned half a turn when the answer is open, so it
 * then points up.
 */
private const val EXPANDED_CHEVRON_ANGLE = 180f

/**
 * A question that opens its answer on a tap. The answer may hold HTML (links, bold text).
 * With [isExpanded] the caller keeps the open state and [onClick] reports the tap; without it the
 * widget keeps the state itself and toggles it on each tap.
 */
@Composable
fun FaqWidget(
    question: String,
    answer: String,
    modifier: Modifier = Modifier,
    isExpanded: Boolean? = null,
    onClick: (() -> Unit)? = null,
) {
    // The own flag is kept even when the caller controls the state. It survives configuration
    // changes through rememberSaveable. If isExpanded later becomes null, the widget resumes this
    // last own value.
    var ownExpanded by rememberSaveable { mutableStateOf(false) }
    // A non-null caller value always wins: isExpanded = false with the own flag true shows the
    // answer closed.
    val expanded = isExpanded ?: ownExpanded
    // Animates between 0 and 180 degrees on each change of expanded. The label only names the
    // animation in tooling.
    val chevronAngle by animateFloatAsState(
        targetValue = if (expanded) EXPANDED_CHEVRON_ANGLE else 0f,
        label = "faqChevronAngle",
    )

    // clickableRipple comes before padding, so the padded area also takes taps and shows the
    // ripple.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickableRipple {
                // In caller-controlled mode a tap changes nothing here. The widget opens only when
                // the caller passes a new isExpanded in response to onClick.
                if (isExpanded == null) ownExpanded = !ownExpanded
                onClick?.invoke()
            }
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the question all the width the chevron leaves, so a long question
            // wraps instead of pushing the chevron out.
            Text(
                text = question,
                modifier = Modifier
                    .testTagAsId("faqWidgetQuestion")
                    .weight(1f),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
            )
            IconWidget(
                painter = rememberVectorPainter(CoreIcons.Filled.ChevronDown),
                background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                modifier = Modifier
                    .testTagAsId("faqWidgetChevron")
                    .rotate(chevronAngle),
                colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseSecondary),
            )
        }
        // While closed, the answer is not in the layout, so the column is only the question row
        // tall.
        AnimatedVisibility(visible = expanded) {
            HtmlText(
                text = answer,
                modifier = Modifier.testTagAsId("faqWidgetAnswer"),
                color = LocalAppThemeV3.color.textBaseSecondary,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
            )
        }
    }
}
