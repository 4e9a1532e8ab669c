/*
 * Keeps a preview lambda that renders TariffDetailsScreen from a fixed TariffDetailsDvo, with
 * calls, internet, terms and social filled and sms and benefit left null.
 */
package kz.zalvafen.tariff.impl.presentation.screen.details

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.tariff.api.presentation.models.ResourceDvo
import kz.zalvafen.tariff.api.presentation.models.SocialDvo
import kz.zalvafen.tariff.api.presentation.models.TariffDetailsDvo

// Tariff details screen filled with sample data and a no-op action handler.
internal object ComposableSingletonsTariffDetailsScreen {

    /**
     * Stored as an object property, so the composable lambda is built once and reused; onAction
     * ignores every action, the social image is left empty, and the terms text separates its
     * entries with line breaks.
     */
    val tariffDetailsPreview: @Composable () -> Unit = {
        TariffDetailsScreen(uiState = TariffDetailsUiState(tariffDetails = TariffDetailsDvo(tariffName = "Жеке"
            , calls = ResourceDvo(name = "Звонки"
                , description = "Звонки на\u00a0другие номера РК — 50 мин, "
            ), termsOfService ="Сейф\nUnlim QazNet\nSOS пакет\nПеренос роуминг пакета"
            , internet = ResourceDvo(name = "Интернет"
                , description = "Внутри тарифа — 10 ГБ в 4G "
            )
            , sms = null
            , benefit = null
            , social = SocialDvo(name = "Безлимитные сервисы"
                , description = "Какой-то текст в две или три строчки может больше может меньше"
                , image = String.empty)))
            , onAction = {})
    }

}
