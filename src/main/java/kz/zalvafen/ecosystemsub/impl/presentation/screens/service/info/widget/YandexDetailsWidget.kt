/*
 * Renders a subscription's HTML description text on a service info screen, styled from the current
 * V3 app theme. Two previews show the same sample text under the Tele2 and Talrevia themes.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Spacing, typography and colour are read from LocalAppThemeV3, so the look depends on which V3
 * theme wraps the call.
 */
@Composable
internal fun YandexDetailsWidget(
    description: String,
) {
    // The test tag gives UI tests a fixed id for this section. Padding is horizontal only, taken
    // from the theme's brandSpace400 token.
    HtmlText(
        modifier = Modifier
            .testTagAsId("YandexDetailsSectionWidget")
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        style = LocalAppThemeV3.typography.bodyRegularMedium,
        color = LocalAppThemeV3.color.textBaseSecondary,
        text = description,
    )
}

/**
 * Both previews pass an identical sample string, so any visual difference comes only from the
 * wrapping theme.
 */
@Composable
private fun Tele2YandexDetailsWidgetPreview() = Tele2AppThemeV3 {
    YandexDetailsWidget(description = "Подключая Life, вы соглашаетесь с <a href=\\\"https://plus.yandex.kz/?isOpenSupportChatOnPageLoad=1\\\">условиями подписки</a> и правилами акции")
}

@Composable
private fun TalreviaYandexDetailsWidgetPreview() = TalreviaAppThemeV3 {
    YandexDetailsWidget(description = "Подключая Life, вы соглашаетесь с <a href=\\\"https://plus.yandex.kz/?isOpenSupportChatOnPageLoad=1\\\">условиями подписки</a> и правилами акции")
}
