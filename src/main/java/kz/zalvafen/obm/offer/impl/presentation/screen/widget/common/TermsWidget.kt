/*
 * Shows a terms link as a tappable row with a title and a trailing chevron. Tapping the row hands
 * the same TermsDvo back through onTermsClicked, and the chevron's tint depends on the operator
 * type.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.widget.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.obm.offer.api.presentation.model.offer.TermsDvo

@Composable
fun TermsWidget(
    operatorType: OperatorType,
    termsDvo: TermsDvo,
    onTermsClicked: (TermsDvo) -> Unit,
    modifier: Modifier = Modifier
) {
    // The remembered interaction source survives recomposition. Paired with indication = null
    // below, it makes the tap show no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }
    // Padding comes before clickable in the chain, so the vertical brandSpace050 margin sits
    // outside the tap area.
    Row(
        modifier = modifier
            .testTagAsId("TermsWidgetRow")
            .padding(
                vertical = LocalAppThemeV3.spacing.brandSpace050
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onTermsClicked.invoke(termsDvo) }
            ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = termsDvo.title,
            modifier = Modifier.testTagAsId("TermsWidgetTitle"),
            color = LocalAppThemeV3.color.textAccentDefault,
            style = LocalAppThemeV3.typography.bodyRegularMedium
        )
        // contentDescription is null because the chevron is decorative and the title text carries
        // the meaning for accessibility.
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("TermsWidgetIcon")
                .size(LocalAppThemeV3.sizing.brandSize400),
            tint = when (operatorType) {
                // This when is used as a value, so it must cover every OperatorType. Adding a new
                // operator breaks compilation until a tint is chosen here.
                OperatorType.Talrevia -> LocalAppThemeV3.color.iconAccentDefault
                OperatorType.Tele2 -> LocalAppThemeV3.color.iconInformativeDefault
            },
        )
    }
}
