/*
 * Holds two reusable composable lambdas. One draws the loading layout. The other builds a fully
 * filled TvInfoUiState and hands it to TvInfoScreen. Because the state is created inside the
 * lambda body, each run of that lambda builds a new state object, and nothing is kept between
 * runs. The data gives every section of TvInfoUiState a value: two television blocks, an
 * advertisement, subscription management text, one feature, one main button and a two-button
 * bottom sheet.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.fmc.tv.impl.domain.model.Television
import kz.zalvafen.fmc.tv.impl.domain.model.TvButton
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TelevisionDvo
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvAdvertisementDvo
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvBottomSheetDvo
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvButtonDvo
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvChannelDvo
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvFeatureDvo
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvSubscriptionManagementDvo

// Shared composable lambdas: the loading placeholder and a sample filled screen.
internal object ComposableSingletonsTvInfoScreenKt {
  internal val loadingState: @Composable () -> Unit = {
      TvInfoScreenLoadingState()
    }

  /**
   * The body is wrapped in run only to scope the local state value. The lambda still returns Unit,
   * as its type requires.
   */
  internal val tvInfoScreenPreview: @Composable () -> Unit = {
      run {
        // The two television entries differ by Television.Code, TALREVIA_TV and TV_CINEMA, and
        // each has a one-element channel list. The same code type is carried by
        // TvInfoAction.OnTelevisionBlockAllLinkClick. lceState is set to LCEState.Content, and the
        // bottom sheet's two buttons differ by MainButtonType and url value.
        val state = TvInfoUiState(
          banner = "https://dev.example/uploads/2024/10/31/8fdf46f7ee6834cbbd2ff39f6c36acfd_original.19235.png",
          title = "QINO для всей семьи",
          subscriptionTitle = "Что в подписке",
          televisions = immutableListOf<TelevisionDvo>(TelevisionDvo(
            code = Television.Code.TALREVIA_TV,
            channelsTitle = "Каналы",
            channelsSubtitle = "Каналы: 200+",
            channels = immutableListOf<TvChannelDvo>(TvChannelDvo(
              code = "QAZAQSTAN_HD",
              name = "Qazaqstan HD",
              priority = 1,
              image = "https://cdn.example/uploads/2024/7/9/88b60b6fbc33a9ccd7191e2071619a2f_original.11931.png",
              url = "https://tv.example"
            )),
            urlText = "Все",
            url = "https://tv.example"
          ), TelevisionDvo(
            code = Television.Code.TV_CINEMA,
            channelsTitle = "Онлайн кинотеатр",
            channelsSubtitle = "Онлайн-кинотеатры: 8",
            channels = immutableListOf<TvChannelDvo>(TvChannelDvo(
              code = "QAZAQSTAN_HD",
              name = "Qazaqstan HD",
              priority = 1,
              image = "https://cdn.example/uploads/2024/7/9/88b60b6fbc33a9ccd7191e2071619a2f_original.11931.png",
              url = "https://tv.example"
            )),
            urlText = "Все",
            url = "https://tv.example"
          )),
          advertisement = TvAdvertisementDvo(
            image = "imageUrl",
            actionLink = "showServiceDetail/417485"
          ),
          subscriptionManagement = TvSubscriptionManagementDvo(
            title = "Как управлять подпиской?",
            description = "html text"
          ),
          features = immutableListOf<TvFeatureDvo>(TvFeatureDvo(
            code = "application",
            icon = "284.png",
            title = "Приложение QINO",
            description = "html text"
          )),
          buttons = immutableListOf<TvButtonDvo>(TvButtonDvo(
            code = TvButton.Code.TOP_UP_BALANCE,
            title = "Оплатить подписку",
            type = MainButtonType.Primary,
            action = "showTopUp"
          )),
          bottomSheet = TvBottomSheetDvo(
            title = "Подключить QINO?",
            subtitle = "Первые 30 дней бесплатно, далее каждые 30 дней с баланса будет списываться 2 200 ₸<br/>Отключить услугу можно в любой момент",
            buttons = immutableListOf<TvBottomSheetDvo.ButtonDvo>(TvBottomSheetDvo.ButtonDvo(
              type = MainButtonType.Primary,
              title = "Подключить",
              url = "SERVICE_PLUG"
            ), TvBottomSheetDvo.ButtonDvo(
              type = MainButtonType.Secondary,
              title = "Отмена",
              url = "CANCEL"
            )),
          ),
          blockingStatusDescription = "Оплатите свой тариф, чтобы смотреть любимые фильмы и каналы",
          lceState = LCEState.Content
        )
        // onAction is an empty lambda. Every TvInfoAction the screen raises here, such as clicks,
        // scrolls, back or reload, is dropped and changes nothing.
        TvInfoScreen(
          uiState = state,
          onAction = {}
        )
      }
    }
}
