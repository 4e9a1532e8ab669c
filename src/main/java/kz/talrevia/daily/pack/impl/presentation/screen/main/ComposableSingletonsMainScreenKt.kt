/*
 * Holds ready-made composable lambdas for the main daily pack screen: one draws only the loading
 * widget, the other draws the full MainScreen filled with fixed sample data for a connected pack.
 * Both are stored as vals on a singleton object, so each lambda instance is built once and can be
 * reused wherever a parameterless composable is needed. Neither lambda reads outside state or
 * emits actions.
 */
package kz.talrevia.daily.pack.impl.presentation.screen.main

import androidx.compose.runtime.Composable
import kz.talrevia.daily.pack.impl.domain.model.DailyPackInfo
import kz.talrevia.daily.pack.impl.presentation.model.AdditionalInfoDvo
import kz.talrevia.daily.pack.impl.presentation.model.BottomBarDvo
import kz.talrevia.daily.pack.impl.presentation.model.HeaderInfoDvo
import kz.talrevia.daily.pack.impl.presentation.model.ResourceDetailsDvo
import kz.talrevia.daily.pack.impl.presentation.model.ResourceInfoDvo
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

/**
 * Each property keeps a single lambda object for the life of the process rather than creating a
 * new one per call site.
 */
object ComposableSingletonsMainScreenKt {

    @Suppress("ktlint:standard:property-naming")
    internal val loadingState: @Composable () -> Unit =
        @Composable {
            // Draws the loading placeholder alone, without any MainUiState, so it cannot show data
            // or react to actions.
            DailyPackMainLoadingStateWidget()
        }

    /**
     * Sample of a pack that is already connected: header type ACTIVE, and the only bottom bar
     * button is the disconnect action.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val activePackPreview: @Composable () -> Unit =
        @Composable {
            // The state is rebuilt on each recomposition of this lambda. Setting lce to
            // LCEState.Content marks it as loaded rather than loading or error. It holds two
            // resource rows with one detail each (one detail has no icon) and one additional info
            // item with details set to true.
            val screenState = MainUiState(
                lce = LCEState.Content,
                headerInfo = HeaderInfoDvo(
                    title = "Подробнее",
                    price = "200 ₸/день",
                    state = DailyPackInfo.State(
                        text = "Подключён",
                        textBackgroundColor = "#F3FAEB",
                        textColor = "#12D14E",
                    ),
                    packType = DailyPackInfo.Type.ACTIVE,
                ),
                resourceInfoList = immutableListOf(
                    ResourceInfoDvo(
                        title = "Интернет",
                        iconUrl = "example-icon1.svg",
                        resourceDetailsList = immutableListOf(
                            ResourceDetailsDvo(
                                description = "Интернет",
                                value = "800.0МБ",
                                iconUrl = null,
                            )
                        ),
                        isNew = null,
                    ),
                    ResourceInfoDvo(
                        title = "Звонки",
                        iconUrl = "example-icon2.svg",
                        resourceDetailsList = immutableListOf(
                            ResourceDetailsDvo(
                                description = "Звонки на TALREVIA/Tele2",
                                value = "Безлимит",
                                iconUrl = "example-icon3.svg",
                            )
                        ),
                        isNew = null,
                    ),
                ),
                detailsPageButtonTitle = "Подробнее",
                additionalInfoList = immutableListOf(
                    AdditionalInfoDvo(
                        title = "Что это такое",
                        description = "Это пакет ресурсов, чтобы вы не остались без связи",
                        details = true
                    )
                ),
                bottomBar = BottomBarDvo(
                    buttons = immutableListOf(
                        BottomBarDvo.Button(
                            title = "Отключить",
                            action = DailyPackInfo.Button.Action.DISCONNECT_PACK,
                            type = MainButtonType.Primary,
                            price = null
                        )
                    ),
                    description = null
                )
            )

            // The empty onAction drops every MainAction, so tapping the disconnect button, back or
            // an info item does nothing here.
            MainScreen(
                screenState = screenState,
                onAction = {},
            )
        }
}
