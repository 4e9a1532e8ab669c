/*
 * Drives the SIM type picker. On creation it loads the SimType page template in the background and
 * turns its components into a header and a list of cells. It then marks the screen as content and
 * picks the initial selection. Actions either update state or emit a one-shot effect for the
 * screen. eSIM support starts unset and is raised only by OnEsimSupported; it gates both manual
 * selection and the ESIM preselection.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.sim

import androidx.lifecycle.viewModelScope
import kz.zalvafen.content.api.domain.model.ComponentType
import kz.zalvafen.content.api.domain.model.Page
import kz.zalvafen.content.api.domain.repository.PageTemplateRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.setup.sim.api.presentation.EsimSupportState
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SelectSimTypeLauncher
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SimType

internal class SelectSimTypeViewModel(
    private val launcher: SelectSimTypeLauncher,
    private val pageTemplateRepository: PageTemplateRepository,
    private val operatorType: OperatorType,
) : ReplyViewModel<
    SelectSimTypeAction,
    SelectSimTypeUiState,
    SelectSimTypeEffect
>(SelectSimTypeUiState(operatorType = operatorType)) {

    // Loading starts as soon as the view model exists, so the screen shows Loading until getData
    // sets Content.
    init {
        getData()
    }

    override fun action(action: SelectSimTypeAction) {
        when (action) {
            SelectSimTypeAction.OnBackPressed -> onBackPressed()
            SelectSimTypeAction.OnMainButtonClicked -> onMainButtonClicked()
            is SelectSimTypeAction.OnSimTypeSelected -> onSimTypeSelected(action.simType)
            SelectSimTypeAction.OnEsimSupported -> onEsimSupported()
        }
    }

    private fun onBackPressed() {
        setEffectSafely(SelectSimTypeEffect.CloseCurrentScreen)
    }

    // Sends back whatever type is selected at tap time, which is USIM if nothing changed it.
    private fun onMainButtonClicked() {
        setEffectSafely(
            SelectSimTypeEffect.CloseWithNavigationResult(uiState.value.selectedSimType)
        )
    }

    // Selection changes only once eSIM support is flagged; until then taps are ignored and the
    // current type stays.
    private fun onSimTypeSelected(simType: SimType) {
        if (uiState.value.esimSupportState == EsimSupportState.ESIM_SUPPORTED) {
            setState(
                uiState.value.copy(
                    selectedSimType = simType,
                )
            )
        }
    }

    // Only raises the flag and does not rerun setSelectedSimType, so a flag raised after loading
    // has finished does not preselect ESIM.
    private fun onEsimSupported() {
        setState(
            uiState.value.copy(
                esimSupportState = EsimSupportState.ESIM_SUPPORTED,
            )
        )
    }

    private fun getData() {
        viewModelScope.launchSafe {
            // A missing template is shown like one with no components.
            val components = pageTemplateRepository.getPageTemplate(Page.SimType)?.components.orEmpty()

            // Only the first ScreenDescription counts; without one the header becomes empty.
            val headerComponent = components.firstOrNull {
                it.type == ComponentType.ScreenDescription
            }
            val headerConfiguration = headerComponent?.configuration

            // A cell is kept only when show is exactly true; a null configuration or a null show
            // hides it.
            val simComponents = components.filter {
                it.type == ComponentType.SimTypeCell && it.configuration?.show == true
            }

            // Maps by configuration value: value "ESIM", imageUrl "a", subtitle "b" and header "c"
            // give SimTypeItem(ESIM, imageUrl "a", description "b", name "c"). Any other value,
            // including null, drops the cell, and missing fields become empty strings.
            val items = immutableListOf(
                simComponents.mapNotNull { component ->
                    when (component.configuration?.value) {
                        "USIM" -> SimType.USIM to listOf(
                            component.configuration?.imageUrl.orEmpty(),
                            component.configuration?.subtitle.orEmpty(),
                            component.configuration?.header.orEmpty(),
                        )

                        "ESIM" -> SimType.ESIM to listOf(
                            component.configuration?.imageUrl.orEmpty(),
                            component.configuration?.subtitle.orEmpty(),
                            component.configuration?.header.orEmpty(),
                        )

                        else -> null
                    }?.let { (simType, config) ->
                        SimTypeItem(
                            type = simType,
                            imageUrl = config[0],
                            description = config[1],
                            name = config[2],
                        )
                    }
                }
            )

            setState(
                uiState.value.copy(
                    items = items,
                    header = headerConfiguration?.header.orEmpty(),
                    lceState = LCEState.Content,
                )
            )

            // Runs after the items are stored because the ESIM branch reads the stored list.
            setSelectedSimType()
        }
    }

    // A type supplied by the launcher wins. Otherwise ESIM is chosen only if an ESIM cell is
    // listed and support is already flagged; in every other case the USIM default stays.
    private fun setSelectedSimType() {
        if (launcher.selectedSimType.isNotNull()) {
            setState(
                uiState.value.copy(
                    selectedSimType = launcher.selectedSimType ?: SimType.USIM
                )
            )
        } else if (uiState.value.items.firstOrNull { it.type == SimType.ESIM } != null &&
            uiState.value.esimSupportState == EsimSupportState.ESIM_SUPPORTED
        ) {
            setState(
                uiState.value.copy(
                    selectedSimType = SimType.ESIM
                )
            )
        }
    }
}
