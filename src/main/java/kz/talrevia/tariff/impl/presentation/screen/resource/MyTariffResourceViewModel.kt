/*
 * Loads the details of one tariff or roaming resource and turns them into screen state and one-off
 * navigation effects. The state and effect handling comes from DefaultScreenController through
 * delegation, and its initial state takes the launcher's page header as the title. Loading starts
 * in init: the state switches to loading, then the launcher status decides whether the service or
 * the tariff repository is asked. A result fills the state as content and a failure stores the
 * error, which the retry action replaces by loading again. A click on an additional option logs
 * analytics, then opens a browser or another screen chosen by the option's action string.
 */
package kz.talrevia.tariff.impl.presentation.screen.resource

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kz.talrevia.service.api.domain.repository.ServiceResourceRepository
import kz.talrevia.tariff.api.presentation.navigation.MyTariffResourceLauncher
import kz.talrevia.tariff.impl.domain.repository.TariffResourceRepository
import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.talrevia.tariff.impl.presentation.ext.isRoamingStatus
import kz.talrevia.tariff.impl.presentation.screen.resource.mapper.ServiceAdditionalOptionUiModelMapper
import kz.talrevia.tariff.impl.presentation.screen.resource.mapper.ServiceInnerResourceUiModelMapper
import kz.talrevia.tariff.impl.presentation.screen.resource.mapper.TariffAdditionalOptionUiModelMapper
import kz.talrevia.tariff.impl.presentation.screen.resource.mapper.TariffInnerResourceUiModelMapper
import kz.talrevia.tariff.impl.presentation.screen.resource.model.AdditionalOptionUiModel
import kz.talrevia.tariff.impl.presentation.screen.resource.model.TotalUiModel
import kz.talrevia.tariff.impl.presentation.screen.resource.model.UnlimitedResourcesUiModel
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher

private const val INTERNET_ID = "internetTalrevia"
private const val VOICE_ID = "voiceTalrevia"

private const val SHOW_INTERNET = "SHOW_INTERNET"
private const val SHOW_VOICES = "SHOW_VOICES"
private const val SHOW_ROAMING = "SHOW_ROAMING"
private const val SHOW_SAFE = "SHOW_SAFE"

private const val SHOW_EXTRA_SERVICES = "SHOW_EXTRA_SERVICES"

/**
 * The launcher sets the id, status and resource type for the whole life of the screen, and every
 * load reads them again.
 */
