package kz.zalvafen.gamification.asyq.impl.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme
import kz.zalvafen.gamification.asyq.impl.presentation.theme.flappyGameColors
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
internal fun AsyqDialogWidget(
    theme: AsyqTheme,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(
        horizontal = LocalAppThemeV3.spacing.brandSpace600,
        vertical = 40.dp
    ),
    content: @Composable () -> Unit,
) {
    // The shadow color is visible only where the inner column leaves space, mainly that 7dp bottom
    // strip.
    Column(
        modifier = modifier
            .background(theme.shadowColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order builds the frame from the outside in. The 7dp bottom padding sits outside
        // the primary fill, leaving a strip of shadow color below the box. The 5dp padding then
        // shows as a primary-colored border around the modal background, and padding pads the
        // content inside it.
        Column(
            modifier = Modifier
                .testTagAsId("FlappyModalColumn")
                .padding(bottom = 7.dp)
                .background(theme.primaryColor())
                .padding(5.dp)
                .background(LocalAppThemeV3.flappyGameColors.modalBackgroundColor)
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            content()
        }
    }
}

@Preview
@Composable
private fun AsyqDialogWidgetPreview() {
    TalreviaAppThemeV3 {
        AsyqDialogWidget(
            content = {
                    Text(text = "Hello\nWorld")
            },
            theme = AsyqTheme.SUMMER
        )
    }
}
