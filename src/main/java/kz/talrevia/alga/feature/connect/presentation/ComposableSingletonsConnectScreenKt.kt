/*
 * Holds reusable composable lambdas for the connect screen: a themed back-arrow icon and a preview
 * that renders ConnectScreen with fixed sample state. Each lambda is created once through
 * composableLambdaInstance and stored in an object. Every use therefore shares one instance
 * instead of allocating a new lambda per composition.
 */
package kz.talrevia.alga.feature.connect.presentation

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import kz.talrevia.alga.feature.connect.domain.models.AlgaConnect
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme

internal object `ComposableSingletons$ConnectScreenKt` {
    /**
     * The integer is a stable key for this lambda instance. False marks it as not tracked, which
     * fits because it captures no outer state.
     */
    internal val backArrowIcon: @Composable() (() -> Unit) = composableLambdaInstance(241512347, false) @Composable {
            // Tint is read from LocalAppTheme at composition, so the arrow takes its colour from
            // whatever theme the surrounding tree provides. The description string is what
            // accessibility services announce.
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "navigate back",
                tint = LocalAppTheme.colors.colorTextLight
            )
    } as @Composable() (() -> Unit)

    /**
     * Sample state with fixed copy. The body field holds an HTML list, so ConnectScreen must
     * render markup. onAction ignores every action.
     */
    internal val connectScreenPreview: @Composable() (() -> Unit) = composableLambdaInstance(1133766981, false, @Composable {
        // Every ConnectUiState field passed here gets a non-empty sample value and the action is
        // enabled. The preview therefore shows a fully populated state rather than an empty or
        // disabled one.
        ConnectScreen(
            uiState = ConnectUiState(
                title = "Акция",
                subTitle = "Алға",
                bodyTitle = "Больше шагов — больше интернета",
                body = "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "<ul>\n" +
                    "<li>Подключите тариф &laquo;Жеке&raquo; и &laquo;Персональный&raquo; и внесите абонплату.</li>\n" +
                    "<li>Подключите услугу &laquo;Алға&raquo;.</li>\n" +
                    "<li>Пройдите более 7 000 шагов в день и получите 700 бонусных МБ. В месяц можно получить до 21 ГБ.&nbsp;</li>\n" +
                    "<li>Трафик начисляется автоматически.</li>\n" +
                    "<li>Для точного подсчета шагов откройте доступ к приложению \"Здоровье\" (HealthKit) - на iOS</li>\n" +
                    "</ul>\n" +
                    "</body>\n" +
                    "</html>",
                bannerUrl = "https://fastly.picsum.photos/id/492/536/354.jpg?hmac=-thZNTgUN5TOphvY1FDXgHcfJpsjN3IqtlSy_yJEXvQ",
                tariffErrorText = "Сначала подключите тариф «Жеке»",
                action = AlgaConnect.Action(
                    text = "подключить",
                    caption = "Нажимая «Подключить», вы соглашаетесь \n" +
                            "с условиями акции",
                    action = "connect",
                    enabled = true
                )
            ),
            onAction = { /* Do nothing */ }
        )

    }) as @Composable() (() -> Unit)
}
