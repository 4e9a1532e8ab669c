/*
 * Loads the Page.MnpConditions template once, when the view model is created, and publishes the
 * image URL of its first HalfScreenImage component as screen state. State handling is delegated to
 * a DefaultScreenController that starts from a default MnpInfoUiState, and the screen uses no
 * events or effects (both typed Void).
 */
package kz.zalvafen.eshop.presentation.mnp.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.domain.models.content.ComponentType
import kz.zalvafen.eshop.domain.models.content.Page
import kz.zalvafen.eshop.domain.repository.PageTemplateRepository

class MnpInfoViewModel(private val pageTemplateRepository: PageTemplateRepository) : ViewModel(),
    ScreenController<MnpInfoUiState, Void, Void> by DefaultScreenController(initialState = MnpInfoUiState()) {

    init {
        getData()
    }

    private fun getData() {
        viewModelScope.launchSafe {
            val pageTemplate = pageTemplateRepository.getPageTemplate(Page.MnpConditions)
            val component =
                pageTemplate.components.firstOrNull { it.type == ComponentType.HalfScreenImage }
            // If the template has no HalfScreenImage component, the state stays at its initial
            // default.
            if (component != null) {
                // A null imageUrl becomes an empty string, and this call replaces the whole state
                // object.
                setState(MnpInfoUiState(imageUrl = component.configuration.imageUrl ?: ""))
            }
        }
    }
}
