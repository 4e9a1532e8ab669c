package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.roaming.impl.R

// A clickable row with a link text on the left and an arrow icon on the right
// when the text is present.
@Composable
private fun HowItWorkWidget(
    modifier: Modifier = Modifier,
    text: String = String.empty,
    onClick: () -> Unit = {}
) {
    // Clickable comes before padding, so taps on the padded area also count, and the caller's
    // modifier applies before both.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = LocalAppTheme.spacing.paddingS
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = text,
                style = LocalAppTheme.typographies.smallMedium,
                color = LocalAppTheme.colors.colorTextLink
            )
        }
        // SpaceBetween pins this column to the right edge whatever the length of the text.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            // With the default empty text the row keeps its padding and click handler, so it can
            // still be tapped while showing nothing.
            if (text.isNotEmpty()) {
                Icon(
                    painter = painterResource(R.drawable.ic_roaming_arrow_right),
                    contentDescription = "open webview",
                    tint = LocalAppTheme.colors.colorTextLink
                )
            }
        }
    }
}
