/*
 * Loads the SimType page template once, when the view model is created, and publishes it as a
 * single UI state. The first ScreenDescription component supplies the screen header and subtitle.
 * Visible SimTypeCell components become SIM type items, in template order. The screen controller
 * declares no events or effects, so state is the only output.
 */
package kz.zalvafen.eshop.presentation.mnp.cart.dialogs.sim

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.domain.models.content.ComponentType
import kz.zalvafen.eshop.domain.models.content.Page
import kz.zalvafen.eshop.domain.repository.PageTemplateRepository

class SelectSimTypeViewModel(
    private val pageTemplateRepository: PageTemplateRepository,
) : ViewModel(),
    ScreenController<SelectSimTypeUiState, Nothing, Nothing> by DefaultScreenController(SelectSimTypeUiState()) {

    init {
        getData()
    }

    private fun getData() {
        viewModelScope.launchSafe {
            val pageContent = pageTemplateRepository.getPageTemplate(Page.SimType)


            // Only the first matching component is used; if there is none, header and subtitle
            // fall back to empty strings below.
            val description = pageContent.components.find {
                it.type == ComponentType.ScreenDescription
            }?.configuration
            val sims = pageContent.components
                .filter {
                    it.type == ComponentType.SimTypeCell &&
                            it.configuration.show
                }
                .mapNotNull {
                    // A cell is kept only if its value equals an enum constant name exactly; a
                    // value such as "esim" drops the cell.
                    val type = when (it.configuration.value) {
                        SimType.ESIM.name -> SimType.ESIM
                        SimType.USIM.name -> SimType.USIM
                        else -> return@mapNotNull null
                    }
                    val item = SimTypeItem(
                        type = type,
                        imageUrl = it.configuration.imageUrl.orEmpty(),
                        description = it.configuration.subtitle.orEmpty(),
                        name = it.configuration.header.orEmpty(),
                    )
                    return@mapNotNull item
                }

            // The whole state is replaced in one call after both parts are built.
            setState(
                SelectSimTypeUiState(
                    sims,
                    description?.header ?: "",
                    description?.subtitle ?: ""
                )
            )
        }
    }
}
