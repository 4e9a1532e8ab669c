/*
 * Renders a top-rounded panel entirely from an AgreementsUiState and reports every user choice
 * through the onAction callback as an AgreementsAction. Control flows from AgreementsScreen into
 * LCEStateWidget, whose content slot is Content; Content stacks an optional remote image, the
 * title, TextContent and ButtonsContent in one column. No state is held here: the composables only
 * read fields of the passed state, and the three outcomes they can emit are OnRefreshClicked,
 * OnButtonClicked and OnCancelClicked.
 */
package kz.zalvafen.agreements.impl.presentation.screen.agreements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.zalvafen.agreements.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Entry point: state.lceState goes to LCEStateWidget, and Content is handed over as its trailing
 * lambda. The widget's button is wired to OnRefreshClicked, so retrying is left to whoever handles
 * onAction.
 */
@Composable
internal fun AgreementsScreen(
    state: AgreementsUiState,
    onAction: (AgreementsAction) -> Unit
) {
    Box(
        modifier = Modifier
            .testTagAsId("AgreementsScreen")
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.spacing.brandSpace300,
                    topEnd = LocalAppThemeV3.spacing.brandSpace300
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        LCEStateWidget(
            state = state.lceState,
            onButtonClick = { onAction(AgreementsAction.OnRefreshClicked) },
        ) {
            Content(state, onAction)
        }
    }
}

@Composable
private fun Content(
    state: AgreementsUiState,
    onAction: (AgreementsAction) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace600))
        // An empty iconUrl skips the whole block, so no image request is built and no image space
        // or padding is reserved; the title then follows the top spacer directly.
        if(state.iconUrl.isNotEmpty()) {
            val coilPainter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(state.iconUrl)
                    .crossfade(true)
                    .build()
            )
            Image(
                painter = coilPainter,
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("agreementsImage")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .fillMaxWidth()
                    .height(128.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.spacing.brandSpace300))
                    .shimmerEffect(coilPainter.state !is AsyncImagePainter.State.Success),
                contentScale = ContentScale.Crop
            )
        }
        Text(
            modifier = Modifier
                .testTagAsId("agreementsTitle")
                .fillMaxWidth()
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300
                ),
            text = state.title,
            style = LocalAppThemeV3.typography.titleBrandMedium,
            color = LocalAppThemeV3.color.textBaseDefault
        )
        // The text sits between the title and the buttons; its bottom spacing depends on which
        // branch TextContent takes.
        TextContent(state.text)
        ButtonsContent(state.buttonText, state.isCancelButtonVisible, onAction)
    }
}

@Composable
private fun TextContent(
    text: String
) {
    // Case-sensitive substring test: "<html><body>Hi</body></html>" is passed to HtmlText, while
    // "Hello" or "HTML" goes to the plain Text branch. Any plain string that happens to contain
    // "html" is also routed to HtmlText.
    if(text.contains("html")) {
        HtmlText(
            modifier = Modifier
                .testTagAsId("agreementsHtmlText")
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            text = text,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            color = LocalAppThemeV3.color.textBaseSecondary
        )
    } else {
        Text(
            modifier = Modifier
                .testTagAsId("agreementsText")
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            text = text,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            color = LocalAppThemeV3.color.textBaseDefault
        )
        // This gap before the buttons exists only in the plain-text branch; HTML text is followed
        // directly by the primary button.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace800))
    }
}

@Composable
private fun ButtonsContent(
    buttonText: String,
    isCancelButtonVisible: Boolean,
    onAction: (AgreementsAction) -> Unit
) {

    // The primary button is always composed, even when buttonText is empty. Tapping it sends
    // OnButtonClicked.
    MainButton(
        modifier = Modifier
            .testTagAsId("agreementsButton")
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace300
            ),
        text = buttonText,
        onClick = { onAction(AgreementsAction.OnButtonClicked) }
    )

    // When the flag is false, both the secondary button and its trailing spacer are left out, so
    // the primary button's bottom padding is the last spacing in the column.
    if (isCancelButtonVisible) {
        MainButton(
            modifier = Modifier
                .testTagAsId("agreementsCancelButton")
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            text = stringResource(R.string.agreements_cancel),
            onClick = { onAction(AgreementsAction.OnCancelClicked) },
            type = MainButtonType.Secondary
        )
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
    }
}


@Composable
private fun AgreementsScreenPreview() {
    // The state sets a non-empty iconUrl, so the image branch is composed. The text contains no
    // "html", so it renders through plain Text. isCancelButtonVisible is not passed, so the class
    // default decides whether the cancel button appears.
    val state = AgreementsUiState(
        iconUrl = "iconUrl",
        title = "Заказывайте прямо из\u00A0дома ",
        text = "Теперь можно делать покупки в\u00A0разных магазинах с\u00A0помощью Instashop. " +
                "Мы поделимся вашими данными, чтобы вы\u00A0могли быстро оформить заказ.  ",
        buttonText = "Перейти в магазин",
        action = "action"
    )
    // The empty lambda discards every action, so taps have no effect here.
    AgreementsScreen(state){}
}
