/*
 * Drives the technical-maintenance screen by turning repository data into localized title and
 * subtitle text. On creation it subscribes to the repository's timer effects, then starts the
 * first load. User actions either close the app or force a fresh load. Each load raises the
 * loading flag and reads the tech window state. It emits a close effect when the window is
 * disabled, then picks texts for the current locale, falling back to bundled string resources when
 * data is missing or the locale is unknown.
 */
package kz.zalvafen.techwindow.impl.presentation.screen.techwindow

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.techwindow.api.domain.repository.TechWindowRepository
import kz.zalvafen.techwindow.api.domain.repository.TechWindowTimerEffect
import kz.zalvafen.techwindow.impl.R

internal class TechWindowViewModel(
    private val languageRepository: LanguageRepository,
    private val techWindowRepository: TechWindowRepository,
) :
    DefaultViewModel<TechWindowAction, TechWindowUiState, TechWindowEffect>(
        initialUiState = TechWindowUiState(),
    ) {
    /**
     * The retry subscription is started before the first load, and both run in viewModelScope, so
     * they stop when the ViewModel is cleared.
     */
    init {
        subscribeRetryCheck()
        fetchAndDisplayTechWindow()
    }

    override fun action(action: TechWindowAction) {
        when (action) {
            // A back press does not navigate back to a previous screen; it asks the UI to close
            // the whole app.
            TechWindowAction.OnBackHandled -> setEffectSafely(
                TechWindowEffect.CloseApp
            )

            TechWindowAction.OnRefreshClicked -> {
                // Passes true for shouldFetch, unlike the initial load from init, which uses the
                // default false.
                fetchAndDisplayTechWindow(true)
            }
        }
    }

    private fun subscribeRetryCheck() {
        // Every RetryRequest emitted by the repository starts another load with shouldFetch set to
        // true, for as long as viewModelScope lives.
        techWindowRepository.getTechWindowTimerEffect().onEach { timerEffect ->
            when (timerEffect) {
                TechWindowTimerEffect.RetryRequest -> fetchAndDisplayTechWindow(true)
            }
        }.launchIn(viewModelScope)
    }

    private fun fetchAndDisplayTechWindow(shouldFetch: Boolean = false) {
        // The onError lambda clears the loading flag and shows the default resource texts,
        // matching the missing-data branch below.
        viewModelScope.launchSafe(
            onError = {
                val data = getDefaultData()
                setState(
                    uiState.value.copy(
                        isLoading = false,
                        titleResource = data.first,
                        subtitleResource = data.second,
                    )
                )
            }
        ) {
            setState(
                uiState.value.copy(
                    isLoading = true,
                )
            )
            // The result may be null, which the checks below treat as missing data.
            val techWindowState = techWindowRepository.getTechWindow(shouldFetch)

            // Only an explicit false emits CloseTechWindow; a null state or a null enable does
            // not. There is no return here, so the texts below are still set after the effect.
            if (techWindowState?.enable == false) {
                setEffect(TechWindowEffect.CloseTechWindow)
            }

            // Both title and subtitle must be present; otherwise, including when the whole state
            // is null, the default resources are shown.
            if (techWindowState?.title == null || techWindowState.subtitle == null) {
                val data = getDefaultData()
                setState(
                    uiState.value.copy(
                        isLoading = false,
                        titleResource = data.first,
                        subtitleResource = data.second,
                    )
                )
            } else {
                // The current locale is matched against the Language codes. A missing translation
                // for a matched language gives an empty string through orEmpty, not the default
                // text: with locale RU and title.ru null, the title becomes "".
                var data: Pair<ResourceText, ResourceText> = when (languageRepository.getCurrentLocale()) {
                    Language.KK.code -> Pair(
                        ResourceText.String(
                            value = techWindowState.title?.kk.orEmpty(),
                        ),
                        ResourceText.String(
                            value = techWindowState.subtitle?.kk.orEmpty(),
                        ),
                    )
                    Language.RU.code -> Pair(
                        ResourceText.String(
                            value = techWindowState.title?.ru.orEmpty(),
                        ),
                        ResourceText.String(
                            value = techWindowState.subtitle?.ru.orEmpty(),
                        ),
                    )
                    Language.EN.code -> Pair(
                        ResourceText.String(
                            value = techWindowState.title?.en.orEmpty(),
                        ),
                        ResourceText.String(
                            value = techWindowState.subtitle?.en.orEmpty(),
                        ),
                    )
                    else -> getDefaultData()
                }

                setState(
                    uiState.value.copy(
                        isLoading = false,
                        titleResource = data.first,
                        subtitleResource = data.second,
                    )
                )
            }
        }
    }

    /**
     * Returns resource ids rather than strings, so the UI layer resolves them in its own locale.
     */
    private fun getDefaultData(): Pair<ResourceText, ResourceText> {
        return Pair(
            ResourceText.Res(R.string.tech_work_default_title),
            ResourceText.Res(R.string.tech_work_default_subtitle),
        )
    }
}
