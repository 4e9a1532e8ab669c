/*
 * Turns user actions on the web stock-detail screen into effects for the screen to handle. The UI
 * state is set once from the launcher's url, and this class never changes it. Each action maps to
 * exactly one effect: closing the screen, opening the catalog on the all-services tab, or opening
 * the service list for a fixed category.
 */
package kz.talrevia.promotion.impl.presentation.screen.detail.web

import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.service.api.presentation.model.ServiceCatalogTab
import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher
import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher

public class StockDetailWebViewModel(
    private val launcher: StockWebDetailLauncher,
) : ReplyViewModel<StockDetailWebAction, StockDetailWebUiState, StockDetailWebEffect>(
        initialUiState =
            StockDetailWebUiState(
                launcher.url,
            ),
    ) {
    /**
     * The launcher carried by each effect is created anew on every call, so repeated clicks give
     * equal but separate launchers.
     */
    override fun action(action: StockDetailWebAction) {
        when (action) {
            is StockDetailWebAction.OnCloseClick -> setEffectSafely(StockDetailWebEffect.CloseScreen)
            is StockDetailWebAction.OnServicesClick -> {
                setEffectSafely(
                    StockDetailWebEffect.OpenServices(
                        launcher =
                            ServiceCatalogLauncher(
                                selectedTab = ServiceCatalogTab.AllServices,
                            ),
                    ),
                )
            }

            is StockDetailWebAction.OnDetailClick -> {
                setEffectSafely(
                    StockDetailWebEffect.OpenServiceList(
                        launcher =
                            ServiceListLauncher(
                                categoryId = CATEGORY_VOICE_TALREVIA,
                            ),
                    ),
                )
            }
        }
    }
}

/**
 * Category id given to the service list that OnDetailClick opens.
 */
private const val CATEGORY_VOICE_TALREVIA = "voiceTalrevia"
