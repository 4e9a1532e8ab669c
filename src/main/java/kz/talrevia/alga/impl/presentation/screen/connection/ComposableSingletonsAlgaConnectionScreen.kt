/*
 * Holds composable lambdas as properties of a singleton object, so each lambda is built once and
 * the same instance is handed out on every use. One lambda draws the shimmer placeholder. The
 * other draws the connection screen from a fixed, hand-built state with a handler that ignores
 * events, giving a self-contained sample of that screen.
 */
package kz.talrevia.alga.impl.presentation.screen.connection

import androidx.compose.runtime.Composable
import kz.talrevia.alga.impl.domain.model.connection.AlgaConnection
import kz.talrevia.alga.impl.presentation.widget.shimmer.AlgaShimmerWidget
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty

/**
 * Because this is an object, its properties are initialized once and shared by every caller.
 */
internal object ComposableSingletonsAlgaConnectionScreen {
    /**
     * Takes no parameters and captures no state, so one shared instance can serve wherever a
     * loading placeholder lambda is expected.
     */
    val loadingShimmer: @Composable () -> Unit = {
        AlgaShimmerWidget()
    }

    /**
     * isLoading is false, so the connection content is drawn rather than the loading state.
     * onEvent discards every event, so tapping the button changes nothing. warningText is raw HTML
     * whose lines begin with a '|' margin, which trimMargin strips to leave the markup flush left.
     * The button is active with an empty url and a NATIVE action type.
     */
    val connectionScreenPreview: @Composable () -> Unit = {
        AlgaConnectionScreen(
            uiState = AlgaConnectionUiState(
                isLoading = false,
                connection = AlgaConnection(
                    isSuccess = false,
                    serviceId = "serviceId",
                    imageUrl = "https://fastly.picsum.photos/id/492/536/354.jpg?hmac=-thZNTgUN5TOphvY1FDXgHcfJpsjN3IqtlSy_yJEXvQ",
                    title = "Больше шагов — больше интернета",
                    warningText = """
                        |<!DOCTYPE html>
                        |<html>
                        |<head>
                        |</head>
                        |<body>
                        |<ul>
                        |<li>Подключите тариф &laquo;Жеке&raquo; и &laquo;Персональный&raquo; и внесите абонплату.</li>
                        |<li>Подключите услугу &laquo;Алға&raquo;.</li>
                        |<li>Пройдите более 7 000 шагов в день и получите 700 бонусных МБ. В месяц можно получить до 21 ГБ.&nbsp;</li>
                        |<li>Трафик начисляется автоматически.</li>
                        |<li>Для точного подсчета шагов откройте доступ к приложению "Здоровье" (HealthKit) - на iOS</li>
                        |</ul>
                        |</body>
                        |</html>""".trimMargin(),
                    disclaimerText = "Сначала подключите тариф «Жеке»",
                    button = Button(
                        text = "подключить",
                        alias = "connect",
                        type = Button.Type.PRIMARY,
                        isActive = true,
                        actionType = Button.ActionType.NATIVE,
                        url = String.empty,
                    ),
                ),
            ),
            onEvent = {},
        )
    }
}
