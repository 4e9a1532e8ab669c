/*
 * Loads the tariff resources shown on the my-tariff screen and handles the clicks on them and the
 * result of extending a resource. When tariff info arrives, the repository's resource pages are
 * read once and matched to each tariff card by tariffId. Each match is mapped into a
 * ResourcesUiModel and written into the pages already in the host state. Clicks are logged to
 * analytics and turned into screen effects through the host. An extend result first shows a
 * blocking dialog, then prolongs the resource and asks the host to fetch the tariff info again.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.controller.resources

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import kz.talrevia.resource.transfer.api.domain.model.resource.ResourceType
import kz.talrevia.tariff.api.domain.model.MyTariffStatus
import kz.talrevia.tariff.api.presentation.navigation.MyTariffResourceLauncher
import kz.talrevia.tariff.impl.domain.model.ResourcePage
import kz.talrevia.tariff.impl.domain.model.TariffCard
import kz.talrevia.tariff.impl.domain.repository.TariffResourceRepository
import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffAction
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffEffect
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegateHost
import kz.talrevia.tariff.impl.presentation.screen.my.mapper.AdditionalResourcesBlockUiModelMapper
import kz.talrevia.tariff.impl.presentation.screen.my.mapper.MainResourcesBlockUiModelMapper
import kz.talrevia.tariff.impl.presentation.screen.my.mapper.ResourceBannerUiModelMapper
import kz.talrevia.tariff.impl.presentation.screen.my.model.ResourcesUiModel
import kz.talrevia.tariff.impl.presentation.screen.resource.extend.ExtendResourceBottomSheetBehavior
import kz.talrevia.tariff.impl.presentation.screen.resource.extend.ExtendResourceResult
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.launchSafe

/**
 * Holds no mutable state of its own: screen state, effects and the coroutine scope all come from
 * the host passed to each call, so one instance relies only on its injected repository, mappers
 * and analytics.
 */
