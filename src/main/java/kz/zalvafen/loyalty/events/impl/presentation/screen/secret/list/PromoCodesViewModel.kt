/*
 * Drives the promo-code list screen. It loads events for the visibility and coordinates carried by
 * the launcher, and turns user actions into state updates or one-shot effects. State and effects
 * are handled by a DefaultScreenController seeded with the default PromoCodesUiState, so the
 * screen starts in Loading. Refresh reruns the same load that runs at startup.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.secret.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.loyalty.events.api.domain.repository.EventsRepository
import kz.zalvafen.loyalty.events.api.presentation.analytics.PromoCodesAnalytics
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.PromoCodeLauncher
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.list.PromoCodesLauncher

internal class PromoCodesViewModel(
  private val launcher: PromoCodesLauncher,
  private val eventsRepository: EventsRepository,
  private val promoCodesAnalytics: PromoCodesAnalytics,
) : ViewModel(),
    ScreenController<PromoCodesAction, PromoCodesUiState, PromoCodesEffect> by DefaultScreenController(
        initialState = PromoCodesUiState()
    ) {

  /**
   * Loading starts when the view model is created, so no action is needed for the first fetch.
   */
  init {
    getData()
  }

  override fun action(action: PromoCodesAction) {
    when (action) {
      is PromoCodesAction.OnCloseClicked -> setEffectSafely(PromoCodesEffect.CloseScreen)
      is PromoCodesAction.OnItemClicked -> onItemClicked(eventCode = action.eventCode)
      is PromoCodesAction.OnRefreshClicked -> getData()
    }
  }

  /**
   * The click is logged with the event code before the detail screen is requested, and that same
   * code becomes the detail screen's launcher.
   */
  private fun onItemClicked(eventCode: String) {
    promoCodesAnalytics.promoCodesPromoCodesClick(eventCode)
    setEffectSafely(
        PromoCodesEffect.OpenPromocode(
            launcher = PromoCodeLauncher(eventCode = eventCode)
        )
    )
  }

  private fun getData() {
    viewModelScope.launchSafe(
        onError = {
          setState(uiState.value.copy(lceState = LCEState.Error(throwable = it)))
        },
    ) {
      // Each run sets Loading again, so a refresh from Content or Error shows progress. If the
      // repository throws, onError changes only lceState, so items from an earlier load are kept.
      setState(
          uiState.value.copy(
              lceState = LCEState.Loading,
          )
      )

      val items = eventsRepository.getEvents(
          visibility = launcher.visibility,
          longitude = launcher.longitude,
          latitude = launcher.latitude,
      )

      setState(
          uiState.value.copy(
              lceState = LCEState.Content,
              items = immutableListOf(items),
          )
      )
    }
  }
}
