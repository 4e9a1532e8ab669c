package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kz.talrevia.content.options.api.root.domain.repository.ContentOptionsRepository
import kz.talrevia.home.api.presentation.analytics.ExternalHomeAnalytics
import kz.talrevia.tariff.api.domain.repository.ExternalBalanceRepository
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegateHost
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.State
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.fmc.sharing.api.domain.model.SharingInfo
import kz.zalvafen.fmc.sharing.api.domain.repository.ExternalSharingCommonRepository
import kz.zalvafen.fmc.sharing.api.presentation.analytics.ExternalSharingAnalytics
import kz.zalvafen.fmc.sharing.api.presentation.model.SharingInfoState
import kz.zalvafen.mfs.promobanner.api.domain.repository.PromoBannerRepository

internal class HomeViewModel(
    private val externalHomeAnalytics: ExternalHomeAnalytics,
    private val contentOptionsRepository: ContentOptionsRepository,
    private val externalBalanceRepository: ExternalBalanceRepository,
    private val coroutineContextDefault: CoroutineContext,
    private val userSessionRepository: UserSessionRepository,
    private val externalSharingCommonRepository: ExternalSharingCommonRepository,
    private val externalSharingAnalytics: ExternalSharingAnalytics,
    private val promoBannerRepository: PromoBannerRepository,
) : ReplyViewModel<HomeAction, HomeUiState, HomeEffect>(), HomeControllerDelegateHost {

    private fun getContentOptions(isRepeatRequest: Boolean) {
        viewModelScope.launchSafe(
            coroutineContextDefault,
            onError = { throwable ->
                handleUnauthorizedError(throwable) {
                    // Failure analytics are sent only for repeat requests; a failed first load
                    // only marks the block as ERROR.
                    setState { copy(contentOptions = contentOptions.copy(state = State.ERROR)) }
                    if (isRepeatRequest) {
                        externalHomeAnalytics.onRefreshBlockClick(
                            "content_options_block",
                            isSuccess = false
                        )
                    }
                }
            },
        ) {
            setState { copy(contentOptions = contentOptions.copy(state = State.LOADING)) }

            val options = contentOptionsRepository.getContentOptions(null).options

            setState {
                copy(
                    contentOptions = contentOptions.copy(
                        state = State.DATA,
                        data = ImmutableList(options),
                    )
                )
            }

            // A repeat request is reported as a refresh tap; a first load is reported as a
            // successful block load, so each outcome is counted once.
            if (isRepeatRequest) {
                externalHomeAnalytics.onRefreshBlockClick(
                    "content_options_block",
                    isSuccess = true
                )
            } else {
                externalHomeAnalytics.onSuccessLoadBlock("content_options_block")
            }
        }
    }

    private fun getSharingInfo() {
        // This launch uses neither coroutineContextDefault nor handleUnauthorizedError; any
        // failure goes straight to SharingInfoState.Error.
        viewModelScope.launchSafe(onError = {
            setState { copy(sharingInfoState = SharingInfoState.Error) }
        }) {
            setState { copy(sharingInfoState = SharingInfoState.Loading) }

            val sharingInfo = externalSharingCommonRepository.getSharingInfo()

            if (sharingInfo != null) {
                with(sharingInfo) {
                    setState {
                        copy(
                            sharingInfoState = SharingInfoState.Success(
                                SharingInfo(
                                    isDonor = isDonor,
                                    paymentStatus = paymentStatus,
                                    title = title,
                                    description = description,
                                    image = image,
                                    action = action,
                                )
                            )
                        )
                    }
                }
                // Show analytics fire only after a non-null result has been put into the state.
                externalSharingAnalytics.onSharingInfoShow()
            } else {
                // A null result clears the sharing state rather than marking it as an error, so
                // the error state is reserved for thrown failures.
                setState { copy(sharingInfoState = null) }
            }
        }
    }

    private fun getBalance(isRepeatRequest: Boolean) {
        viewModelScope.launchSafe(
            coroutineContextDefault,
            onError = { throwable ->
                handleUnauthorizedError(throwable) {
                    setState { copy(balance = balance.copy(state = State.ERROR)) }
                    if (isRepeatRequest) {
                        externalHomeAnalytics.onRefreshBlockClick(
                            "balance_block",
                            isSuccess = false
                        )
                    }
                }
            },
        ) {
            setState { copy(balance = balance.copy(state = State.LOADING)) }

            val externalBalance = externalBalanceRepository.getBalance()
            // The balance reaches analytics and the user session before the UI state. If either
            // call throws, the block ends in ERROR even though the balance was fetched.
            externalHomeAnalytics.setUserBalanceProperty(externalBalance.value)
            userSessionRepository.setBalance(externalBalance.value)

            setState { copy(balance = balance.copy(state = State.DATA, data = externalBalance)) }
            // This is a separate update from the block data. Nothing here resets it to false when
            // a later refresh fails.
            setState { copy(isBalanceLoaded = true) }

            if (isRepeatRequest) {
                externalHomeAnalytics.onRefreshBlockClick("balance_block", isSuccess = true)
            } else {
                externalHomeAnalytics.onSuccessLoadBlock("balance_block")
            }
        }
    }

    private fun observePromoBanner() {
        // Collection is bound to viewModelScope and stops when the ViewModel is cleared. Each
        // emission replaces the stored banner.
        promoBannerRepository
            .getPromoBanner()
            .onEach { promoBanner ->
                setState { copy(promoBanner = promoBanner) }
            }
            .launchIn(viewModelScope)
    }
}
