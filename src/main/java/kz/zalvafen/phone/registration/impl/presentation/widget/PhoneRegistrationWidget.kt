/*
 * Renders a phone-registration status screen from a PhoneRegistrationStatusDvo. An image-and-text
 * result block is centred in the upper space, and HTML additional info plus one button per entry
 * sit at the bottom. The widget keeps no state of its own. Button taps pass out their action
 * string through onButtonClick, and links in the subtitle or additional info pass out their URL
 * through onUrlClick. getPreviewsData builds sample data that feeds two previews, one per brand
 * theme, so the layout can be checked under both.
 */
package kz.zalvafen.phone.registration.impl.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationStatusType
import kz.zalvafen.phone.registration.api.presentation.model.PhoneRegistrationStatusDvo
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * The widget only forwards action strings; the caller decides what each one means. All content is
 * read directly from data on every recomposition.
 */
@Composable
fun PhoneRegistrationWidget(
    data: PhoneRegistrationStatusDvo,
    onButtonClick: (action: String) -> Unit,
    onUrlClick: (url: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // navigationBarsPadding keeps the bottom buttons clear of the system navigation bar.
    // SpaceEvenly has little effect here because the weighted box below takes up all the free
    // height.
    Column(modifier = modifier.testTagAsId("UserRegistrationWidgetColumn").navigationBarsPadding(), verticalArrangement = Arrangement.SpaceEvenly) {
        // weight(1f) gives this box all the height left after the bottom column is measured. This
        // keeps the result block centred in the remaining space and pins the text and buttons to
        // the bottom, however many buttons there are.
        Box(modifier = Modifier.weight(1f).fillMaxSize()) {
            // rememberAsyncImagePainter loads data.icon asynchronously through Coil, so the image
            // can appear after the text.
            ResultState(
                title = data.title,
                description = data.subtitle,
                painter = rememberAsyncImagePainter(data.icon),
                onLinkClick = { onUrlClick(it) },
                modifier = Modifier.testTagAsId("UserRegistrationWidgetResultState").align(Alignment.Center),
            )
        }
        // The bottom section has brandSpace400 padding on the sides and bottom, and brandSpace300
        // between its children.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
        ) {
            // The extra brandSpace400 bottom padding adds to the column's brandSpace300 spacing.
            // The gap before the first button is therefore larger than the gap between buttons.
            // Links use the accent colour with no underline.
            HtmlText(
                text = data.additionalInfo,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                color = LocalAppThemeV3.color.textBaseSecondary,
                textAlign = TextAlign.Start,
                modifier =
                    Modifier.testTagAsId("UserRegistrationWidgetAdditionalText")
                        .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
                        .fillMaxWidth(),
                linkStyle =
                    SpanStyle(
                        color = LocalAppThemeV3.color.textAccentDefault,
                        textDecoration = TextDecoration.None,
                    ),
                onLinkClick = { onUrlClick(it) },
            )
            // Buttons appear in list order, and an empty list leaves only the text. Each test tag
            // includes the action, so two buttons with the same action get the same tag.
            data.buttons.forEach { button ->
                MainButton(
                    text = button.title,
                    type = button.type,
                    onClick = { onButtonClick(button.action) },
                    modifier = Modifier.testTagAsId("UserRegistrationWidgetButton+${button.action}"),
                )
            }
        }
    }
}

/**
 * This is internal rather than private, so other code in the module can reuse the sample. It
 * describes a SOFT status with a primary REGISTER button and a secondary SKIP button, and its link
 * hrefs are empty.
 */
internal fun getPreviewsData() =
    PhoneRegistrationStatusDvo(
        type = PhoneRegistrationStatusType.SOFT,
        icon = "https://exmaple.svg",
        title = "Зарегистрируйте ваш номер",
        subtitle = "1 января вступает в силу <a href=\"\">закон об обязательной регистрации абонентов</a>.",
        additionalInfo = "Продолжая, вы подтверждаете свой ИИН, соглашаетесь <a href=\"\">на сбор и обработку персональных данных</a>",
        buttons =
            immutableListOf(
                PhoneRegistrationStatusDvo.Button(
                    title = "Зарегистрировать номер",
                    type = MainButtonType.Primary,
                    action = "REGISTER",
                ),
                PhoneRegistrationStatusDvo.Button(
                    title = "Пропустить",
                    type = MainButtonType.Secondary,
                    action = "SKIP",
                ),
            ),
    )

@Composable
@Preview(showSystemUi = true)
private fun PhoneRegistrationWidgetTele2Preview() =
    Tele2AppThemeV3 {
        // The callbacks do nothing, so taps in the preview have no effect.
        PhoneRegistrationWidget(
            data = getPreviewsData(),
            onButtonClick = {},
            onUrlClick = {},
        )
    }

/**
 * Preview under the Talrevia theme.
 */
@Composable
@Preview(showSystemUi = true)
private fun PhoneRegistrationWidgetTalreviaPreview() =
    TalreviaAppThemeV3 {
        PhoneRegistrationWidget(
            data = getPreviewsData(),
            onButtonClick = {},
            onUrlClick = {},
        )
    }
