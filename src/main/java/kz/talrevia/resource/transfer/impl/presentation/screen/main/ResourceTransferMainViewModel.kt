/*
 * Drives the resource transfer screen. It loads page info once at creation, picks a design variant
 * from feature toggles, and turns the response into either the transfer form or an unavailable
 * status view. User events come in through action and update one UI state, while navigation,
 * sheets and snackbars go out as effects. The loaded resource list and the selected index live in
 * private state flows that every form rebuild reads through getSelectedResourceByIndexOrNull, so
 * the index must be set before the input, chips and price are rebuilt. A transfer has two steps:
 * validation opens a confirmation sheet, and only its TRANSFER_RESOURCE_ACCEPT result, delivered
 * as a navigation result, calls the repository.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.main

import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kz.talrevia.account.management.api.domain.exception.ChildAccountRestrictionException
import kz.talrevia.core.common.utils.getErrorType
import kz.talrevia.resource.transfer.api.domain.model.resource.ResourceType
import kz.talrevia.resource.transfer.api.presentation.screen.main.ResourceTransferMainLauncher
import kz.talrevia.resource.transfer.impl.domain.model.success.CancelInfo
import kz.talrevia.resource.transfer.impl.domain.model.success.CancelInfo.Button.Action.CANCEL_TRANSFER
import kz.talrevia.resource.transfer.impl.domain.model.transfer.PageInfoResources.Item as ResourceItem
import kz.talrevia.resource.transfer.impl.domain.model.transfer.PageInfoResources.Item.ResourceItemState
import kz.talrevia.resource.transfer.impl.domain.model.transfer.ResourceTransferPageInfo
import kz.talrevia.resource.transfer.impl.domain.model.transfer.ResourceTransferPageInfo.ConfirmationBottomSheet
import kz.talrevia.resource.transfer.impl.domain.model.transfer.ResourceTransferPageInfo.ResourceTransferType.TRANSFER_AVAILABLE
import kz.talrevia.resource.transfer.impl.domain.repository.transfer.ResourceTransferRepository
import kz.talrevia.resource.transfer.impl.presentation.analytics.ResourceTransferAnalytics
import kz.talrevia.resource.transfer.impl.presentation.model.mapper.transfer.ResourceTypeCardDvoMapper
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.PhoneNumberInputDvo
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceTransferBottomBarDvo
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceTransferDesignType
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceTransferDesignType.DESIGN_FOR_GROUP_A
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceTransferDesignType.DESIGN_FOR_GROUP_B
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceTransferDesignType.GROUPS_UNAVAILABLE
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceTypeCardDvo
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceValueInputDvo
import kz.talrevia.resource.transfer.impl.presentation.screen.bottomSheet.ResourceTransferDefaultBottomSheetBehavior
import kz.talrevia.resource.transfer.impl.presentation.screen.bottomSheet.ResourceTransferDefaultBottomSheetResult
import kz.talrevia.resource.transfer.impl.presentation.screen.bottomSheet.ResourceTransferDefaultBottomSheetType
import kz.talrevia.resource.transfer.impl.presentation.screen.contact.request.ContactsRequestBottomSheetBehavior
import kz.talrevia.resource.transfer.impl.presentation.screen.main.ResourceTransferMainEffect.OpenBottomSheet
import kz.talrevia.resource.transfer.impl.presentation.screen.main.ResourceTransferMainEffect.OpenConditionsScreen
import kz.talrevia.resource.transfer.impl.presentation.screen.main.ResourceTransferMainEffect.OpenHistoryScreen
import kz.talrevia.resource.transfer.impl.presentation.screen.main.ResourceTransferMainEffect.OpenHomeScreen
import kz.talrevia.resource.transfer.impl.presentation.screen.main.ResourceTransferMainEffect.OpenMyTariff
import kz.talrevia.resource.transfer.impl.presentation.screen.main.ResourceTransferMainEffect.OpenPreviousScreen
import kz.talrevia.resource.transfer.impl.presentation.screen.main.ResourceTransferMainEffect.OpenReplenishBalanceScreen
import kz.talrevia.resource.transfer.impl.presentation.screen.main.ResourceTransferMainEffect.OpenShareBottomSheet
import kz.talrevia.resource.transfer.impl.presentation.screen.main.ResourceTransferMainEffect.OpenSuccessScreen
import kz.talrevia.resource.transfer.impl.presentation.screen.main.ResourceTransferMainEffect.ShowSnackbar
import kz.talrevia.resource.transfer.impl.presentation.screen.success.ResourceTransferSuccessScreenBehavior
import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.ErrorState
import kz.zalvafen.core.domain.model.button.Button.Type.PRIMARY
import kz.zalvafen.core.domain.model.button.Button.Type.SECONDARY
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.getErrorResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.talrevia.core.ui.compose.utils.getPhoneFormatted
import kz.talrevia.core.ui.compose.utils.getPhoneWithCountryCode
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher
import kz.zalvafen.success.api.presentation.screen.success.mapper.ExtraActionDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ScreenDvoMapper

/**
 * Screen arguments come from launcher, which holds a billing name, recipient and value used for
 * prefill. Page data, transfers, cancellation, toggles and account selection come through the
 * injected repositories. The state starts as a default ResourceTransferMainUiState until getData
 * replaces it.
 */
