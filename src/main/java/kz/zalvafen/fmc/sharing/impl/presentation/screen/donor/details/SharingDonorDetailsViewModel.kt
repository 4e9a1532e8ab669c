/*
 * Drives the sharing donor details screen. It loads the donor page from the repository on
 * creation, maps the domain models into UI state, and turns user actions and results from other
 * screens into state updates or one-shot effects through the delegated ScreenController.
 * donorPageInfo keeps the last successfully loaded page, and the click handlers read it, so they
 * skip or fall back when no page has loaded yet. Load errors go to handleFailedState. It keeps the
 * content and shows a snackbar when an ApiError follows an earlier successful load, and otherwise
 * shows a full-screen error. After a recipient is added or a request succeeds, the page is
 * refreshed and the last tab is selected.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.model.multi.user.MultiUserDvo
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.usecase.multi.user.ChangeSelectedMultiUserUseCase
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.fmc.sharing.api.presentation.model.AddingParticipantDvo
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.add.number.details.AddNumberLauncher
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.AddingParticipant
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.ClientStatusPage
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.ManageParticipant
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SectionWithInfo
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SharingDonor
import kz.zalvafen.fmc.sharing.impl.domain.repository.SharingDonorRepository
import kz.zalvafen.fmc.sharing.impl.presentation.analytics.SharingAnalytics
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.SharingDonorDetailsAction.*
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.SharingDonorDetailsEffect.BackToPreviousScreen
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.SharingDonorDetailsEffect.OpenConditionsScreen
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.SharingDonorDetailsEffect.OpenContactAdditionScreen
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.SharingDonorDetailsEffect.OpenEshopNumberSalesScreen
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.SharingDonorDetailsEffect.OpenRefillChooseScreen
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.mapper.SectionDvoMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.mapper.SharingManageParticipantDvoMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.mapper.SharingParticipantDvoMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.ManageParticipantDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.ParticipantDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.SectionDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.SharingDonorInvitationBottomSheetPrimaryButtonResult
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.SharingDonorRequestResult
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.behavior.InvitationExceptionBottomSheetButtonResult
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.model.InvitationExceptionBottomSheetDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.mapper.AddingParticipantDvoMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.model.SharingDonorBecomeClient
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.model.SharingDonorInvitationResultBottomSheetDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name.model.RecipientNameSavedSuccessDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.manage.RecipientManageBottomSheetLauncher
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.manage.model.RecipientManageResultBottomSheetDvo

private const val PHONE_DEVICE_TYPE = "PHONE"
private const val CONDITIONS_TAB_INDEX = 0
private const val SELECTED_ACCOUNT_KEY = "selected_account_key"
private const val SHOW_MNP = "showMNP"
private const val SHOW_NUMBER_SALES = "showNumberSale"
private const val SHOW_BECOME_SUBSCRIBER = "showBecomeSubscriber"
private const val TARIFF_CATEGORY_CODE = "forRouters"
private const val TARIFF_TOP_UP_BALANCE_CODE = "TOP_UP_BALANCE"
private const val MULTI_DEVICE_DONOR_TYPE = "multi_device"
/**
 * Milliseconds; handleRequestResult waits this long after a success snackbar before refreshing.
 */
internal const val SNACKBAR_SHOW_TIME = 3000L

/**
 * State and effects come from ChannelScreenController, which starts from a default
 * SharingDonorDetailsUiState. changeSelectedMultiUserUseCase may be null. In that case router
 * sharing skips the account switch but still sends the selection result and opens the recipient
 * screen.
 */
