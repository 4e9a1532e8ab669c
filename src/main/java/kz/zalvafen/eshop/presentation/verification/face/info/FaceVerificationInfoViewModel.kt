/*
 * Loads the verification page template as soon as it is created and exposes that page's image
 * address as screen state. State handling is delegated, so setState and state reads come from
 * DefaultScreenController, which starts with an empty image address.
 */
package kz.zalvafen.eshop.presentation.verification.face.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.domain.models.content.ComponentType
import kz.zalvafen.eshop.domain.models.content.Page
import kz.zalvafen.eshop.domain.models.content.PageTemplate
import kz.zalvafen.eshop.domain.repository.PageTemplateRepository

class FaceVerificationInfoViewModel(
    private val pageTemplateRepository: PageTemplateRepository
) : ViewModel(),
    ScreenController<FaceVerificationInfoUiState, Nothing, Nothing> by DefaultScreenController(FaceVerificationInfoUiState()) {

    init {
        getData()
    }

    private fun getData() {
        viewModelScope.launchSafe {
            val pageTemplate: PageTemplate = pageTemplateRepository.getPageTemplate(Page.Verification)

            // Only the first ActionScreenDescription component is read; with no such component or
            // no configuration the state stays unchanged, and a null imageUrl becomes an empty
            // string.
            pageTemplate.components
                .firstOrNull { it.type == ComponentType.ActionScreenDescription }
                ?.configuration
                ?.let { configuration ->
                    setState(FaceVerificationInfoUiState(configuration.imageUrl ?: ""))
                }
        }
    }
}
