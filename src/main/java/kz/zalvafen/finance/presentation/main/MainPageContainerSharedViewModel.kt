/*
 * Drives the main finance page. On creation it reads the user's phone number and shows it
 * formatted. It then loads either the first digital card or the plain balance, depending on a
 * remote flag. Screen actions arrive through action and become one-shot effects that open other
 * screens. State lives in the delegated DefaultScreenController, and each update copies
 * uiState.value with only the changed fields. When loading the card fails, the balance is loaded
 * instead.
 */
package kz.zalvafen.finance.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.ApiErrorCode
import kz.zalvafen.core.domain.fetcher.Fetcher
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.finance.R
import kz.zalvafen.finance.data.storage.CredentialHolder
import kz.zalvafen.finance.domain.repository.DigitalCardRepository
import kz.zalvafen.finance.domain.repository.MainPageRepository
import kz.zalvafen.finance.domain.repository.UserDataRepository
import kz.zalvafen.finance.presentation.extensions.toPhoneFormat
import kz.zalvafen.mfs.common.launcher.CardDetailsLauncher

internal class MainPageContainerSharedViewModel(
    private val userDataRepository: UserDataRepository,
    private val decimalFormatter: DecimalFormatter,
    private val resourceManager: ResourceManager,
    private val fetcher: Fetcher,
    private val mainPageRepository: MainPageRepository,
    private val digitalCardRepository: DigitalCardRepository,
    private val credentialHolder: CredentialHolder,
) : ViewModel(),
    ScreenController<MainPageAction, MainPageUiState, MainPageEffect> by DefaultScreenController(
        MainPageUiState()
    ) {
    /**
     * Read once on first access, so a later change of the flag does not switch this instance
     * between card mode and balance mode.
     */
    private val isDigitalCardFeatureEnabled: Boolean by lazy {
        fetcher.getBoolean("is_digital_card_feature_enabled")
    }

    init {
        // Runs at construction so loading starts before any action arrives. The method is public,
        // so the screen can also trigger a refresh later.
        onRefreshUserData()
    }

    override fun action(action: MainPageAction) {
        when (action) {
            is MainPageAction.OnRefillBalanceButtonClicked -> onRefillBalanceButtonClicked()
            is MainPageAction.OnOpenCardButtonClicked -> onOpenCardButtonClicked()
            is MainPageAction.OnCardWidgetClicked -> onCardWidgetClicked()
        }
    }

    fun onRefreshUserData() {
        viewModelScope.launchSafe {
            val phoneNumber = userDataRepository.getPhoneNumber()
            setState(
                uiState.value.copy(
                    phone = phoneNumber.toPhoneFormat(),
                )
            )
            // Both branches end up setting balance, but only the card branch fills cardId, the
            // card mask and the card image.
            if (isDigitalCardFeatureEnabled) {
                loadDigitalCard(phoneNumber)
            } else {
                loadBalance(phoneNumber)
            }
        }
    }

    private fun onRefillBalanceButtonClicked() {
        viewModelScope.launchSafe {
            setEffect(MainPageEffect.OpenBalanceRefillScreen)
        }
    }

    private fun onOpenCardButtonClicked() {
        viewModelScope.launchSafe {
            setEffect(MainPageEffect.OpenCardBenefitsScreen)
        }
    }

    private fun onCardWidgetClicked() {
        viewModelScope.launchSafe {
            // A blank cardId means no card has loaded, so the click is ignored rather than opening
            // details with an empty id.
            if (uiState.value.cardId.isNotBlank()) {
                val launcher = CardDetailsLauncher(cardId = uiState.value.cardId)
                setEffect(MainPageEffect.OpenCardDetailsScreen(launcher))
            }
        }
    }

    /**
     * On a VALIDATION error the open-card prompt is shown. Whatever the error, loadBalance then
     * runs, so the page still shows a sum.
     */
    private fun loadDigitalCard(phoneNumber: String) {
        viewModelScope.launchSafe(
            onFailed = { throwable ->
                if (throwable is ApiError && throwable.code == ApiErrorCode.VALIDATION) {
                    setState(
                        uiState = uiState.value.copy(
                            isOpenCardVisible = true
                        )
                    )
                }
                // Fallback to balance on error
                loadBalance(phoneNumber)
            }
        ) {
            // Only the first card is shown. An empty result makes first() throw, which ends this
            // block the way a failed request does. isCardVisible stays false when the mask is
            // blank.
            val card = digitalCardRepository.getCards().first()
            setState(
                uiState.value.copy(
                    cardId = card.cardId,
                    balance = formatBalance(card.balance),
                    cardMask = formatCardMask(card.cardMask),
                    cardImage = card.cardIconUrl,
                    isCardVisible = card.cardMask.isNotBlank(),
                    isOpenCardVisible = false,
                )
            )
        }
    }

    private fun loadBalance(phoneNumber: String) {
        viewModelScope.launchSafe {
            val balance = mainPageRepository.getBalance(phoneNumber)
            // The raw string is stored as a BigDecimal before the state is set. A string
            // BigDecimal cannot parse throws here, so the shown balance is not updated.
            credentialHolder.setBalance(BigDecimal(balance))
            setState(
                uiState.value.copy(
                    balance = formatBalance(balance),
                )
            )
        }
    }

    private fun formatBalance(balance: String): String {
        // The balance must be a plain decimal string such as "1500.50". The formatted number is
        // then inserted into the localized balance template.
        val formattedBalance = decimalFormatter.format(balance.toBigDecimal())
        return resourceManager.getString(
            resId = R.string.mfs_main_page_balance,
            formattedBalance
        )
    }

    private fun formatCardMask(cardMask: String): String {
        // Keeps at most the last four characters. For example, "4400 **** 1234" gives "1234", and
        // "12" stays "12".
        val lastDigits = cardMask.takeLast(cardMask.length.coerceAtMost(4))
        return resourceManager.getString(
            resId = R.string.mfs_main_page_card_mask,
            lastDigits
        )
    }
}