internal class MyTariffResourceViewModel(
    private val launcher: MyTariffResourceLauncher,
    private val tariffResourceRepository: TariffResourceRepository,
    private val serviceResourceRepository: ServiceResourceRepository,
    private val tariffInnerResourceUiModelMapper: TariffInnerResourceUiModelMapper,
    private val tariffAdditionalOptionUiModelMapper: TariffAdditionalOptionUiModelMapper,
    private val serviceInnerResourceUiModelMapper: ServiceInnerResourceUiModelMapper,
    private val serviceAdditionalOptionUiModelMapper: ServiceAdditionalOptionUiModelMapper,
    private val tariffAnalytics: TariffAnalytics
) : ViewModel(),
    ScreenController<MyTariffResourceAction, MyTariffResourceUiState, MyTariffResourceEffect> by
    DefaultScreenController(
        initialState = MyTariffResourceUiState(title = launcher.pageHeader)
    ) {

    /**
     * The first fetch begins on creation, so the screen sends no action to start it.
     */
    init {
        loadPage()
    }

    override fun action(action: MyTariffResourceAction) {
        when (action) {
            MyTariffResourceAction.OnBackClick -> openPreviousScreen()
            // Retry takes the same path as the first load, so the error state is replaced by
            // loading before the new request.
            MyTariffResourceAction.OnRefreshPageAfterError -> loadPage()
            is MyTariffResourceAction.OnAdditionalOptionItemClick -> handleAdditionalOptionItemClick(
                action.item
            )
        }
    }

    private fun openPreviousScreen() {
        // Back navigation is emitted as a one-off effect and leaves the state unchanged.
        setEffectSafely(MyTariffResourceEffect.OpenPreviousScreen)
    }

    private fun loadPage() {
        // Setting loading first clears an earlier error, so a retry shows progress. copy keeps the
        // title and any data already loaded.
        setState(uiState.value.copy(lceState = LCEState.Loading))
        // Roaming resources are served by the service repository
        if (launcher.status.isRoamingStatus) {
            loadServiceResources()
        } else {
            loadTariffResources()
        }
    }

    private fun loadTariffResources() {
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
            onError = { error -> setState(uiState.value.copy(lceState = LCEState.Error(error))) }
        ) {
            // Runs on Dispatchers.Default. A failure in the request or in the mapping below goes
            // to onError, which stores it as LCEState.Error.
            val result = tariffResourceRepository.getResourceDetailsByStatusAndType(
                tariffId = launcher.id,
                status = launcher.status,
                type = launcher.resourceType
            )

            // One copy replaces total, both lists, the unlimited section and the load state
            // together. unlimitedResources is built only when unlimitedServiceIcons is non-empty.
            // With zero icons it becomes null and the section is absent. With, say, three icons
            // they are wrapped together with the result's icon, description and expiration date.
            setState(
                state = uiState.value.copy(
                    total = TotalUiModel(
                        title = result.title,
                        remainPercent = result.remainPercent,
                        remaining = result.remaining,
                    ),
                    innerResources = tariffInnerResourceUiModelMapper.map(result.resources),
                    additionalOptions = tariffAdditionalOptionUiModelMapper.map(result.additionalOptions),
                    unlimitedResources = result.unlimitedServiceIcons
                        .takeIf { it.isNotEmpty() }
                        ?.let { icons ->
                            UnlimitedResourcesUiModel(
                                resources = immutableListOf(icons),
                                icon = result.icon,
                                description = result.description,
                                expirationDate = result.expirationDate,
                            )
                        },
                    lceState = LCEState.Content,
                )
            )
        }
    }

    private fun loadServiceResources() {
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
            onError = { error -> setState(uiState.value.copy(lceState = LCEState.Error(error))) }
        ) {
            // Roaming details come from the service repository, which takes the status by its
            // name.
            val result = serviceResourceRepository.getResourceDetailsByStatusAndType(
                serviceId = launcher.id,
                status = launcher.status.name,
                type = launcher.resourceType
            )

            // Unlike the tariff path, this copy does not set unlimitedResources, so that field
            // keeps the value the state already held, which is null by default.
            setState(
                state = uiState.value.copy(
                    total = TotalUiModel(
                        title = result.title,
                        remainPercent = result.remainPercent,
                        remaining = result.remaining,
                    ),
                    innerResources = serviceInnerResourceUiModelMapper.map(result.resources),
                    additionalOptions = serviceAdditionalOptionUiModelMapper.map(result.additionalOptions),
                    lceState = LCEState.Content,
                )
            )
        }
    }

    private fun handleAdditionalOptionItemClick(item: AdditionalOptionUiModel) {
        // Analytics is logged before navigation for every option type.
        viewModelScope.launchSafe(Dispatchers.Default) {
            tariffAnalytics.onAdditionalOptionItemClick(item.action)
            // For WEB options the action string is used as the page address, and the option title
            // becomes the browser title.
            if (item.type == AdditionalOptionUiModel.Type.WEB) {
                setEffect(
                    MyTariffResourceEffect.OpenBrowserScreen(
                        BrowserLauncher(
                            title = item.title,
                            url = item.action
                        )
                    )
                )
            } else {
                // Every option that is not WEB is routed by its action string.
                navigateOnScreenByAction(item.action)
            }
        }
    }

    // Unknown actions are ignored
    private fun navigateOnScreenByAction(screenAction: String) {
        // Runs in its own coroutine, started from inside the click handler's coroutine.
        viewModelScope.launchSafe {
            // Matching is exact string equality, so case matters: "showSafeInternet" is camel case
            // while the other keys are upper snake case.
            when (screenAction) {
                "showSafeInternet" -> {
                    // This Tumar click is logged in addition to the option click already logged by
                    // the caller.
                    tariffAnalytics.myTariffInternetResourcesTumarClick()
                    setEffect(MyTariffResourceEffect.OpenTumarScreen(TumarShowStatisticLauncher()))
                }

                "SHOW_INTERNET" -> setEffect(
                    MyTariffResourceEffect.OpenServiceList(
                        launcher = ServiceListLauncher(categoryId = "internetTalrevia")
                    )
                )

                "SHOW_ROAMING" -> setEffect(MyTariffResourceEffect.OpenRoamingMainScreen)
                "SHOW_SAFE" -> setEffect(MyTariffResourceEffect.OpenSafeScreen)
                "SHOW_VOICES" -> setEffect(MyTariffResourceEffect.OpenInterCalls)
                "SHOW_EXTRA_SERVICES" -> setEffect(
                    MyTariffResourceEffect.OpenServiceList(
                        launcher = ServiceListLauncher(categoryId = "voiceTalrevia")
                    )
                )
            }
        }
    }
}
