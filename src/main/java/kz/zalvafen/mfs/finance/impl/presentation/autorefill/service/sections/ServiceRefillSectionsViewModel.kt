/*
 * Handles the service refill sections screen. Each incoming action either navigates, emits a
 * one-shot effect or reloads the data. Every reload reads the sections from the repository,
 * reports to analytics whether any service has autopay on, and writes the result into the shared
 * UI state. Retry and refresh first set their own flag and then run the same fetch, while resume
 * refetches without changing any flag.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.service.sections

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.tabs.TalreviaMainTab
import kz.zalvafen.core.ui.tabs.TabItem
import kz.zalvafen.core.ui.tabs.Tele2MainTab
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mfs.finance.impl.domain.model.refill.service.ServiceRefillSections
import kz.zalvafen.mfs.finance.impl.domain.repository.ServiceRefillRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.refill.service.ServiceRefillAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.service.ServiceRefillLauncher
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.service.ServiceRefillNavigator

internal class ServiceRefillSectionsViewModel(private val serviceRefillRepository: ServiceRefillRepository, private val serviceRefillNavigator: ServiceRefillNavigator, private val serviceRefillAnalytics: ServiceRefillAnalytics, operatorType: OperatorType) : ReplyViewModel<ServiceRefillSectionsAction, ServiceRefillSectionsUiState, ServiceRefillSectionsEffect>(ServiceRefillSectionsUiState()) {
    
    /**
     * Resolved once at construction from the operator, so a suggestion click always opens that
     * operator's services tab.
     */
    private val serviceTab: TabItem = when(operatorType) {
        OperatorType.Tele2 -> Tele2MainTab.SERVICES
        OperatorType.Talrevia -> TalreviaMainTab.SERVICES
    }
    
    override fun action(action: ServiceRefillSectionsAction) {
        when(action) {
            is ServiceRefillSectionsAction.OnBackButtonClicked -> serviceRefillNavigator.back()
            is ServiceRefillSectionsAction.OnRefresh -> onRefresh()
            is ServiceRefillSectionsAction.OnServiceClicked -> onServiceClicked(action.service)
            is ServiceRefillSectionsAction.OnSuggestionClicked -> {
                setEffectSafely(ServiceRefillSectionsEffect.OpenServicePage(serviceTab))
            }
            is ServiceRefillSectionsAction.OnRetryClicked -> onRetryClicked()
            is ServiceRefillSectionsAction.OnResult -> onResult(action.result)
            is ServiceRefillSectionsAction.OnResume -> fetchRefills()
        }
    }
    
    /**
     * Only a String result becomes a snackbar message; any other result, null included, is
     * ignored.
     */
    private fun onResult(result: Any?) {
        when(result) {
            is String -> {
                setEffectSafely(ServiceRefillSectionsEffect.ShowSnackbar(result))
            }
            else -> {}
        }
    }
    
    /**
     * Logs the service name first, then hands only the service id to the refill page.
     */
    private fun onServiceClicked(service: ServiceRefillSections.Section.Service) {
        serviceRefillAnalytics.onServiceClicked(service.name)
        serviceRefillNavigator.openServiceRefillPage(ServiceRefillLauncher(service.serviceId))
    }
    
    private fun onRetryClicked() {
        // Switching to Loading before the fetch replaces an Error screen with the loader while the
        // retry runs.
        setState(uiState.value.copy(lceState = LCEState.Loading))
        fetchRefills()
    }
    
    private fun onRefresh() {
        // The current lceState and content stay visible; only refreshing is raised, and the
        // onFinally handler lowers it again.
        setState(uiState.value.copy(refreshing = true))
        fetchRefills()
    }
    
    /**
     * Shared by resume, retry and refresh; on failure the onError handler sets Error but keeps any
     * sections loaded earlier.
     */
    private fun fetchRefills() {
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState(uiState.value.copy(lceState = LCEState.Error(throwable)))
            },
            onFinally = {
                setState(uiState.value.copy(refreshing = false))
            }
        ) {
            val sections = serviceRefillRepository.getServiceRefillSections()
            // Flattens the services of all sections; for example, sections [[false], [false,
            // true]] give true, and a null result or null list gives false.
            val isAnyAutoRefillEnabled = sections?.sections?.flatMap { it.services }?.any { it.isAutopayEnabled } ?: false
            serviceRefillAnalytics.onServiceRefillPageOpened(isAnyAutoRefillEnabled)
            // A null repository result still sets Content, with sections set to null.
            setState(uiState.value.copy(
                lceState = LCEState.Content,
                sections = sections,
            ))
        }
    }
}
