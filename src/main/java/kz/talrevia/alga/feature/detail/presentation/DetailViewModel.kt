/*
 * Loads a detail record and a history record from the repository when created, maps them into a
 * single DetailUiState, and turns user actions into one-shot effects. State and effects come from
 * the delegated DefaultScreenController, so each method reads uiState.value and writes through
 * setState or setEffect. The load starts once, from init, and the conditions action reads whatever
 * state that load has produced by the time of the tap.
 */
package kz.talrevia.alga.feature.detail.presentation

import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.talrevia.alga.analytics.AlgaAnalytics
import kz.talrevia.alga.feature.detail.domain.models.AlgaDetail
import kz.talrevia.alga.feature.detail.domain.models.AlgaHistory
import kz.talrevia.alga.feature.detail.domain.repository.AlgaDetailRepository
import kz.talrevia.browser.api.root.presentation.feature.BrowserLauncher
import kz.talrevia.core.common.utils.ext.getOrThrow
import kz.talrevia.core.ui.compose.mvi.DefaultScreenController
import kz.talrevia.core.ui.compose.mvi.ScreenController
import kz.talrevia.core.ui.compose.utils.immutableListOf

internal class DetailViewModel(
  private val algaDetailRepository: AlgaDetailRepository,
  private val algaAnalytics: AlgaAnalytics
) : ViewModel(),
  ScreenController<DetailAction, DetailUiState, DetailEffect> by DefaultScreenController(
    DetailUiState()
  ) {

  init {
    // Runs once per ViewModel instance; nothing here reloads the data later.
    getDetail()
  }

  override fun action(action: DetailAction) {
    when (action) {
      is DetailAction.OnConditionClicked -> openConditionScreen()
      is DetailAction.OnBackPressed -> onBackPressed()
    }
  }

  private fun openConditionScreen() {
    algaAnalytics.onAlgaConditionsClick()
    viewModelScope.launch {
      // Before the load finishes, or when stepsCard has no showConditions, this is null and the
      // launcher gets empty title and url strings.
      val condition = uiState.value.showConditions

      setEffect(
        DetailEffect.OpenConditionScreen(
          BrowserLauncher(
            title = condition?.title.orEmpty(),
            url = condition?.url.orEmpty()
          )
        )
      )
    }
  }

  private fun getDetail() {
    viewModelScope.launch {
      // copy keeps every earlier field and only raises isLoading.
      setState(
        uiState.value.copy(
          isLoading = true
        )
      )

      try {
        // The two requests run one after the other; if getDetail fails, getOrThrow throws,
        // getHistory is never called, and the catch below leaves the earlier fields untouched.
        val result = algaDetailRepository.getDetail().getOrThrow()
        val history = algaDetailRepository.getHistory().getOrThrow()
        handleSuccess(result, history)
      } catch (e: Exception) {
        // Failures end the loading state
        setState(
          uiState.value.copy(
            isLoading = false
          )
        )
      }
    }
  }

  private fun handleSuccess(detail: AlgaDetail, history: AlgaHistory) {
    // With no stepsCard, only the loading state is ended.
    if (detail.stepsCard == null) {
      setState(uiState.value.copy(isLoading = false))
    }
    detail.stepsCard?.let { stepsCard ->
      // Paragraphs of the "how it works" HTML, split on blank lines
      val additionInfo = stepsCard.howItWorks?.content?.let { content ->
        HtmlCompat.fromHtml(
          content,
          HtmlCompat.FROM_HTML_MODE_LEGACY
        )
          .split("\n\n")
          .filterNot { it.isBlank() }
      }

      // A fresh DetailUiState replaces the whole state rather than copying it, so any field not
      // passed here takes its default. Events holds zero to two entries, calories before
      // internetResource, with absent ones dropped. totalSteps gets a leading space, so a total of
      // 10000 becomes " 10000".
      setState(
        DetailUiState(
          banner = stepsCard.banner?.let { banner ->
            DetailUiState.Banner(
              text = banner.text,
              iconUrl = banner.imageUrl
            )
          },
          todaySteps = stepsCard.walked,
          totalSteps = " " + stepsCard.total,
          title = stepsCard.title,
          events = immutableListOf(
            listOfNotNull(
              stepsCard.calories?.let { calories ->
                DetailUiState.Event(
                  title = calories.title,
                  subTitle = calories.message
                )
              },
              stepsCard.internetResource?.let { internetResource ->
                DetailUiState.Event(
                  title = internetResource.title,
                  subTitle = internetResource.message
                )
              }
            )
          ),
          history = DetailUiState.History(
            title = history.title,
            message = history.message,
            items = immutableListOf(history.items),
          ),
          isLoading = false,
          header = stepsCard.header,
          info = DetailUiState.Info(
            title = stepsCard.info?.title.orEmpty(),
            message = stepsCard.info?.message.orEmpty(),
            percent = stepsCard.percent
          ),
          howItWorksTitle = stepsCard.howItWorks?.title.orEmpty(),
          howItWorksContent = additionInfo.orEmpty(),
          showConditions = stepsCard.showConditions,
        )
      )
    }
  }

  private fun onBackPressed() {
    viewModelScope.launch {
      // Back navigation is sent as an effect rather than stored in state, so it is not kept in
      // uiState.
      setEffect(DetailEffect.BackToPreviousPage)
    }
  }
}