internal class MyTariffResourcesControllerDelegate(
    private val tariffResourceRepository: TariffResourceRepository,
    private val resourceBannerUiModelMapper: ResourceBannerUiModelMapper,
    private val additionalResourcesBlockUiModelMapper: AdditionalResourcesBlockUiModelMapper,
    private val mainResourcesBlockUiModelMapper: MainResourcesBlockUiModelMapper,
    private val tariffAnalytics: TariffAnalytics,
) : MyTariffControllerDelegate {

    override fun MyTariffControllerDelegateHost.initDelegate() {
        // Nothing to prepare: the default hook of ControllerDelegate does nothing.
    }

    /**
     * Actions not matched here are ignored. Click handlers get setEffectSafely as a function
     * reference, so they emit effects without needing the host.
     */
    override fun MyTariffControllerDelegateHost.actionDelegate(action: MyTariffAction) {
        when (action) {
            is MyTariffAction.OnTariffInfoFetched -> prepareResources(
                host = this,
                cards = action.tariffInfo.cards,
            )

            is MyTariffAction.OnResourceBannerClick -> handleResourceBannerButtonClick(
                action = action.action,
                setEffect = ::setEffectSafely,
            )

            is MyTariffAction.OnResourceItemClick -> handleResourceItemClick(
                item = action.item,
                status = action.status,
                id = action.id,
                setEffect = ::setEffectSafely,
            )

            is MyTariffAction.OnInterceptionNavigationResult -> interceptNavigationResult(
                host = this,
                navigationResult = action.result,
            )

            is MyTariffAction.OnAdditionalResourcesButtonClick -> {
                onAdditionalResourcesButtonClick(
                    action = action,
                    setEffect = ::setEffectSafely,
                )
            }

            else -> Unit
        }
    }

    /**
     * Errors go back through the host as a ShowErrorMessage action instead of being written to
     * state here.
     */
    private fun MyTariffControllerDelegateHost.showErrorMessage(throwable: Throwable) {
        action(action = MyTariffAction.ShowErrorMessage(throwable = throwable))
    }

    private fun prepareResources(
        host: MyTariffControllerDelegateHost,
        cards: List<TariffCard>,
    ) {
        // Runs on Dispatchers.Default, so the repository call and all mapping happen off the main
        // thread; the success and error callbacks also run in this coroutine.
        host.coroutineScope.launchSafe(context = Dispatchers.Default) {
            getResources(
                cards = cards,
                onError = { error -> host.showErrorMessage(error) },
                onSuccess = { result -> host.onResourceLoadSuccess(result) },
            )
        }
    }

    private fun MyTariffControllerDelegateHost.onResourceLoadSuccess(
        result: Map<String, ResourcesUiModel>,
    ) {
        // Pages with no entry in the result still get a fresh ResourcesUiModel with isLoading =
        // false, so every page leaves the loading state even when the repository has no data for
        // its tariff. The pages are read and replaced in one update, so that what another delegate
        // sets meanwhile (the home services) stays.
        setState {
            // Only pages already in the state are updated. For example, with pages for tariffs A
            // and B and a result holding only A, page A gets its mapped resources and page B gets
            // an empty model with loading off. A result entry whose tariffId matches no page is
            // dropped.
            copy(
                pages = immutableListOf(
                    pages.map { page ->
                        result[page.tariffCard.tariffId]?.let { resources ->
                            page.copy(resources = resources)
                        } ?: page.copy(resources = ResourcesUiModel(resourcesLoading = false))
                    },
                ),
            )
        }
    }

    private suspend fun getResources(
        cards: List<TariffCard>,
        onError: suspend (Throwable) -> Unit,
        onSuccess: suspend (Map<String, ResourcesUiModel>) -> Unit,
    ) {
        // Any failure other than cancellation from the repository or any mapper goes to onError and
        // onSuccess is not called, so the state is updated with either a full map or nothing.
        runCatching {
            // Read once for all cards, not once per card.
            val resourcePages = tariffResourceRepository.getResourcePages()
            val result = mutableMapOf<String, ResourcesUiModel>()
            // The result is keyed by card.tariffId, so two cards with the same tariffId write the
            // same key and the later one wins.
            cards.forEach { card ->
                val page = resourcePages.firstOrNull {
                    it.tariffId == card.tariffId
                }
                // Only the first block of each type is used. Blocks whose blockInfo is null never
                // match either type.
                val additional = page?.resourceBlocks?.firstOrNull {
                    it.blockInfo?.type == ResourcePage.ResourceBlock.BlockInfo.Type.ADDITIONAL_RESOURCES
                }
                val main = page?.resourceBlocks?.firstOrNull {
                    it.blockInfo?.type == ResourcePage.ResourceBlock.BlockInfo.Type.MAIN_RESOURCES
                }
                // Only the main block has a fallback: a null from its mapper becomes an empty
                // MainResourcesBlock. The additional block and the banner keep whatever their
                // mappers return.
                result[card.tariffId] = ResourcesUiModel(
                    resourcesLoading = false,
                    additionalResourcesBlock = additionalResourcesBlockUiModelMapper.map(
                        from = additional,
                    ),
                    mainResourcesBlock = mainResourcesBlockUiModelMapper.map(
                        from = main,
                    ) ?: ResourcesUiModel.MainResourcesBlock(),
                    banner = resourceBannerUiModelMapper.map(
                        from = page?.banner,
                    ),
                )
            }
            // onSuccess is called inside runCatching, so an exception thrown while applying the
            // result to the state also ends up in onError.
            onSuccess(result)
        }.onFailure { error ->
            if (error is CancellationException) throw error
            onError(error)
        }
    }

    private fun handleResourceBannerButtonClick(
        action: ResourcePage.Button.Action,
        setEffect: (MyTariffEffect) -> Unit,
    ) {
        // Logged with the action's enum name before the when below, so clicks on actions that open
        // nothing are still recorded.
        tariffAnalytics.onBannerButtonClick(action = action.name)
        // Only CHANGE_TARIFF, SHOW_SERVICES and SHOW_ROAMING open a screen; any other banner
        // action does nothing more.
        when (action) {
            ResourcePage.Button.Action.CHANGE_TARIFF -> setEffect(MyTariffEffect.OpenTariffListScreen)

            ResourcePage.Button.Action.SHOW_SERVICES -> setEffect(MyTariffEffect.OpenAllServiceScreen)

            ResourcePage.Button.Action.SHOW_ROAMING -> setEffect(MyTariffEffect.OpenRoamingMainScreen)

            else -> Unit
        }
    }

    private fun handleResourceItemClick(
        item: ResourcesUiModel.Resource,
        status: MyTariffStatus,
        id: String,
        setEffect: (MyTariffEffect) -> Unit,
    ) {
        // Both analytics and the launcher pass the resource type as its enum name, not as the enum
        // itself.
        tariffAnalytics.onResourceItemClick(
            resourceType = item.type.name,
            id = id
        )
        setEffect(
            MyTariffEffect.OpenMyTariffResourceScreen(
                launcher = MyTariffResourceLauncher(
                    id = id,
                    pageHeader = item.title,
                    resourceType = item.type.name,
                    status = status,
                ),
            ),
        )
    }

    /**
     * Only the EXTEND button is handled; any other button action on an additional resource does
     * nothing.
     */
    private fun onAdditionalResourcesButtonClick(
        action: MyTariffAction.OnAdditionalResourcesButtonClick,
        setEffect: (MyTariffEffect) -> Unit,
    ) {
        when (action.button.action) {
            ResourcePage.Button.Action.EXTEND -> {
                // Analytics is recorded before the null check, so a click on an item with no
                // extendBottomSheet is logged even though no sheet opens.
                tariffAnalytics.resourcesProlongClick()
                action.item.extendBottomSheet?.let { extendUi ->
                    setEffect(
                        MyTariffEffect.OpenBottomSheet(
                            launcher = BottomSheetLauncher(
                                behavior = ExtendResourceBottomSheetBehavior(
                                    titleValue = extendUi.title,
                                    subtitleValue = extendUi.subtitle,
                                    descriptionValue = extendUi.description,
                                    primaryButtonTextValue = extendUi.buttons.firstOrNull {
                                        // Button titles are picked by action rather than position;
                                        // if no button has EXTEND_ACCEPT or EXTEND_CANCEL, that
                                        // title becomes an empty string.
                                        it.action == ResourcePage.Button.Action.EXTEND_ACCEPT
                                    }?.title.orEmpty(),
                                    secondaryButtonTextValue = extendUi.buttons.firstOrNull {
                                        it.action == ResourcePage.Button.Action.EXTEND_CANCEL
                                    }?.title.orEmpty(),
                                    prolongCode = extendUi.prolongCode,
                                    typeValue = action.item.type.name,
                                    navigationFragmentKey = "MY_TARIFF_NAVIGATION_KEY",
                                ),
                            ),
                        ),
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * navigationResult is untyped, and only an ExtendResourceResult leads to work; any other
     * result is ignored.
     */
    private fun interceptNavigationResult(
        host: MyTariffControllerDelegateHost,
        navigationResult: Any,
    ) {
        // This coroutine only chooses the handler. handleExtendResourceResult starts its own
        // coroutine on the same host scope for the prolong call.
        host.coroutineScope.launchSafe {
            when (navigationResult) {
                is ExtendResourceResult -> handleExtendResourceResult(
                    scope = host.coroutineScope,
                    result = navigationResult,
                    handleThrowableOnChangeTariffOrPackage = { error ->
                        host.action(action = MyTariffAction.HandleThrowableOnChangeTariffOrPackage(error))
                    },
                    getTariffInfo = { tariffId ->
                        host.action(
                            action = MyTariffAction.OnFetchTariffInfo(
                                refreshing = false,
                            ),
                        )
                    },
                    showBlockingDialog = {
                        host.setState {
                            copy(isBlockingProgressDialogVisible = true)
                        }
                    }
                )

                else -> Unit
            }
        }
    }

    /**
     * The type is resolved before launching so that both the success and error analytics can
     * report its billingName.
     */
    private fun handleExtendResourceResult(
        scope: CoroutineScope,
        result: ExtendResourceResult,
        handleThrowableOnChangeTariffOrPackage: suspend (Throwable) -> Unit,
        getTariffInfo: (String) -> Unit,
        showBlockingDialog: () -> Unit,
    ) {
        val type = ResourceType.getTypeByNameOrUnknown(result.type)
        // On failure, analytics records responseCode "error" first, and then the error goes to the
        // host as HandleThrowableOnChangeTariffOrPackage.
        scope.launchSafe(
            onError = { error ->
                tariffAnalytics.resourcesProlongOkClick(
                    responseCode = "error",
                    resourceType = type.billingName
                )
                handleThrowableOnChangeTariffOrPackage(error)
            },
        ) {
            // Shown before the prolong request starts; nothing in this delegate sets
            // isBlockingProgressDialogVisible back to false.
            showBlockingDialog()
            // The string returned by prolongResource is what gets passed to getTariffInfo. The
            // lambda supplied in interceptNavigationResult ignores it and always requests a
            // non-refreshing OnFetchTariffInfo.
            val i = tariffResourceRepository.prolongResource(result.prolongCode)
            tariffAnalytics.resourcesProlongOkClick(
                responseCode = "success",
                resourceType = type.billingName
            )
            // Reached only after prolongResource and the success analytics both complete. If
            // prolongResource throws, neither "success" is logged nor is the tariff info fetched
            // again.
            getTariffInfo(i)
        }
    }
}