class SharingDonorDetailsViewModel(
    private val sharingDonorRepository: SharingDonorRepository,
    private val sharingAnalytics: SharingAnalytics,
    private val addingParticipantDvoMapper: AddingParticipantDvoMapper,
    private val operatorType: OperatorType,
    private val navigationResultManager: NavigationResultManager,
    private val changeSelectedMultiUserUseCase: ChangeSelectedMultiUserUseCase? = null,
    private val mainButtonDvoModelMapper: MainButtonDvoModelMapper,
    private val sharingParticipantDvoMapper: SharingParticipantDvoMapper,
    private val sectionDvoMapper: SectionDvoMapper,
    private val sharingManageParticipantDvoMapper: SharingManageParticipantDvoMapper
) : ViewModel(), ScreenController<SharingDonorDetailsAction, SharingDonorDetailsUiState, SharingDonorDetailsEffect> by ChannelScreenController(
    SharingDonorDetailsUiState()
) {

    /**
     * Null until a page with a non-empty tab list loads, and only handlePageLoadingSuccess sets
     * it. A failed reload does not clear it, so handlers keep working on the previous page after
     * an error.
     */
    private val donorPageInfo: MutableStateFlow<SharingDonor?> = MutableStateFlow(null)

    init {
        // wasLoading = true shows the full-screen Loading state, and on success it selects the
        // first tab.
        loadPage(wasLoading = true, shouldRefresh = false)
    }

    /*********************************** Intent handling ***************************************/

    override fun action(action: SharingDonorDetailsAction) {
        // Every action runs in its own coroutine on viewModelScope. Handlers such as loadPage and
        // updateSelectedTabName start further coroutines, so this block can finish before their
        // work does.
        viewModelScope.launchSafe {
            when (action) {
                is OnInterceptionNavigationResult -> interceptNavigationResult(action.result)
                is OnBackPressed -> setEffectSafely(BackToPreviousScreen)
                is OnRefreshPage -> loadPage(wasLoading = false, shouldRefresh = true)
                is OnReloadPage -> loadPage(wasLoading = true, shouldRefresh = false)
                is OnInfoClicked -> openConditions(isInfoUrlClick = action.isInfoUrlClick)
                is OnShareButtonClick -> handleShareButtonClick(action.isConditionsPage)
                is OnParticipantButtonClick -> handleParticipantButtonClick(action.participant)
                is OnReturnMessage -> showSnackbarInfo(action.message, action.type)
                is OnSelectedTab -> updateSelectedTabName(
                    action.selectedTabName,
                    action.isConditionsPage,
                    action.isClicked
                )

                is OnSuccessfulAddingRecipient -> {
                    // With no page loaded, or an empty tab list, the title is null and the
                    // selection becomes an empty string.
                    val title = donorPageInfo.value?.tab?.lastOrNull()?.title
                    updateSelectedTabName(title.orEmpty(), false, false)
                }

                is OnLinkClicked -> handleLinkClick(action.link)
                is OnChangeTariffButtonClick -> openChangeTariffScreen()
                is OnParticipantOrDeviceAddButtonClick -> openAddNumberScreen(action.sectionDvo)
            }
        }
    }

    private fun openAddNumberScreen(sectionDvo: SectionDvo) {
        // The section code feeds both the analytics event and the launcher, so the add-number
        // screen opens for that section's device type.
        sharingAnalytics.onSharingMembersDeviceTypeClicked(sectionDvo.code)

        val launcher = AddNumberLauncher(sectionDvo.code)
        setEffectSafely(SharingDonorDetailsEffect.OpenAddNumberScreen(launcher))
    }

    private fun handleParticipantButtonClick(participant: ParticipantDvo) {
        sharingAnalytics.onParticipantClick(participant.deviceType)
        // A participant counts as an invitation when its msisdn matches any pending invitation on
        // the loaded page. With no page loaded this is false, and the participant menu is used.
        val isInvitation = donorPageInfo.value?.invitations?.any { it.msisdn == participant.msisdn } == true

        val launcher = if (isInvitation) {
            // Invitations get the edit and withdraw options, and confirmed participants get edit,
            // remove and family protection. Each option comes from uiState and is null when the
            // page had no matching action.
            RecipientManageBottomSheetLauncher(
                phone = participant.msisdn,
                name = participant.name,
                editManageParticipant = uiState.value.editManageInvitation,
                cancelInvitation = uiState.value.withdrawInvitation
            )
        } else {
            RecipientManageBottomSheetLauncher(
                phone = participant.msisdn,
                name = participant.name,
                editManageParticipant = uiState.value.editManageParticipant,
                removeManageParticipant = uiState.value.removeManageParticipant,
                familyProtectionManageParticipant = uiState.value.familyProtectionManageParticipant
            )
        }
        setEffectSafely(SharingDonorDetailsEffect.OpenRecipientManageBottomSheet(launcher))
    }

    private fun handleManageParticipantAction(result: RecipientManageResultBottomSheetDvo) {
        // These strings are the same action names handlePageLoadingSuccess uses to look up the
        // manage options. Any other action string is ignored.
        when (result.action) {
            "REMOVE_PARTICIPANT" -> openRecipientDeletingBottomsheet(result.phone)
            "EDIT_NAME" -> setEffectSafely(SharingDonorDetailsEffect.OpenRecipientNameScreen(result.phone))
            "FAMILY_PROTECTION" -> setEffectSafely(SharingDonorDetailsEffect.OpenFamilyProtectionScreen(result.phone))
            "WITHDRAWINVITATION" -> cancelInvitation(result.phone)
        }
    }

    private fun handleLinkClick(link: String) {
        sharingAnalytics.onDonorSharingHtmlLinkClicked()
        navigateByLink(link)
    }

    private fun navigateByLink(link: String) {
        when {
            // A substring match, so any link containing one of these markers opens the
            // number-sales screen. Every other link does nothing. Results of type
            // SharingDonorBecomeClient also come through here.
            link.contains("showMNP") ||
                    link.contains("showNumberSale") ||
                    link.contains("showBecomeSubscriber") -> setEffectSafely(OpenEshopNumberSalesScreen)
        }
    }

    private fun openChangeTariffScreen() = setEffectSafely(
        SharingDonorDetailsEffect.OpenChangeTariffScreen(
            categoryCode = "forRouters"
        )
    )

    /*********************************** Action result handling ***************************************/

    private fun interceptNavigationResult(navigationResult: Any?) {
        // Results from other screens arrive untyped and are matched by type. null and any unlisted
        // type are ignored. A bare String is treated as a success message: it is shown, then the
        // page refreshes without the Loading state.
        when (navigationResult) {
            is SharingDonorRequestResult -> handleRequestResult(navigationResult)
            is InvitationExceptionBottomSheetDvo -> openInviteShareScreen(navigationResult)
            is InvitationExceptionBottomSheetButtonResult -> {
                openDeviceShareSheetScreen(
                    code = navigationResult.code,
                    title = navigationResult.title,
                    message = navigationResult.message
                )
            }

            is SharingDonorBecomeClient -> navigateByLink(navigationResult.link)
            is String -> {
                showSnackbarInfo(navigationResult, SnackbarType.Success)
                loadPage(wasLoading = false, shouldRefresh = true)
            }

            is SharingDonorInvitationResultBottomSheetDvo -> openInvitationResultScreen(
                bottomSheetDvo = navigationResult,
                isConditionPage = uiState.value.tabs.indexOf(uiState.value.selectedTabName) == 0
            )

            is SharingDonorInvitationBottomSheetPrimaryButtonResult -> handleInvitationBottomSheetPrimaryButtonAction(
                result = navigationResult
            )

            is RecipientManageResultBottomSheetDvo -> handleManageParticipantAction(navigationResult)
            is RecipientNameSavedSuccessDvo -> showSnackbarInfo(navigationResult.message, SnackbarType.Success)

            else -> return
        }
    }

    private fun handleRequestResult(result: SharingDonorRequestResult) {
        viewModelScope.launchSafe {
            // The snackbar appears for every result type, but only a Success goes on to refresh.
            showSnackbarInfo(result.message, result.type)

            if (result.type != SnackbarType.Success) return@launchSafe

            delay(SNACKBAR_SHOW_TIME) // show snackbar message 3 sec, then refresh page
            // loadPage only launches the refresh and returns. So the tab lookup below reads the
            // tab list of the page already held, not the refreshed one.
            loadPage(wasLoading = false, shouldRefresh = true)
            // switch to the last tab of the page
            val firstTabName = donorPageInfo.value?.tab?.lastOrNull()?.title
            // The selected tab is the last tab's title, or an empty string when none exists.
            updateSelectedTabName(firstTabName.orEmpty(), false, false)
        }
    }

    private fun openDeviceShareSheetScreen(code: String, title: String, message: String) {
        val applicableCodes = listOf(
            "TALREVIA_INVITE",
            "CHANGE_TARIFF_INVITE"
        )
        // Only the two listed codes open the share screen; any other code does nothing.
        if (code !in applicableCodes) return

        setEffectSafely(
            SharingDonorDetailsEffect.OpenInviteShareScreen(
                title = title,
                message = message
            )
        )
    }

    private fun openInviteShareScreen(bottomSheetDvo: InvitationExceptionBottomSheetDvo) {
        val applicableCodes = listOf(
            "INVITE_TO_TALREVIA",
            "INVITE_CHANGE_TARIFF"
        )
        // This check uses a different code list from openDeviceShareSheetScreen, and other codes
        // are dropped silently.
        if (bottomSheetDvo.code !in applicableCodes) return

        setEffectSafely(SharingDonorDetailsEffect.OpenInvitationBottomSheet(bottomSheetDvo))
    }

    private fun handleInvitationBottomSheetPrimaryButtonAction(
        result: SharingDonorInvitationBottomSheetPrimaryButtonResult
    ) {
        // START_ROUTER_KEY opens the key entry screen for the recipient's phone and model.
        // START_ROUTER_SHARING switches the account, publishes the selection, then navigates, and
        // that order lets listeners see the new account before the recipient screen opens. Any
        // other action is ignored.
        when (result.action) {
            "START_ROUTER_KEY" -> return setEffectSafely(
                SharingDonorDetailsEffect.OpenWifiKeyEnteringScreen(result.recipientPhone, result.mbbModel)
            )
            "START_ROUTER_SHARING" -> {
                // Runs on Dispatchers.Default. The steps inside run one after another, so
                // navigation waits for the account switch and the result send.
                viewModelScope.launchSafe(Dispatchers.Default) {
                    // Switch current account
                    changeSelectedMultiUserUseCase?.invoke(
                        msisdn = result.recipientPhone,
                        subscriberId = result.recipientSubscriberId,
                        childAccountName = result.recipientChildAccountName,
                    )
                    // Set result as account was selected
                    navigationResultManager.sendResult(
                        MultiUserDvo(
                            result.recipientPhone,
                            result.recipientChildAccountName,
                            result.recipientPhone.toPhoneFormat(),
                            result.recipientSubscriberId,
                            false,
                            true
                        ),
                        "selected_account_key"
                    )
                    setEffect(SharingDonorDetailsEffect.OpenRecipientScreen)
                }
            }
        }
    }

    private fun openInvitationResultScreen(
        bottomSheetDvo: SharingDonorInvitationResultBottomSheetDvo,
        isConditionPage: Boolean
    ) {
        setEffectSafely(
            SharingDonorDetailsEffect.OpenInvitationResultBottomSheet(
                bottomSheetDvo = bottomSheetDvo,
                isConditionPage = isConditionPage
            )
        )
    }

    private fun getAddingParticipantByCodeOrNull(code: AddingParticipant.Code): AddingParticipantDvo? {
        // Maps the first entry with the given code. The result is null when no page is loaded, the
        // list is absent, or nothing matches.
        return donorPageInfo.value?.addingParticipants
            ?.firstOrNull { it.code == code }
            ?.let { addingParticipantDvoMapper.map(it) }
    }

    private fun showSnackbarInfo(text: String, type: SnackbarType) {
        setEffectSafely(
            SharingDonorDetailsEffect.ShowSnackbar(
                message = ResourceText.String(text),
                snackbarType = type
            )
        )
    }

    private fun updateSelectedTabName(
        tabName: String,
        isConditionPage: Boolean,
        isClicked: Boolean = false
    ) {
        viewModelScope.launchSafe {
            // Analytics fire only for real clicks, and isConditionPage serves only that event. The
            // state update runs in its own coroutine, so callers return before the selection
            // changes.
            if (isClicked) sharingAnalytics.onDonorTabClick(isConditionPage)
            setState(uiState.value.copy(selectedTabName = tabName))
        }
    }

    /*********************************** Web calls with screen state massage ***************************************/

    private fun handleFailedState(throwable: Throwable) {
        // An ApiError after a successful earlier load keeps the content and shows the error
        // message as a snackbar; a null message becomes the text "null". Any other error, or any
        // error on a first load, switches to the full-screen error.
        if (throwable is ApiError && donorPageInfo.value != null) {
            setState(uiState.value.copy(lceState = LCEState.Content))
            showSnackbarInfo(throwable.message.toString(), SnackbarType.Error)
        } else {
            showFullscreenError(throwable)
        }
        // Runs in both branches, so the pull-to-refresh indicator stops after any failure.
        setState(uiState.value.copy(refreshing = false))
    }

    /**
     * The repository returns the text for the success snackbar, and the page then refreshes
     * quietly. A failure at either step goes through handleFailedState.
     */
    private fun cancelInvitation(msisdn: String) = viewModelScope.launchSafe(
        onError = {
            handleFailedState(it)
        },
        block = {
            val message = sharingDonorRepository.cancelInvitation(msisdn)
            showSnackbarInfo(message, SnackbarType.Success)
            loadPage(wasLoading = false, shouldRefresh = true)
        }
    )

    /**
     * wasLoading = true (first load or reload) shows the full-screen Loading state; false keeps
     * the current content on screen. shouldRefresh drives the refresh indicator. Every failure
     * inside is routed to handleFailedState.
     */
    private fun loadPage(
        wasLoading: Boolean,
        shouldRefresh: Boolean
    ) = viewModelScope.launchSafe(
        onError = {
            handleFailedState(it)
        },
        block = {
            setState(
                uiState.value.copy(
                    refreshing = shouldRefresh,
                    lceState = if (wasLoading) LCEState.Loading else LCEState.Content
                )
            )

            if (operatorType == OperatorType.Tele2) {
                // For Tele2 the client status decides the flow before any donor page is requested.
                val clientStatusPage = sharingDonorRepository.getClientStatus()

                when {
                    // isRecipient is checked first, so a client flagged as both recipient and
                    // donor goes to the recipient screen.
                    clientStatusPage.isRecipient -> {
                        setEffect(SharingDonorDetailsEffect.OpenRecipientScreen)
                    }

                    // A client who is neither recipient nor donor gets the tariff banner, and no
                    // donor page is fetched.
                    !clientStatusPage.isDonor -> {
                        handleClientWithInappropriateTariff(dataBanner = clientStatusPage.dataBanner)
                    }

                    else -> {
                        val pageDonorInfo = sharingDonorRepository.getDonorPage()
                        handlePageLoadingSuccess(sharingDonor = pageDonorInfo, wasLoading = wasLoading)
                    }
                }
            } else {
                // Other operators skip the status check and load the donor page directly.
                val pageDonorInfo = sharingDonorRepository.getDonorPage()
                handlePageLoadingSuccess(sharingDonor = pageDonorInfo, wasLoading = wasLoading)
            }
        }
    )

    /**
     * Fills the banner view from the client status page and marks the tariff as inappropriate.
     * Null tab or button lists become empty lists. donorPageInfo is left untouched.
     */
    private fun handleClientWithInappropriateTariff(dataBanner: ClientStatusPage) {
        setState(
            uiState.value.copy(
                caption = dataBanner.pageTitle,
                banner = dataBanner.banner,
                throwable = null,
                refreshing = false,
                isInappropriateTariff = true,
                title = dataBanner.title,
                titleAdd = dataBanner.titleAdd,
                paragraph = dataBanner.paragraph,
                paragraphAdd = dataBanner.paragraphAdd,
                clientStatusTabs = immutableListOf(dataBanner.tabs.orEmpty()),
                buttons = immutableListOf(dataBanner.buttons.orEmpty()),
                lceState = LCEState.Content
            )
        )
    }

    private fun handlePageLoadingSuccess(
        sharingDonor: SharingDonor,
        wasLoading: Boolean
    ) {
        // An empty tab list is treated as a contract error. The screen shows a full-screen error,
        // and donorPageInfo keeps its previous value.
        if (sharingDonor.tab.isEmpty()) {
            showFullscreenError(Throwable("back-end contract error: tab field is null or empty!"))
            return
        }
        // Stored before building state because getSharingButton and getSections read it.
        donorPageInfo.value = sharingDonor

        // Only a loading-style load picks the first tab, so a refresh keeps the tab the user is
        // on.
        if (wasLoading) {
            setState(uiState.value.copy(selectedTabName = sharingDonor.tab.firstOrNull()?.title.orEmpty()))
        }

        // Mapped once here and shared by the flat participant list and by getSections.
        val participantsDvo: List<ParticipantDvo> = donorPageInfo.value?.participants?.map {
            sharingParticipantDvoMapper.map(it)
        }.orEmpty()

        // isShareButtonEnable falls back to true when the page has no buttons. isMultiDevice needs
        // both donorType "multi_device" and a section coded "PHONE", so a multi-device donor with
        // only router sections gets false. slotTitle comes from the first PHONE slot, or is empty.
        // Invitation edit options come from manageInvitation, not manageParticipants.
        setState(
            uiState.value.copy(
                caption = sharingDonor.caption,
                banner = sharingDonor.banner,
                tabs = immutableListOf(sharingDonor.tab.map { it.title }),
                notInvitesTitle = sharingDonor.notInvites?.title.orEmpty(),
                notInvitesDescription = sharingDonor.notInvites?.description.orEmpty(),
                invitationDescription = sharingDonor.invitationDescription,
                debtDescription = sharingDonor.debtDescription,
                shareButton = getSharingButton(),
                isShareButtonEnable = getSharingButton()?.enabled ?: true,
                additionalInfoTitle = sharingDonor.additionalInfo?.title,
                additionalInfoSubtitle = sharingDonor.additionalInfo?.subtitle,
                isMultiDevice = sharingDonor.donorType == "multi_device" &&
                    sharingDonor.sections.any { it.code == "PHONE" },
                subscriptionInfoList = immutableListOf(sharingDonor.subscriptionInfo),
                participants = immutableListOf(participantsDvo),
                editManageParticipant = donorPageInfo.value?.manageParticipants?.getManageParticipantDvoByAction(
                    "EDIT_NAME"
                ),
                familyProtectionManageParticipant = donorPageInfo.value?.manageParticipants?.getManageParticipantDvoByAction(
                    "FAMILY_PROTECTION"
                ),
                removeManageParticipant = donorPageInfo.value?.manageParticipants?.getManageParticipantDvoByAction(
                    "REMOVE_PARTICIPANT"
                ),
                withdrawInvitation = donorPageInfo.value?.manageInvitation?.getManageParticipantDvoByAction(
                    "WITHDRAWINVITATION"
                ),
                editManageInvitation = donorPageInfo.value?.manageInvitation?.getManageParticipantDvoByAction(
                    "EDIT_NAME"
                ),
                slotTitle = sharingDonor.slots.firstOrNull { it.deviceType == "PHONE" }?.title.orEmpty(),
                sections = getSections(participantsDvo),
                throwable = null,
                refreshing = false,
                lceState = LCEState.Content
            )
        )
    }

    private fun getSections(participantsDvo: List<ParticipantDvo>): ImmutableList<SectionDvo> {
        // Every section is paired with all slots and all mapped participants, and the mapper
        // handles each section from that data. No sections gives an empty list.
        return immutableListOf(donorPageInfo.value?.sections?.map {
            sectionDvoMapper.map(
                SectionWithInfo(
                    section = it,
                    slots = donorPageInfo.value?.slots.orEmpty(),
                    participants = participantsDvo
                )
            )
        }.orEmpty())
    }

    private fun openConditions(isInfoUrlClick: Boolean) {
        // The analytics event separates the FAQ link from the info button. It fires even when the
        // page has no details and nothing opens.
        if (isInfoUrlClick) sharingAnalytics.onFAQLinkClick() else sharingAnalytics.onInfoButtonClick()

        // Missing title or url become empty strings, but a missing details block stops here.
        val detailsBtn = donorPageInfo.value?.details ?: return
        setEffectSafely(OpenConditionsScreen(detailsBtn.title.orEmpty(), detailsBtn.url.orEmpty()))
    }

    private fun handleShareButtonClick(isConditionPage: Boolean) {
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
            block = {
                if (uiState.value.shareButton?.action == "TOP_UP_BALANCE") {
                    sharingAnalytics.onTariffPayButtonClicked()
                    setEffectSafely(OpenRefillChooseScreen)
                } else {
                    // This checks only donorType, unlike isMultiDevice. Such donors open the
                    // add-number screen with an empty section code, and the share analytics event
                    // is skipped.
                    if (donorPageInfo.value?.donorType == "multi_device") {
                        val launcher = AddNumberLauncher(String.empty)
                        return@launchSafe setEffectSafely(SharingDonorDetailsEffect.OpenAddNumberScreen(launcher))
                    }
                    sharingAnalytics.onDonorShareButtonClick(isConditionPage)
                    // A null addingParticipants list opens nothing. An empty list still opens the
                    // screen, with all three options null.
                    donorPageInfo.value?.addingParticipants?.let {
                        setEffectSafely(
                            OpenContactAdditionScreen(
                                newRecipientDvo = getAddingParticipantByCodeOrNull(AddingParticipant.Code.NEW_RECIPIENT),
                                accessContactsDvo = getAddingParticipantByCodeOrNull(AddingParticipant.Code.ACCESS_CONTACTS),
                                registerPhoneNumberDvo = getAddingParticipantByCodeOrNull(AddingParticipant.Code.REGISTER_PHONE_NUMBER)
                            )
                        )
                    }
                }
            }
        )
    }

    private fun openRecipientDeletingBottomsheet(recipientMsisdn: String) {
        // Logged before the confirmation check, so it fires even when no sheet opens.
        sharingAnalytics.onDeleteInvitationButtonClick()

        val confirmation = donorPageInfo.value?.deletionConfirmation ?: return

        setEffectSafely(
            SharingDonorDetailsEffect.OpenRecipientDeletingBottomsheet(
                title = confirmation.title,
                description = confirmation.subtitle,
                deleteButtonText = confirmation.buttons.firstOrNull { it.type == Button.Type.PRIMARY }?.title.orEmpty(),
                cancelButtonText = confirmation.buttons.firstOrNull { it.type == Button.Type.SECONDARY }?.title.orEmpty(),
                iconUrl = confirmation.icon,
                tips = confirmation.tips,
                recipientMsisdn = recipientMsisdn
            )
        )
    }

    private fun showFullscreenError(throwable: Throwable) {
        // The error is stored both as throwable and inside LCEState.Error, and the refresh
        // indicator is reset.
        setState(
            uiState.value.copy(
                throwable = throwable,
                refreshing = false,
                lceState = LCEState.Error(throwable)
            )
        )
    }

    /**
     * Maps only the first page button. The result is null when no page is loaded or the list is
     * empty.
     */
    private fun getSharingButton() = donorPageInfo.value?.buttons?.firstOrNull()?.let {
        mainButtonDvoModelMapper.map(it)
    }

    private fun List<ManageParticipant>.getManageParticipantDvoByAction(value: String): ManageParticipantDvo? {
        // Compares the enum name of each action with the given string, and the first match wins.
        return firstOrNull { it.action.name == value }?.let {
            sharingManageParticipantDvoMapper.map(it)
        }
    }
}
