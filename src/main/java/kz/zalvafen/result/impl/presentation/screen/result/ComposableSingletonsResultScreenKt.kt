/*
 * Holds a fixed composable lambda that renders ResultScreen with hand-written sample data, so the
 * screen can be shown without any real state behind it. All data goes into one ResultUiState built
 * from a ScreenDvo with title, subtitle, icon and two main buttons, a false flag, a Banner, and an
 * immutable list of two row items. An empty lambda is passed as ResultScreen's second argument, so
 * anything the screen invokes through it has no effect.
 */
package kz.zalvafen.result.impl.presentation.screen.result

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.result.api.domain.model.Banner
import kz.zalvafen.result.api.presentation.model.ChevronDvo
import kz.zalvafen.result.api.presentation.model.ScreenDvo
import kz.zalvafen.result.api.presentation.model.SwitcherDvo

// Sample content of the result screen, used for previews
@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsResultScreenKt {
    /**
     * The two main buttons share text, action and action type and differ only in MainButtonType,
     * Primary first and Secondary second, so both button types appear with identical content. The
     * Banner leaves three string slots empty and carries a Button of type SMALLSECONDARY. The row
     * list mixes one ChevronDvo and one SwitcherDvo, each built from plain strings plus
     * Button.ActionType.NATIVE, so both row kinds render from one state.
     */
    val resultScreenPreview: @Composable () -> Unit = {
        ResultScreen(
            ResultUiState(
                ScreenDvo(
                    title = "Тариф подключен",
                    subtitle = "Ресурсы начисляются при списании абонплаты за тариф",
                    iconUrl = "some iconUrl",
                    buttons =
                        listOf(
                            ButtonDvo.MainButton(
                                "Вернуться в Мой тариф",
                                "showMyTariff",
                                MainButtonType.Primary,
                                true,
                                Button.ActionType.NATIVE,
                                String.empty,
                            ),
                            ButtonDvo.MainButton(
                                "Вернуться в Мой тариф",
                                "showMyTariff",
                                MainButtonType.Secondary,
                                true,
                                Button.ActionType.NATIVE,
                                String.empty,
                            ),
                        ),
                ),
                false,
                Banner(
                    String.empty,
                    "#99EBB3",
                    String.empty,
                    "Tele2 Premium",
                    "Яндекс Плюс + Qino + 10 ГБ +\u00a03%\u00a0кешбека за 1290 ₸/месяц",
                    Button(
                        "Подключить",
                        String.empty,
                        Button.Type.SMALLSECONDARY,
                        true,
                        Button.ActionType.NATIVE,
                        String.empty,
                    ),
                ),
                immutableListOf(
                    ChevronDvo(
                        "auto-pay",
                        "5 ГБ за подключение автопополнение баланса",
                        "Нужно прикрепить карту",
                        "showTopUp",
                        Button.ActionType.NATIVE,
                        "iconUrl",
                    ),
                    SwitcherDvo(
                        "favourites",
                        "Добавить в избранные",
                        "Для удобства переводов",
                        "addToFavourites",
                        Button.ActionType.NATIVE,
                        "iconUrl",
                    ),
                ),
            ),
            {},
        )
    }
}
