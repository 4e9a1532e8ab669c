/*
 * Defines a composable lambda that draws the gift details screen from fixed, hard-coded state, so
 * the screen can be shown without a fragment or view model.
 */
package kz.zalvafen.eshop.presentation.screen.cart.gift

import androidx.compose.runtime.Composable

/**
 * The description is a whole HTML document in a raw string; trimIndent removes the shared leading
 * indentation so the markup does not start with source-code spaces.
 */
internal val giftDetailsScreenSample: @Composable () -> Unit = {
    GiftDetailsScreen(
        uiState = GiftDetailsUiState(
            title = "Подписка Яндекс Плюс",
            description =
                """
                <!DOCTYPE html>
                <html lang="ru">
                <body>
                    <h2>Первые 60 дней бесплатно &mdash; только для новых пользователей</h2>
                    <p>
                        «<strong>Яндекс Плюс</strong>» &mdash; это подписка с доступом к миллионам треков и подкастов в «Яндекс Музыке», фильмам и сериалам на «Кинопоиске», книгам и комиксам в «Букмейте». Подпиской можно поделиться с 3 близкими без доплаты.
                    </p>
                    <p>
                        При заказах в сервисах Яндекс Go и Яндекс Афиша можно получать и тратить кешбэк баллами.
                    </p>
                </body>
                </html>
                """.trimIndent()
        )
    )
}