internal class ResourceTransferMainViewModel(
    private val launcher: ResourceTransferMainLauncher,
    private val resourceTransferRepository: ResourceTransferRepository,
    private val buttonDvoModelMapper: MainButtonDvoModelMapper,
    private val resourceTypeCardDvoMapper: ResourceTypeCardDvoMapper,
    private val featureToggleRepository: FeatureToggleRepository,
    private val multiUsersRepository: MultiUsersRepository,
    private val screenDvoMapper: ScreenDvoMapper,
    private val extraActionDvoMapper: ExtraActionDvoMapper,
    private val resourceTransferAnalytics: ResourceTransferAnalytics,
    private val userSessionRepository: UserSessionRepository
) : ReplyViewModel<
        ResourceTransferMainAction,
        ResourceTransferMainUiState,
        ResourceTransferMainEffect>(
    initialUiState = ResourceTransferMainUiState()
) {

    /**
     * Kept from the last page info response. tryToConfirmTransfer does nothing while this is null,
     * so no confirmation sheet can open before a successful load.
     */
    private var confirmationBottomSheet: ConfirmationBottomSheet? = null
    /**
     * Resource items from page info, in response order; selectedResourceIndex holds an index into
     * this list.
     */
    private val resources = MutableStateFlow<List<ResourceItem>>(emptyList())
    /**
     * Index of the chosen item in resources. It becomes -1 when nothing matches, such as no
     * ENABLED item or an unknown type. getSelectedResourceByIndexOrNull then yields null, and the
     * form gets no label, chips or price.
     */
    private val selectedResourceIndex = MutableStateFlow(0)

    init {
        // Loading starts as soon as the view model is created, so getData switches the very first
        // state to Loading.
        getData()
    }

    /**
     * Single entry point for UI events, where each branch only delegates. Several handlers launch
     * their own coroutine, so their results can land in a different order from the calls.
     */
    override fun action(action: ResourceTransferMainAction) {
        when (action) {
            ResourceTransferMainAction.OnBackClick -> openPreviousScreen()
            ResourceTransferMainAction.OnConditionsActionClick -> onConditionsActionClick()
            ResourceTransferMainAction.OnHistoryActionClick -> openHistoryScreen()
            is ResourceTransferMainAction.OnBottomBarButtonClick -> handleBottomBarButtonClick(action.action)
            is ResourceTransferMainAction.OnContactChanged -> handleContactChange(
                phoneNumber = action.phone,
                name = action.name
            )

            // Nothing happens when contacts permission is granted; a picked contact arrives
            // separately through OnContactChanged.
            ResourceTransferMainAction.OnContactsReadPermissionGranted -> Unit
            ResourceTransferMainAction.OnShowPermissionRequest -> openContactPermissionRequestScreen()
            is ResourceTransferMainAction.OnResourceValueChanged -> handleResourceValueChange(action.value)
            is ResourceTransferMainAction.OnResourceTypeCardClick -> handleResourceTypeSelect(action.type)
            is ResourceTransferMainAction.OnLceActionClick -> handleLceActionClick(action.action)
            is ResourceTransferMainAction.OnInterceptionNavigationResult -> interceptNavigationResult(action.result)
            is ResourceTransferMainAction.OnCancelInfoButtonClick -> onCancelInfoButtonClick(button = action.button)
        }
    }

    /**
     * Only CANCEL_TRANSFER buttons act. On success the cancel block is cleared and a canceled flag
     * shows for three seconds. On failure the loader stops and the error message, or empty text,
     * appears in a snackbar.
     */
    private fun onCancelInfoButtonClick(button: CancelInfo.Button) {
        when (button.action) {
            CANCEL_TRANSFER -> viewModelScope.launchSafe(
                onError = {
                    setState(uiState.value.copy(isCancelInfoLoading = false))
                    setEffect(
                        ShowSnackbar(ResourceText.String(it.message ?: ""), SnackbarType.Error)
                    )
                }
            ) {
                setState(uiState.value.copy(isCancelInfoLoading = true))
                // Without stored cancel info the repository receives an empty cancel code.
                resourceTransferRepository.cancelTransfer(
                    cancelCode = uiState.value.cancelInfo?.code ?: ""
                )
                setState(
                    uiState.value.copy(
                        cancelInfo = null,
                        cancelTimeText = null,
                        isCancelInfoLoading = false,
                        isTransferCanceledVisible = true
                    )
                )
                // Keeps isTransferCanceledVisible true for 3000 ms. The same coroutine then hides
                // it, so leaving the screen earlier skips the reset.
                delay(3000)
                setState(uiState.value.copy(isTransferCanceledVisible = false))
            }

            else -> Unit
        }
    }

    private fun onConditionsActionClick() {
        resourceTransferAnalytics.resourcesInfoClick()
        openConditionsScreen()
    }

    private fun openPreviousScreen() {
        setEffectSafely(OpenPreviousScreen)
    }

    private fun openConditionsScreen() {
        setEffectSafely(OpenConditionsScreen)
    }

    private fun openHistoryScreen() {
        resourceTransferAnalytics.resourcesHistoryClick()
        setEffectSafely(OpenHistoryScreen)
    }

    private fun openRefillBalanceScreen() {
        setEffectSafely(OpenReplenishBalanceScreen)
    }

    /**
     * Opens the tariff screen for the current session number; reached from the RECONNECT_TARIFF
     * status button.
     */
    private fun openMyTariffScreen() {
        setEffectSafely(
            effect = OpenMyTariff(
                MyTariffLauncher(
                    selectedAccountCaption = userSessionRepository.getMsisdnNumber(),
                    openingResource = MyTariffLauncher.OpeningResource.OTHER
                )
            )
        )
    }

    private fun openContactPermissionRequestScreen() {
        setEffectSafely(
            effect = OpenBottomSheet(
                launcher = BottomSheetLauncher(ContactsRequestBottomSheetBehavior())
            )
        )
    }

    /**
     * Builds an error sheet from the server's ErrorState. The first PRIMARY button becomes the
     * main button and the first SECONDARY the additional one, and a {MSISDN} token in the subtitle
     * becomes the formatted recipient phone. It uses the same result key as the confirmation sheet
     * built in tryToConfirmTransfer.
     */
    private fun openErrorBottomSheet(
        errorMessage: String?,
        bottomSheet: ErrorState.BottomSheet
    ) {
        setEffectSafely(
            effect = OpenBottomSheet(
                launcher = BottomSheetLauncher(
                    behavior = ResourceTransferDefaultBottomSheetBehavior(
                        title = bottomSheet.title.orEmpty(),
                        imageUrl = bottomSheet.iconUrl.orEmpty(),
                        resultKey = "ResourceTransferMainFragment",
                        mainButton = bottomSheet.buttons
                            ?.firstOrNull { button -> button.type == PRIMARY }
                            ?.let(buttonDvoModelMapper::map),
                        additionalButton = bottomSheet.buttons
                            ?.firstOrNull { button -> button.type == SECONDARY }
                            ?.let(buttonDvoModelMapper::map),
                        errorMessage = errorMessage,
                        bottomSheetType = ResourceTransferDefaultBottomSheetType.Invite(
                            number = uiState.value.contact.phone
                        ),
                        subtitle = bottomSheet.subtitle?.replace(
                            oldValue = "{MSISDN}",
                            newValue = uiState.value.contact.phone.getPhoneFormatted()
                        ),
                        description = null
                    )
                )
            )
        )
    }

    private fun openShareBottomSheet(text: String) {
        setEffectSafely(effect = OpenShareBottomSheet(text))
    }

    /**
     * Loads the page in this order: set Loading, resolve the design type, refuse child accounts,
     * fetch page info, store its resources and confirmation sheet, then render the form or the
     * status view. Any throw along the way lands in onError, including the design check and
     * ChildAccountRestrictionException, and onError sets LCEState.Error with that exception.
     */
    private fun getData() = viewModelScope.launchSafe(
        onError = { error ->
            val errorState = (error as? ApiError)?.errorState
            val isErrorAllowedToSend = !(
                errorState is ErrorState.Screen
                    && errorState.buttons?.any { button ->
                        button.action in listOf(
                            "REPLENISH",
                            "RECONNECT_TARIFF",
                            "SHOW_TRANSFER_INFO",
                            "RETURN_ON_MAIN_ACCOUNT_ACTION"
                        )
                    } == true
                )
            if (isErrorAllowedToSend) {
                // Screen errors that offer one of the four listed actions, the codes
                // handleLceActionClick handles, are treated as expected and not reported. A Screen
                // error with a REPLENISH button skips this call, while an error that is not an
                // ApiError is reported.
                resourceTransferAnalytics.screenResourcesError(error.getErrorType())
            }
            setState(uiState.value.copy(lceState = LCEState.Error(error)))
        }
    ) {
        setState(uiState.value.copy(lceState = LCEState.Loading))
        val designType = getDesignType()
        // With no design toggle on, GROUPS_UNAVAILABLE makes require throw
        // IllegalArgumentException, so the screen shows the error state before any page request.
        require(designType != GROUPS_UNAVAILABLE) { "Invalid designType" }
        // Only the main account may transfer; a selected child account throws with an empty
        // message before the network call.
        if (multiUsersRepository.isMainAccountSelected().not()) {
            throw ChildAccountRestrictionException(String.empty)
        }

        val response = resourceTransferRepository.getPageInfo()

        // A response without resources leaves an empty list, so every later lookup yields null.
        resources.update { response.resources?.items.orEmpty() }

        confirmationBottomSheet = response.confirmationBottomSheet
        // Only TRANSFER_AVAILABLE builds the form; any other state shows the status view from page
        // info.
        if (response.state == TRANSFER_AVAILABLE) {
            // Selects the first ENABLED item, and indexOf(null) returns -1 when none is enabled.
            // For example, states [DISABLED, ENABLED] give index 1.
            selectedResourceIndex.update {
                resources.value.indexOf(
                    resources.value.firstOrNull {
                        it.state == ResourceItemState.ENABLED
                    }
                )
            }
            val selectedResource = getSelectedResourceByIndexOrNull()
            // Each card comes from the first item of its type and is flagged selected when that
            // type matches the selected item. With no item of a type, the card stays null.
            val dataCard =
                resources.value.firstOrNull { it.resourceType == ResourceType.DATA }?.let {
                    resourceTypeCardDvoMapper.map(it).copy(
                        isSelected = it.resourceType == selectedResource?.resourceType
                    )
                }
            val voiceCard =
                resources.value.firstOrNull { it.resourceType == ResourceType.VOICE }?.let {
                    resourceTypeCardDvoMapper.map(it).copy(
                        isSelected = it.resourceType == selectedResource?.resourceType
                    )
                }

            // Cancel info is fetched only on the available path, so the status view never starts a
            // cancel countdown.
            val cancelInfo = resourceTransferRepository.getNotExpiredLastCancelInfo()
            setAvailableResourceTransferContent(response, dataCard, voiceCard, designType, cancelInfo)
        } else {
            setUnavailableResourceTransferContent(response)
        }
    }

    /**
     * Shows the title, subtitle and icon from page info as a status view. Only a RECONNECT_TARIFF
     * button is kept, so buttons is null when page info has none.
     */
    private fun setUnavailableResourceTransferContent(pageInfo: ResourceTransferPageInfo) {
        setState(
            uiState.value.copy(
                lceState = LCEState.Status(
                    title = ResourceText.String(pageInfo.title.orEmpty()),
                    description = ResourceText.String(pageInfo.subtitle.orEmpty()),
                    image = ResourceImage.Url(pageInfo.infoIcon.orEmpty()),
                    buttons = pageInfo.buttons
                        .firstOrNull { button -> button.action == "RECONNECT_TARIFF" }
                        ?.let { button ->
                            LCEState.Status.Button(
                                text = ResourceText.String(button.title),
                                action = button.action
                            )
                        }
                        ?.let { button -> immutableListOf(button) }
                )
            )
        )
    }

    /**
     * Reads three toggles in a fixed order, and each later match overwrites the earlier one. B
     * alone gives DESIGN_FOR_GROUP_B, A overrides B, and the global toggle forces
     * DESIGN_FOR_GROUP_A. With B and A both on the result is A, yet both test events are sent.
     * With all off the result is GROUPS_UNAVAILABLE, which getData rejects.
     */
    private suspend fun getDesignType(): ResourceTransferDesignType = withContext(Dispatchers.Default) {
        var designType = GROUPS_UNAVAILABLE
        val designTypeB = featureToggleRepository.getFeatureToggleValue(
            key = "talrevia_scr_transfer_resource_b"
        )
        if (designTypeB) {
            designType = DESIGN_FOR_GROUP_B
            resourceTransferAnalytics.transferResourcesShowTest("Contact")
        }
        val designTypeA = featureToggleRepository.getFeatureToggleValue(
            key = "talrevia_scr_transfer_resource_a"
        )
        if (designTypeA) {
            designType = DESIGN_FOR_GROUP_A
            resourceTransferAnalytics.transferResourcesShowTest("Trafic")
        }
        val globalRedesign = featureToggleRepository
            .getFeatureToggleValue("talrevia_scr_transfer_resource")
        if (globalRedesign) {
            designType = DESIGN_FOR_GROUP_A
        }
        designType
    }

    /**
     * Fills the form from page info and the selected item, then starts the timer and runs prefill,
     * in that order. The timer reads cancelInfo from state, so it must follow setState. Prefill
     * updates fields with ?.copy, so it must come after this call sets them.
     */
    private fun setAvailableResourceTransferContent(
        pageInfo: ResourceTransferPageInfo,
        dataCard: ResourceTypeCardDvo?,
        voiceCard: ResourceTypeCardDvo?,
        designType: ResourceTransferDesignType,
        lastCancelInfo: CancelInfo?
    ) = viewModelScope.launchSafe {
        // The value input starts empty, and the phone error stays hidden until checkPhoneNumber
        // fails.
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                phoneNumberInput = pageInfo.input?.let { response ->
                    PhoneNumberInputDvo(
                        title = response.title,
                        label = response.placeholder,
                        trailingIconUrl = response.trailingIconUrl,
                        errorMessage = response.emptyText,
                        isErrorStateVisible = false
                    )
                },
                resourcesTitle = pageInfo.resources?.title,
                resourceValueInput = ResourceValueInputDvo(
                    label = getSelectedResourceByIndexOrNull()?.placeholder,
                    value = String.empty,
                    errorMessage = null,
                    postfix = getSelectedResourceByIndexOrNull()?.remainResource.orEmpty()
                ),
                recommendedValues = immutableListOf(getSelectedResourceByIndexOrNull()?.chips.orEmpty()),
                dataResourceTypeCard = dataCard,
                voiceResourceTypeCard = voiceCard,
                designType = designType,
                bottomBar = ResourceTransferBottomBarDvo(
                    priceText = getSelectedResourceByIndexOrNull()?.priceText,
                    buttons = immutableListOf(pageInfo.buttons.map(buttonDvoModelMapper::map))
                ),
                cancelInfo = lastCancelInfo
            )
        )
        startCancelInfoTimer()
        prefillDataIfNeed()
    }

    /**
     * Returns null for -1 or for any index past the list, such as index 0 before loading, when the
     * list is still empty.
     */
    private fun getSelectedResourceByIndexOrNull(): ResourceItem? =
        resources.value.getOrNull(selectedResourceIndex.value)

    /**
     * Reduces a number to ten characters without the country prefix: the first "+7" is removed and
     * the rest is cut to ten. For example, "+71234567890" becomes "1234567890", the length
     * checkPhoneNumber requires. Every change also hides the phone error.
     */
    private fun handleContactChange(phoneNumber: String, name: String?) {
        val phone = getPhoneWithCountryCode(phoneNumber)
            .replaceFirst(
                oldValue = "+7",
                newValue = String.empty
            ).take(10)
        setState(
            uiState.value.copy(
                contact = uiState.value.contact.copy(
                    phone = phone,
                    name = name
                ),
                phoneNumberInput = uiState.value.phoneNumberInput?.copy(
                    isErrorStateVisible = false
                )
            )
        )
    }

    /**
     * Refuses input that breaks the pattern by keeping the last saved value. The pattern accepts
     * digits with at most one digit after a comma, digits with a trailing comma, or empty text. So
     * "12", "12," and "12,5" pass, while "12,55" and "1.5" are refused. Any previous validation
     * message is cleared.
     */
    private fun handleResourceValueChange(resourceValue: String) {
        val savedValue = uiState.value.resourceValueInput?.value.orEmpty()
        val newValue =
            resourceValue.takeIf { it.matches(Regex("^\\d+(,\\d)?$|^(\\d+,)?$")) }
                ?: savedValue

        setState(
            uiState.value.copy(
                resourceValueInput = uiState.value.resourceValueInput?.copy(
                    value = newValue,
                    errorMessage = null
                )
            )
        )
    }

    /**
     * First index of a DATA item, or -1 if there is none; used only to decide the data card's
     * selected flag.
     */
    private suspend fun getIndexForDataType(): Int = withContext(Dispatchers.Default) {
        resources.value.indexOfFirst {
            it.resourceType == ResourceType.DATA
        }
    }

    /**
     * First index of a VOICE item, or -1; drives the voice card's selected flag.
     */
    private suspend fun getIndexForVoiceType(): Int = withContext(Dispatchers.Default) {
        resources.value.indexOfFirst {
            it.resourceType == ResourceType.VOICE
        }
    }

    /**
     * Switches the selected item by type. Choosing the type that is already selected returns
     * early, so the typed value is not wiped. A type absent from the list sets the index to -1.
     */
    private fun handleResourceTypeSelect(type: ResourceType) = viewModelScope.launchSafe {
        val index = resources.value.indexOfFirst {
            it.resourceType == type
        }
        if (index == selectedResourceIndex.value) return@launchSafe
        selectedResourceIndex.update { index }
        updateTransferContentBySelectedResource()
    }

    /**
     * Rebuilds everything that depends on the selected item: card flags, input label and postfix,
     * chips and price. It always clears the typed value and its error, so switching type starts a
     * fresh entry. Cards compare against the first index of their type, matching how getData built
     * them.
     */
    private suspend fun updateTransferContentBySelectedResource() {
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                dataResourceTypeCard = uiState.value.dataResourceTypeCard?.copy(
                    isSelected = selectedResourceIndex.value == getIndexForDataType()
                ),
                voiceResourceTypeCard = uiState.value.voiceResourceTypeCard?.copy(
                    isSelected = selectedResourceIndex.value == getIndexForVoiceType()
                ),
                resourceValueInput = uiState.value.resourceValueInput?.copy(
                    label = getSelectedResourceByIndexOrNull()?.placeholder,
                    value = String.empty,
                    errorMessage = null,
                    postfix = getSelectedResourceByIndexOrNull()?.remainResource.orEmpty()
                ),
                recommendedValues = immutableListOf(getSelectedResourceByIndexOrNull()?.chips.orEmpty()),
                bottomBar = uiState.value.bottomBar?.copy(
                    priceText = getSelectedResourceByIndexOrNull()?.priceText
                )
            )
        )
    }

    /**
     * Runs a status-view button action. A null action and NO_CONNECTION both reload the page
     * through getData, and unknown codes are ignored.
     */
    private fun handleLceActionClick(action: String?) {
        when(action) {
            "REPLENISH" -> {
                resourceTransferAnalytics.resourcesTopUpClick()
                openRefillBalanceScreen()
            }
            "RECONNECT_TARIFF" -> {
                resourceTransferAnalytics.resourcesReconnectTariffClick()
                openMyTariffScreen()
            }
            "SHOW_TRANSFER_INFO" -> {
                resourceTransferAnalytics.resourcesShowInfoClick()
                openConditionsScreen()
            }
            "RETURN_ON_MAIN_ACCOUNT_ACTION" -> switchToMainAccount()
            "NO_CONNECTION" -> getData()
            null -> getData()
            else -> Unit
        }
    }

    /**
     * Only TRANSFER_RESOURCE starts a transfer; other or null actions do nothing.
     */
    private fun handleBottomBarButtonClick(action: String?) {
        when (action) {
            "TRANSFER_RESOURCE" -> tryToConfirmTransfer()
        }
    }

    /**
     * Validates before asking for confirmation. Both checks run before the test, so the phone and
     * value fields can show their errors together. If both pass, it fills the sheet's placeholders
     * and opens it.
     */
    private fun tryToConfirmTransfer() = viewModelScope.launchSafe {
        resourceTransferAnalytics.resourcesTransferClick()
        val isCheckPhoneNumberPassed = checkPhoneNumber()
        val isCheckTransferValuePassed = checkTransferValue()
        if (isCheckPhoneNumberPassed.not() || isCheckTransferValuePassed.not()) return@launchSafe

        val confirmationBottomSheetDvo = confirmationBottomSheet ?: return@launchSafe
        val primaryButton = confirmationBottomSheetDvo.buttons
            .firstOrNull { it.type == PRIMARY }
            ?.let { buttonDvoModelMapper.map(it) }
        val secondaryButton = confirmationBottomSheetDvo.buttons
            .firstOrNull { it.type == SECONDARY }
            ?.let { buttonDvoModelMapper.map(it) }
        val contact = uiState.value.contact
        // Becomes empty text in the {PRICE} replacement when the selected item has no price.
        val price = getSelectedResourceByIndexOrNull()?.price?.toString()

        // {RESOURCE} gets the value with its postfix, {MSISDN} the formatted phone, and
        // {CONTACT_NAME} the name in parentheses or nothing. For example, name "N" gives "(N)".
        val localizedSubtitle = confirmationBottomSheetDvo.subtitle
            .replace("{RESOURCE}", newValue = getResourceValueForReplace())
            .replace("{MSISDN}", newValue = contact.phone.getPhoneFormatted() )
            .replace("{CONTACT_NAME}", newValue = contact.name?.let { "($it)" }.orEmpty())

        val behavior = ResourceTransferDefaultBottomSheetBehavior(
            title = confirmationBottomSheetDvo.title,
            imageUrl = confirmationBottomSheetDvo.icon.orEmpty(),
            resultKey = "ResourceTransferMainFragment",
            description = confirmationBottomSheetDvo.description?.replace("{PRICE}", newValue = price.orEmpty()),
            mainButton = primaryButton,
            additionalButton = secondaryButton,
            bottomSheetType = null,
            subtitle = localizedSubtitle
        )
        setEffect(OpenBottomSheet(BottomSheetLauncher(behavior)))
    }

    /**
     * Builds the {RESOURCE} text. "2,5" with postfix "X" gives "2,5 X". An empty value gives empty
     * text, and an empty postfix leaves the value alone.
     */
    private fun getResourceValueForReplace(): String {
        val resourceValue = uiState.value.resourceValueInput?.value
        val resourceValuePostfix = uiState.value.resourceValueInput?.postfix

        return when {
            resourceValue.isNullOrEmpty() -> String.empty
            resourceValuePostfix.isNullOrEmpty() -> resourceValue

            else -> "$resourceValue $resourceValuePostfix"
        }
    }

    /**
     * Finds the server-provided message for a code on the selected item; null when the item or
     * that message is missing.
     */
    private fun getErrorByCodeOrNull(code: ResourceItem.Error.Code): ResourceItem.Error? =
        getSelectedResourceByIndexOrNull()?.errors?.firstOrNull { it.code == code }

    /**
     * A missing min never fails. Unparsable text counts as 0.0, so it fails any positive min.
     */
    private fun isLessThanMinimum(value: String?, selectedResource: ResourceItem?): Boolean {
        val doubleValue = value.getDoubleValue()
        return selectedResource?.min?.let { min -> doubleValue < min } == true
    }

    /**
     * A missing max never fails; the value is compared after comma-to-dot parsing.
     */
    private fun isMoreThanMaximum(value: String?, selectedResource: ResourceItem?): Boolean {
        val doubleValue = value.getDoubleValue()
        return selectedResource?.max?.let { max -> doubleValue > max } == true
    }

    /**
     * True when the transfer would leave less than remainder of remaining. For example, remaining
     * 10, remainder 1 and value "9,5" give 0.5 < 1, so REMAINDER is reported. If either field is
     * null the check is skipped.
     */
    private fun isRemainderLessThanMinimum(value: String?, selectedResource: ResourceItem?): Boolean {
        val doubleValue = value.getDoubleValue()
        val remaining = selectedResource?.remaining
        val remainder = selectedResource?.remainder

        return remaining != null
                && remainder != null
                && remaining - doubleValue < remainder
    }

    /**
     * Parses a comma decimal: "2,5" becomes 2.5, and null or unparsable text becomes 0.0.
     */
    private fun String?.getDoubleValue(): Double = this?.replace(",", ".")?.toDoubleOrNull() ?: 0.0

    /**
     * Runs the checks in priority order, stopping at the first hit. It shows that check's server
     * text on the value input and returns whether the transfer may proceed.
     */
    private fun checkTransferValue(): Boolean {
        val selectedResource = getSelectedResourceByIndexOrNull()
        val value = uiState.value.resourceValueInput?.value
        var errorText: String? = null
        var isCheckPassed = false

        // A failed check blocks only when the item defines an error for that code. Without one,
        // the check passes and errorText stays null.
        fun setErrorTextByCode(code: ResourceItem.Error.Code) {
            val error = getErrorByCodeOrNull(code)
            errorText = error?.text
            if (error == null) isCheckPassed = true
        }

        // PERFORM CHECK IF VALUE IS NOT EMPTY
        if (value.isNullOrEmpty()) {
            setErrorTextByCode(ResourceItem.Error.Code.EMPTY)
        } else {
            when {
                // FIRST CHECK THAT REMAINING DATA AVAILABLE TO TRANSFER IS EXIST

                isRemainderLessThanMinimum(value, selectedResource) -> {
                    setErrorTextByCode(ResourceItem.Error.Code.REMAINDER)
                }
                // THEN CHECK IF VALUE IS NOT LESS THAN MINIMUM REQUIREMENTS

                isLessThanMinimum(value, selectedResource) -> {
                    setErrorTextByCode(ResourceItem.Error.Code.MIN)
                }
                // CHECK IF VALUE IS NOT MORE THAN MAXIMUM REQUIREMENTS

                isMoreThanMaximum(value, selectedResource) -> {
                    setErrorTextByCode(ResourceItem.Error.Code.MAX)
                }
                // NEXT SAVE IS VALID INPUT BASED ON RESOURCE TYPE
                // DATA CAN CONTAIN COMA WHILE VOICE CAN'T

                selectedResource?.resourceType == ResourceType.DATA -> {
                    // Uses the same pattern as input filtering, so a typed DATA value such as
                    // "3,5" passes here.
                    if (value.matches(Regex("^\\d+(,\\d)?$|^(\\d+,)?$"))) {
                        isCheckPassed = true
                    } else {
                        setErrorTextByCode(ResourceItem.Error.Code.STEP)
                    }
                }
                selectedResource?.resourceType == ResourceType.VOICE -> {
                    // VOICE takes whole numbers only: "3" passes, while "3,5" reports STEP.
                    if (value.matches(Regex("^\\d+$"))) {
                        isCheckPassed = true
                    } else {
                        setErrorTextByCode(ResourceItem.Error.Code.STEP)
                    }
                }
                else -> isCheckPassed = true
            }
        }
        // Writes the result every time, so a passing value also clears an older message.
        setState(
            uiState.value.copy(
                resourceValueInput = uiState.value.resourceValueInput?.copy(
                    errorMessage = errorText
                )
            )
        )
        return isCheckPassed
    }

    /**
     * Passes only for exactly ten characters, the length handleContactChange produces. A failure
     * turns the phone error on, and the next contact change turns it off.
     */
    private fun checkPhoneNumber(): Boolean {
        val isPassed = uiState.value.contact.phone.length == 10
        if (isPassed.not()) {
            setState(
                uiState.value.copy(
                    phoneNumberInput = uiState.value.phoneNumberInput?.copy(
                        isErrorStateVisible = true
                    )
                )
            )
        }
        return isPassed
    }

    /**
     * Clears attached account sessions before going home; used by the
     * RETURN_ON_MAIN_ACCOUNT_ACTION status button.
     */
    private fun switchToMainAccount() = viewModelScope.launchSafe {
        resourceTransferAnalytics.resourcesMainAccountClick()
        multiUsersRepository.clearAttachedAccountsSessionInfo()
        setEffect(OpenHomeScreen)
    }

    /**
     * Only default bottom sheet results are handled; any other navigation result is dropped.
     */
    private fun interceptNavigationResult(navigationResult: Any?) {
        when (navigationResult) {
            is ResourceTransferDefaultBottomSheetResult -> handleDefaultBottomSheetResult(navigationResult)
        }
    }

    /**
     * TRANSFER_RESOURCE_ACCEPT from the confirmation sheet is the only path that calls
     * transferResource. SHARE passes the sheet's message, or empty text, to the share sheet.
     */
    private fun handleDefaultBottomSheetResult(result: ResourceTransferDefaultBottomSheetResult) {
        when (result.action) {
            "SHARE" -> openShareBottomSheet(result.message.orEmpty())
            "REPLENISH" -> openRefillBalanceScreen()
            "TRANSFER_RESOURCE_ACCEPT" -> transferResource()
            "CANCEL" -> Unit
        }
    }

    /**
     * Shows a blocking progress dialog for the request, and onFinally hides it again, including
     * after the early return when no item is selected. An ApiError carrying a BottomSheet state
     * opens the error sheet, and other failures show a snackbar. Failures are reported with
     * isSuccess false.
     */
    private fun transferResource() = viewModelScope.launchSafe(
        onError = { error ->
            (error as? ApiError)?.let { apiError ->
                when (val errorState = apiError.errorState) {
                    is ErrorState.BottomSheet -> openErrorBottomSheet(apiError.message, errorState)
                    else -> setEffect(
                        effect = ShowSnackbar(
                            message = error.getErrorResourceText(),
                            snackbarType = SnackbarType.Error
                        )
                    )
                }
            } ?: setEffect(
                effect = ShowSnackbar(
                    message = error.getErrorResourceText(),
                    snackbarType = SnackbarType.Error
                )
            )
            sendShareClick(isSuccess = false)
        },
        onFinally = { setState(uiState.value.copy(isBlockingProgressDialogVisible = false)) }
    ) {
        setState(uiState.value.copy(isBlockingProgressDialogVisible = true))
        val selectedResource = getSelectedResourceByIndexOrNull() ?: return@launchSafe
        // Sends the value parsed from comma text, so "2,5" goes as 2.5, together with the
        // ten-character phone and the selected item's type.
        val response = resourceTransferRepository.transferResource(
            value = uiState.value.resourceValueInput?.value.getDoubleValue(),
            recipientMsisdn = uiState.value.contact.phone,
            selectedResourceType = selectedResource.resourceType
        )
        val successLauncher = SuccessLauncher(
            behavior = ResourceTransferSuccessScreenBehavior(),
            pageCode = response.pageCode,
            screen = screenDvoMapper.map(response.screen),
            extraActions = response.extraActions.map(extraActionDvoMapper::map)
        )
        // When the response has cancel info, it goes into state and a countdown starts from its
        // time before the success screen opens.
        val cancelInfo = response.cancelInfo

        cancelInfo?.let {
            setState(uiState.value.copy(cancelInfo = it))
            startCancelInfoTimer()
        }

        sendShareClick(isSuccess = true)
        setEffect(OpenSuccessScreen(successLauncher))
    }

    /**
     * Reports the type of whichever card is selected, checking data first, plus the raw typed
     * amount; the last argument is always true.
     */
    private fun sendShareClick(isSuccess: Boolean) {
        val typeName = uiState.value.dataResourceTypeCard.getTypeName()
            ?: uiState.value.voiceResourceTypeCard.getTypeName()
            ?: ""
        val amount = uiState.value.resourceValueInput?.value
        resourceTransferAnalytics.resourcesShareClick(
            typeName,
            amount.orEmpty(),
            isSuccess,
            true
        )
    }

    /**
     * Null when the card is absent or not selected.
     */
    private fun ResourceTypeCardDvo?.getTypeName(): String? {
        return this?.let { if (isSelected) resourceType.billingName else null }
    }

    /**
     * Runs only when the launcher names a resource type. It selects the first item with that
     * billing name, resets the form for it, then sets the recipient and the value. A launcher
     * value whose text is "2.5" becomes "2,5" to fit the input pattern. A value the pattern
     * refuses leaves the input empty, since the form reset just cleared it. An unknown billing
     * name gives index -1.
     */
    private fun prefillDataIfNeed() = viewModelScope.launchSafe {
        if (launcher.resourceTypeBillingName.isNotEmpty()) {
            val index = resources.value.indexOfFirst {
                it.resourceType.billingName == launcher.resourceTypeBillingName
            }
            selectedResourceIndex.update { index }
            updateTransferContentBySelectedResource()
            handleContactChange(phoneNumber = launcher.recipientMsisdn, name = null)
            handleResourceValueChange(
                resourceValue = launcher.value?.toString().orEmpty().replace(".", ",")
            )
        }
    }

    //  Timer
    private fun startCancelInfoTimer() {
        // Counts down from now to the cancel info time, and nothing starts without cancel info. A
        // time already past gives a negative count, so the flow emits nothing.
        viewModelScope.launchSafe {
            val currentTime = LocalDateTime.now()
            val expirationTime = uiState.value.cancelInfo?.time ?: return@launchSafe
            val remainingSeconds = ChronoUnit.SECONDS.between(currentTime, expirationTime)
            // Each remaining-seconds value goes to a CancelTimerCollector built around this view
            // model.
            countdownFlow(remainingSeconds).collect(CancelTimerCollector(this@ResourceTransferMainViewModel))
        }
    }

    /**
     * Emits totalSeconds down to 0 with a one-second pause after each value. For example, 3 emits
     * 3, 2, 1, 0 over about four seconds. The flow stops when the collecting coroutine is
     * cancelled.
     */
    private fun countdownFlow(totalSeconds: Long): Flow<Long> = flow {
        for (i in totalSeconds downTo 0) {
            emit(i)
            delay(1_000)
        }
    }
}
