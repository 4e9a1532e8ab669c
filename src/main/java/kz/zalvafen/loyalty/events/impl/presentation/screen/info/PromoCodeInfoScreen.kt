/*
 * Shows a read-only info page: a toolbar with the state's title and a back arrow, above a
 * scrollable body that renders the state's faq string as HTML. The screen keeps no state of its
 * own beyond the scroll position. Both the system back gesture and the toolbar arrow send the same
 * OnBackPressed action through onAction, leaving navigation to the caller.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.info

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun PromoCodeInfoScreen(
    uiState: PromoCodeInfoUiState,
    onAction: (PromoCodeInfoAction) -> Unit,
) {

    // Keyed on onAction, so the lambda survives recomposition and is rebuilt only when a different
    // callback is passed. The one instance feeds both BackHandler and the toolbar, so either back
    // path sends the identical action.
    val onBackPressed = remember(onAction) {
        { onAction(PromoCodeInfoAction.OnBackPressed) }
    }

    // While this composable is in composition, system back is intercepted here and routed to
    // onAction instead of reaching the default back handling.
    BackHandler(onBack = onBackPressed)

    Scaffold(
        topBar = {
            ToolbarWidget(
                title = uiState.title,
                onBackClick = onBackPressed,
                navigationIcon = rememberVectorPainter(image = Icons.AutoMirrored.Filled.ArrowBack),
                elevation = 0.dp,
                modifier = Modifier
                    .background(LocalAppThemeV3.color.backgroundBaseConstant)
                    .testTagAsId("PromoCodeInfoScreenToolbar"),
            )
        }
    ) {
        // The Scaffold's content padding keeps the body clear of the toolbar. With verticalScroll
        // after fillMaxSize, the box fills the viewport and its content scrolls when it is taller
        // than the screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = it)
                .testTagAsId("PromoCodeInfoScreenBox")
                .background(LocalAppThemeV3.color.backgroundBaseConstant)
                .verticalScroll(rememberScrollState())
        ) {
            Content(uiState = uiState)
        }
    }
}

@Composable
private fun Content(uiState: PromoCodeInfoUiState) {
    Column(
        modifier = Modifier
    ) {
        // The faq text is parsed as HTML. Links are drawn in the accent colour with no underline,
        // and the test tag lets UI tests find the text.
        HtmlText(
            modifier = Modifier
                .padding(
                    vertical = LocalAppThemeV3.spacing.brandSpace200,
                    horizontal = LocalAppThemeV3.spacing.brandSpace400
                )
                .testTagAsId("PromoCodeInfoScreenText"),
            text = uiState.faq,
            linkStyle = SpanStyle(
                color = LocalAppThemeV3.color.textAccentDefault,
                textDecoration = TextDecoration.None,
            ),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )
        // Leaves a gap after the text, so the last line is not flush with the bottom edge when
        // scrolled to the end.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
    }
}

//---------------------------------------------------------------------------------------------
// Preview
//---------------------------------------------------------------------------------------------

@Preview(showBackground = true)
@Composable
private fun PromoCodeInfoScreenPreview() {
    val state = PromoCodeInfoUiState(
        title = "Подробнее",
        faq = "С 26 марта по 26 апреля 2024 года клиенты Tele2 могут получить промокод на что-то в Название приложения." +
                " Каждую неделю — по одному промокоду. " +
                "Акция действует в городах: Алматы, Астана, Актобе, Уральск, Актау, Костанай, Караганда, Атырау, Оскемен, Павлодар."
    )
    // The remembered no-op callback means back presses do nothing in the preview.
    PromoCodeInfoScreen(
        uiState = state,
        onAction = remember<(PromoCodeInfoAction) -> Unit> { {} },
    )
}
