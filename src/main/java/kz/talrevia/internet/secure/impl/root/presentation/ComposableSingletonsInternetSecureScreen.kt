/*
 * Preview content that renders InternetSecureScreen from a fixed, fully loaded state with the
 * service enabled, sample Russian texts, an image URL and a bulleted HTML description, while
 * sendAction ignores every action.
 */
package kz.talrevia.internet.secure.impl.root.presentation

import androidx.compose.runtime.Composable

val internetSecureScreenPreview: @Composable () -> Unit = {
    InternetSecureScreen(
        uiState = InternetSecureUiState(
            loadingStatus = false,
            title = "Безопасный интернет",
            imageUrl = "https://dev.example/uploads/2023/10/11/c7b93b8063b17a7dbb92675b430290eb_original.379914.png",
            descriptionHtml = "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "<ul>\n" +
                    "<li>Вредоносные приложения и сайты</li>\n" +
                    "<li>Вирусы</li>\n" +
                    "<li>Подозрительные ссылки в&nbsp;письмах</li>\n" +
                    "<li>Реклама на большинстве сайтов</li>\n" +
                    "</ul>\n" +
                    "</body>\n" +
                    "</html>",
            subtitle = "Угрозы, за которыми мы следим",
            actionText = "Выключить защиту",
            serviceEnabled = true,
            serviceStatusText = "Защита включена",
            isMessageVisible = false
        ),
        sendAction = {}
    )
}
