package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kz.talrevia.home.api.presentation.analytics.ExternalHomeAnalytics
import kz.talrevia.tariff.api.domain.model.isUnpaidTariff
import kz.talrevia.tariff.api.domain.model.TariffResource
import kz.talrevia.tariff.api.domain.repository.ExternalTariffCardRepository
import kz.talrevia.tariff.api.presentation.model.TariffCardUiModel
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegateHost
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.State
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.TariffCardsUiModel
import kz.zalvafen.core.domain.model.multi.user.AttachedAccount
import kz.zalvafen.core.domain.model.multi.user.MultiUserDvo
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class HomeViewModel(
    override val externalHomeAnalytics: ExternalHomeAnalytics,
    private val multiUsersRepository: MultiUsersRepository,
    private val externalTariffCardRepository: ExternalTariffCardRepository,
    private val coroutineContextDefault: CoroutineContext,
    override val userSessionRepository: UserSessionRepository,
    override val mainMsisdn: MutableStateFlow<String>,
    override val mainSubscriberId: MutableStateFlow<String>,
    override val selectedAccount: MutableStateFlow<MultiUserDvo?>
) : ReplyViewModel<HomeAction, HomeUiState, HomeEffect>(),
    HomeControllerDelegateHost {

    private fun getAttachedAccounts(
        isRepeatRequest: Boolean = false
    ) {
        viewModelScope.launchSafe(
            coroutineContextDefault,
            onWrapperExecuted = { throwable ->
                handleUnauthorizedError(throwable) {
                    // Only the panel state changes here, so accounts loaded by an earlier call
                    // stay in the state.
                    setState(
                        uiState.value.copy(
                            accountManagementPanel = uiState.value.accountManagementPanel.copy(
                                uiState = State.ERROR
                            )
                        )
                    )
                    // A failed first load reports nothing. Only a repeated request reports its
                    // failure.
                    if (isRepeatRequest) {
                        externalHomeAnalytics.onRefreshBlockClick("bounded_accounts_block", false)
                    }
                }
            }
        ) {
            setState(
                uiState.value.copy(
                    accountManagementPanel = uiState.value.accountManagementPanel.copy(
                        uiState = State.LOADING
                    )
                )
            )
            // The main account always comes first, built from the main MSISDN and subscriber id
            // flows, followed by the attached accounts in repository order.
            val multiUserDvoList =
                getMultiUserDvoList(multiUsersRepository.getAttachedAccounts())
            // Becomes null when no account matches the session MSISDN, and the panel caption then
            // falls back to an empty string.
            selectedAccount.update { multiUserDvoList.firstOrNull { it.isSelected } }
            // True only when the main account is also the selected one, not merely present in the
            // list.
            val hasMainAccount = multiUserDvoList.find { it.isMainAccount && it.isSelected } != null
            setState(
                uiState.value.copy(
                    isMainPhoneExist = hasMainAccount,
                    accountManagementPanel = uiState.value.accountManagementPanel.copy(
                        uiState = State.DATA,
                        accounts = ImmutableList(multiUserDvoList),
                        selectedAccountCaption = selectedAccount.value?.caption.orEmpty(),
                        hasMainAccount = multiUserDvoList.find { it.isSelected && it.isMainAccount }.isNotNull()
                    )
                )
            )
            // Repeated requests report the refresh outcome, while a first load reports a
            // successful block load instead.
            if (isRepeatRequest) {
                externalHomeAnalytics.onRefreshBlockClick("bounded_accounts_block", true)
            } else {
                externalHomeAnalytics.onSuccessLoadBlock("bounded_accounts_block")
            }
        }
    }

    private fun getMultiUserDvoList(
        attachedAccounts: List<AttachedAccount>
    ): List<MultiUserDvo> {
        val boundedList = mutableListOf<MultiUserDvo>()
        val currentMsisdn = userSessionRepository.getMsisdnNumber()
        // Selection compares the raw session MSISDN, so if an attached account had the same
        // MSISDN, both entries would be marked selected and the first one would win.
        boundedList += MultiUserDvo(
            msisdn = mainMsisdn.value.orEmpty(),
            caption = mainMsisdn.value.orEmpty().toPhoneFormat(),
            subscriberId = mainSubscriberId.value.orEmpty(),
            isMainAccount = true,
            isSelected = currentMsisdn == mainMsisdn.value
        )
        boundedList += attachedAccounts.map { attachedAccount ->
            MultiUserDvo(
                msisdn = attachedAccount.msisdn,
                name = attachedAccount.name,
                caption = attachedAccount.caption,
                subscriberId = attachedAccount.subscriberId.toString(),
                isMainAccount = false,
                isSelected = currentMsisdn == attachedAccount.msisdn
            )
        }
        return boundedList
    }

    private fun updateTariffCards(tariffCardsData: TariffCardsUiModel) {
        setState(
            uiState.value.copy(
                tariffCardsUiModel = tariffCardsData
            )
        )
    }

    private fun getTariffCards(
        isRepeatRequest: Boolean = false
    ) {
        viewModelScope.launchSafe(
            context = coroutineContextDefault,
            onWrapperExecuted = { throwable ->
                handleUnauthorizedError(throwable) {
                    // This replaces the whole tariff model, so any previously shown card is
                    // dropped.
                    updateTariffCards(TariffCardsUiModel(uiState = State.ERROR))
                    if (isRepeatRequest) {
                        externalHomeAnalytics.onRefreshBlockClick("tariff_card_block", false)
                    }
                }
            }
        ) {
            // Loading also clears the cards that are currently displayed.
            updateTariffCards(TariffCardsUiModel(uiState = State.LOADING))
            // Only the first card is used. An empty repository result still ends in DATA with an
            // empty list rather than ERROR.
            val tariffCard = externalTariffCardRepository.getTariffCards().firstOrNull()?.let {
                // The paid property is only set when a card exists.
                externalHomeAnalytics.setUserTariffPaidProperty(it.status.isUnpaidTariff())
                // Resources of unknown type are not shown on the card
                TariffCardUiModel(
                    it.title,
                    it.statusText,
                    it.status,
                    ImmutableList(it.resources.filter { resource -> resource.type != TariffResource.Type.UNKNOWN }),
                    it.unlimitedServicesTitle,
                    ImmutableList(it.unlimitedServicesIcons),
                    it.fixPriceIconUrl
                )
            }
            updateTariffCards(
                TariffCardsUiModel(
                    uiState = State.DATA,
                    tariffCards = if (tariffCard != null) {
                        ImmutableList(tariffCard)
                    } else {
                        ImmutableList()
                    }
                )
            )

            if (isRepeatRequest) {
                externalHomeAnalytics.onRefreshBlockClick("tariff_card_block", true)
            } else {
                externalHomeAnalytics.onSuccessLoadBlock("tariff_card_block")
            }
        }
    }

}
