/*
 * Shows a terms page from a TermsUiState: the title as a brand heading, then a fixed 12 dp gap,
 * then the body text. Both sit on the theme's light fill color with the theme's large padding. The
 * composable holds no state of its own, so whatever TermsUiState the caller passes in fully
 * decides what appears.
 */
package kz.talrevia.alga.feature.terms.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme

@Composable
fun TermsScreen(
    uiState: TermsUiState
) {
    Column(
        modifier = Modifier
            .background(LocalAppTheme.colors.colorFillLight)
            .padding(LocalAppTheme.spacing.paddingL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = uiState.title,
            modifier = Modifier
                .fillMaxWidth(),
            style = LocalAppTheme.typographies.brandH2
        )
        Spacer(modifier = Modifier.height(12.dp))
        // formattedText goes to HtmlText rather than the plain Text used for the title, and is
        // drawn in the theme's text color and small regular style.
        HtmlText(
            modifier = Modifier
                .fillMaxWidth(),
            text = uiState.formattedText,
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.smallRegular
        )
    }
}

@Preview
@Composable
private fun TermsScreenPreview() {
    AppTheme {

    }
}
