/*
 * Drives the messages screen for one category: it pages messages from the repository, groups them
 * with unread dividers and day stamps, tracks a selected message, and turns taps into effects such
 * as navigation, clipboard, sharing and snackbars. All list changes go through the private mutable
 * newMessagesList, which is edited or rebuilt and then copied into MessagesUiState through
 * setState. Each successful page load advances the page counter, stores the response so its last
 * flag can stop further loads, and marks the category as read. Repository calls run in
 * viewModelScope through launchSafe; where an onError callback is given, it maps the failure to an
 * Error state or a snackbar.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages

import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.model.button.Button.ActionType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.domain.util.ext.isNull
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.notifications.pushes.domain.model.Page
import kz.zalvafen.notifications.pushes.domain.model.MessageReaction
import kz.zalvafen.notifications.pushes.domain.model.PushDeleteNotificationsParams
import kz.zalvafen.notifications.pushes.domain.model.PushMessageParams
import kz.zalvafen.notifications.pushes.domain.model.messages.offer.CampaignConnectAction
import kz.zalvafen.notifications.pushes.domain.model.messages.offer.MessageOffer
import kz.zalvafen.notifications.pushes.domain.model.messages.offer.MessageOfferDetails
import kz.zalvafen.notifications.pushes.domain.repository.PushMessagesRepository
import kz.zalvafen.notifications.pushes.presentation.analytics.PushNotificationAnalytics
import kz.zalvafen.notifications.pushes.presentation.extensions.shouldOpenInExternalBrowser
import kz.zalvafen.notifications.pushes.presentation.mapper.MessageOfferDvoMapper
import kz.zalvafen.notifications.pushes.presentation.model.Action
import kz.zalvafen.notifications.pushes.presentation.model.MessagesListItem
import kz.zalvafen.notifications.pushes.presentation.model.messages.offer.ConnectOfferStatusNavigationResult
import kz.zalvafen.notifications.pushes.presentation.screen.messages.offer.MessageOfferLauncher

/**
 * Sent as the size of every page request.
 */
private const val PAGE_SIZE = 10
/**
 * Number of placeholder entries shown while the first page loads; getShimmerList gives each one
 * 200 dp.
 */
private const val SHIMMER_BOX_COUNT = 10
private const val SHIMMER_BOX_SIZE = 200

/**
 * Push type whose button taps, other than opening the offer sheet, also report a campaign redirect
 * to the repository.
 */
private const val PUSH_TYPE_CAMPAIGN_OFFER = 6

private const val OPEN_MESSAGE_OFFER_ACTION = "openBottom"
private const val CONNECT_SUCCESS = "success"
private const val CONNECT_ERROR = "error"

/**
 * Screen state and effects, together with setState, setEffect and uiState, come from the delegated
 * DefaultScreenController, seeded with a default MessagesUiState.
 */
internal class MessagesViewModel(
    private val pushMessagesRepository: PushMessagesRepository,
    private val pushNotificationAnalytics: PushNotificationAnalytics,
    private val messagesLauncher: MessagesLauncher,
    private val messageOfferDvoMapper: MessageOfferDvoMapper,
) : ViewModel(), ScreenController<MessagesAction, MessagesUiState, MessagesEffect>
by DefaultScreenController(MessagesUiState()) {

    /**
     * Zero-based index of the next page to request; it grows only after a page loads successfully.
     */
    private var page: Int = 0
    private var loadJob: Job? = null
    /**
     * Last page response; its last flag decides whether another page may be requested.
     */
    private var currentMessageContent: Page? = null
    /**
     * Message the selection actions apply to; null means nothing is selected, which also lets back
     * leave the screen.
     */
    private var selectedMessage: MessagesListItem.Message? = null
    /**
     * Working copy of the displayed list, mixing messages, dividers and time stamps; the UI state
     * receives a snapshot after each change.
     */
    private lateinit var newMessagesList: MutableList<MessagesListItem>

    /**
     * Shows the loading state with shimmer placeholders before the first request starts, so
     * placeholders appear while the first page is fetched.
     */
    init {
        newMessagesList = mutableListOf()
        setState(
            uiState.value.copy(
                lceState = LCEState.Loading,
                shimmerList = getShimmerList()
            )
        )
        loadMessagesList()
    }

    /**
     * Single entry point for UI intents; each branch updates state, launches work or emits an
     * effect.
     */
    override fun action(action: MessagesAction) {
        when (action) {
            is MessagesAction.OnMessageSelected -> {
                selectMessage(action.messageId)
            }

            MessagesAction.OnMessagesDeselected -> {
                unselectMessages()
            }

            MessagesAction.OnNavigateBackClicked -> {
                // Back first clears an active selection and leaves the screen only when nothing is
                // selected.
                if (selectedMessage.isNotNull()) {
                    unselectMessages()
                } else {
                    setEffectSafely(MessagesEffect.NavigateBack)
                }
            }

            is MessagesAction.OnMessageActionClicked -> {
                // The tap is logged before the selection is checked, and the selection is cleared
                // afterwards even when no message was selected.
                pushNotificationAnalytics.onMessagesActionClick(action.action)
                selectedMessage?.let {
                    when (action.action) {
                        Action.COPY -> {
                            onCopyClicked(selectedMessage = it)
                        }

                        Action.DELETE -> {
                            onDeleteClicked(selectedMessage = it)
                        }

                        Action.SHARE -> {
                            onShareClicked(selectedMessage = it)
                        }
                    }
                }
                unselectMessages()
            }

            is MessagesAction.OnMessageButtonClicked -> {
                onMessageButtonClicked(action)
            }

            is MessagesAction.OnLinkClicked -> {
                // A link carries no offer data, so only the action string and its type reach
                // handleAction; a null type becomes UNKNOWN.
                handleAction(action.link, action.type ?: ActionType.UNKNOWN)
            }

            MessagesAction.OnRefreshTriggered -> loadMessagesList()
            MessagesAction.OnNoInternetButtonClicked -> {
                // If messages are already shown, the retry button restores the content view
                // without another request; otherwise it retries the load.
                if (uiState.value.messagesList.isNotEmpty()) {
                    setState(
                        uiState.value.copy(
                            lceState = LCEState.Content
                        )
                    )
                } else {
                    loadMessagesList()
                }
            }

            is MessagesAction.OnMessageReactionClicked -> {
                sendMessageReaction(action.messageId, action.messageReaction)
            }

            is MessagesAction.OnReceiveNavigationResult -> onReceivedNavigationResult(action.navigationResult)
        }
    }

    /**
     * Walks the whole list, toggling the tapped message and clearing the flag on every other
     * message, then publishes the list and whether a selection exists.
     */
    private fun selectMessage(messageId: String) {
        newMessagesList.forEachIndexed { index, message ->
            if (message is MessagesListItem.Message) {
                if (message.id == messageId) {
                    selectedMessage = if (message.isSelected) null else message
                    // Toggles the tapped message and clears every other one. selectedMessage is
                    // cleared when the tap turns selection off.
                    newMessagesList[index] = message.copy(isSelected = !message.isSelected)
                } else {
                    newMessagesList[index] = message.copy(isSelected = false)
                }
            }
        }
        setState(
            uiState.value.copy(
                messagesList = immutableListOf(newMessagesList),
                isMessageSelected = selectedMessage.isNotNull()
            )
        )
    }

    /**
     * Runs on Dispatchers.Default. It clears the selected flag on each message, publishes the list
     * with isMessageSelected false, and only then drops selectedMessage.
     */
    private fun unselectMessages() {
        viewModelScope.launchSafe(Dispatchers.Default) {
            newMessagesList.forEachIndexed { index, message ->
                if (message is MessagesListItem.Message && message.isSelected) {
                    newMessagesList[index] = message.copy(isSelected = false)
                }
            }
            setState(
                uiState.value.copy(
                    messagesList = immutableListOf(newMessagesList),
                    isMessageSelected = false
                )
            )
            this@MessagesViewModel.selectedMessage = null
        }
    }

    /**
     * Deletes one message on the server, then removes it locally and rebuilds dividers and stamps;
     * a failure replaces the screen with the Error state.
     */
    private fun onDeleteClicked(selectedMessage: MessagesListItem.Message) {
        viewModelScope.launchSafe(
            onError = {
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Error(it)
                    )
                )
            }
        ) {
            // The id is sent as an Int: "42" becomes 42, while an id that does not parse, such as
            // "abc", is sent as 0.
            pushMessagesRepository.deleteMessages(
                pushDeleteMessagesParams = PushDeleteNotificationsParams(
                    notifications = listOf(selectedMessage.id.toIntOrNull() ?: 0),
                )
            )
            withContext(Dispatchers.Default) {
                newMessagesList.remove(selectedMessage)
                // When no message items remain, the screen navigates back; the list is still
                // rebuilt and published afterwards.
                if (!newMessagesList.any { it is MessagesListItem.Message }) {
                    setEffect(MessagesEffect.NavigateBack)
                }
                filterMessagesList()
            }
            setState(
                uiState.value.copy(
                    messagesList = immutableListOf(newMessagesList)
                )
            )
        }
    }

    /**
     * Copy and share both send the header text as title and the body text as body; they differ
     * only in the effect type.
     */
    private fun onCopyClicked(selectedMessage: MessagesListItem.Message) {
        setEffectSafely(
            MessagesEffect.CopyToClipboard(
                title = selectedMessage.messageHeader.text,
                body = selectedMessage.messageBody.bodyText,
            )
        )
    }

    private fun onShareClicked(selectedMessage: MessagesListItem.Message) {
        setEffectSafely(
            MessagesEffect.ShareMessage(
                title = selectedMessage.messageHeader.text,
                body = selectedMessage.messageBody.bodyText
            )
        )
    }

    private fun loadMessagesList() {
        // Loads only when nothing has loaded yet or the last response had last == false. A null
        // last counts as the final page, so after that a refresh does nothing. A trigger while a
        // load is still running is skipped, so one page is never fetched twice.
        if (currentMessageContent.isNull().not() && currentMessageContent?.last != false) return
        if (loadJob?.isActive == true) return
        // Runs on Dispatchers.Default. A failure shows the Error state and is reported to
        // analytics as "error", while a success is reported as "success".
        loadJob = viewModelScope.launchSafe(
            Dispatchers.Default,
            onError = {
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Error(it)
                    )
                )
                pushNotificationAnalytics.onMessageScreenViewOpened("error")
            }
        ) {
            // A category id that does not parse as an integer is sent as null. The page index goes
            // out as a string, so after two successful loads the next request asks for page "2"
            // with size 10.
            val pushMessage = pushMessagesRepository.loadMessagesList(PushMessageParams(
                categoryId = messagesLauncher.categoryId.toIntOrNull(),
                page = page.toString(),
                size = PAGE_SIZE
            ))
            // Advanced only after the repository call returns, so a failed load retries the same
            // page.
            page += 1
            currentMessageContent = pushMessage
            withContext(Dispatchers.Default) {
                filterMessagesList(pushMessage.messagesList)
            }

            // A fresh MessagesUiState replaces the old one, which resets shimmerList to empty and
            // sets isMessageSelected to false; a null last is shown as the final page.
            setState(
                MessagesUiState(
                    messagesList = immutableListOf(newMessagesList),
                    title = pushMessage.categoryName,
                    logo = pushMessage.categoryIconLink,
                    isMessageSelected = false,
                    lceState = LCEState.Content,
                    isLastPageShown = pushMessage.last ?: true
                )
            )
            pushNotificationAnalytics.onMessageScreenViewOpened("success")
            // Runs after every successful page load, not only the first.
            markCategoryAsRead()
        }

    }

    /**
     * Merges a new page into the list. It keeps the message items already shown, drops the old
     * dividers and stamps, appends the new items and rebuilds the separators from scratch; called
     * with no argument after a delete, it only rebuilds the separators.
     */
    fun filterMessagesList(list: List<MessagesListItem>? = null) {
        val filteredList = mutableListOf<MessagesListItem>()
        filteredList.addAll(newMessagesList.filterIsInstance<MessagesListItem.Message>())
        list?.let {
            if (it.isNotEmpty()) {
                filteredList.addAll(it)
            }
        }
        newMessagesList.clear()
        // The cast requires every item of the new page to be a message item.
        separateList(filteredList.map { it as MessagesListItem.Message })
    }

    /**
     * Inserts a NewMessagesDivider between an unread message and a following read one, and a
     * TimeStamp after the last message of each day. Example: A (unread, day 1), B (read, day 1), C
     * (read, day 2) gives A, divider, B, stamp day 1, C, stamp day 2. The final message always
     * gets its own stamp, and distinctBy keeps only the first item for each id.
     */
    private fun separateList(messagesList: List<MessagesListItem.Message>) {
        // An empty input leaves the already cleared list empty, since last() would throw on it.
        if (messagesList.isEmpty()) return
        messagesList.forEachIndexed { index, message ->
            if (index != messagesList.lastIndex) {
                newMessagesList.add(message)
                if (!message.isRead && messagesList[index + 1].isRead) {
                    newMessagesList.add(MessagesListItem.NewMessagesDivider())
                }
                if (message.createdDay != messagesList[index + 1].createdDay) {
                    newMessagesList.add(MessagesListItem.TimeStamp(timestamp = message.createdDay))
                }
            }
        }
        newMessagesList.add(messagesList.last())
        newMessagesList.add(MessagesListItem.TimeStamp(timestamp = messagesList.last().createdDay))
        newMessagesList = newMessagesList.distinctBy { it.id }.toMutableList()
    }

    /**
     * Ten placeholder sizes of 200 dp for the loading placeholders.
     */
    private fun getShimmerList(): ImmutableList<Dp> {
        return immutableListOf(generateSequence { Dp(200f) }.take(SHIMMER_BOX_COUNT).toList())
    }

    /**
     * Started as a separate coroutine, so the page load that calls it does not wait for it.
     */
    private fun markCategoryAsRead() {
        viewModelScope.launchSafe {
            pushMessagesRepository.markCategoryAsRead(
                categoryId = messagesLauncher.categoryId,
            )
        }
    }

    private fun onMessageButtonClicked(
        messageButtonClickedAction: MessagesAction.OnMessageButtonClicked,
    ) {
        // Button details go to analytics first, with missing strings sent as empty.
        pushNotificationAnalytics.onPushMessageButtonClicked(
            slug = messageButtonClickedAction.slug.orEmpty(),
            partner = messageButtonClickedAction.partner.orEmpty(),
            action = messageButtonClickedAction.action.orEmpty(),
            status = messageButtonClickedAction.status.orEmpty(),
            serviceId = messageButtonClickedAction.serviceId,
            offerId = messageButtonClickedAction.offerDetails?.offerId,
        )
        handleAction(
            action = messageButtonClickedAction.action.orEmpty(),
            actionType = messageButtonClickedAction.actionType ?: ActionType.UNKNOWN,
            offerId = messageButtonClickedAction.offerId.orEmpty(),
            messageOffer = messageButtonClickedAction.messageOffer,
            offerDetails = messageButtonClickedAction.offerDetails,
            serviceId = messageButtonClickedAction.serviceId,
            pushType = messageButtonClickedAction.pushType
        )
    }

    /**
     * Picks one effect for an action string, and the branch order matters. "openBottom" with an
     * offer opens the offer sheet. A WEB action opens an external browser when
     * shouldOpenInExternalBrowser says so, otherwise the in-app browser. Anything else, including
     * "openBottom" without an offer, becomes NavigateWithAction.
     */
    private fun handleAction(
        action: String,
        actionType: ActionType,
        offerId: String? = null,
        messageOffer: MessageOffer? = null,
        offerDetails: MessageOfferDetails? = null,
        serviceId: String? = null,
        pushType: Int? = null,
    ) {
        // For campaign offer pushes with a flow execution id, the redirect is reported alongside
        // and does not stop the effect below.
        if (pushType == PUSH_TYPE_CAMPAIGN_OFFER &&
            action != "openBottom" &&
            offerDetails?.flowExecutionId.isNullOrEmpty().not()
        ) {
            connectCampaignOfferRedirect(offerDetails)
        }

        val effect = when {
            action == "openBottom" && messageOffer != null -> {
                MessagesEffect.ShowMessageOffer(
                    messageOfferLauncher = MessageOfferLauncher(
                        messageOffer = messageOfferDvoMapper.map(messageOffer),
                        offerId = offerDetails?.offerId,
                        offerToken = offerDetails?.offerToken,
                        timestamp = offerDetails?.timestamp,
                        serviceId = serviceId,
                        pushType = pushType,
                        campaignId = offerDetails?.campaignId,
                        flowExecutionId = offerDetails?.flowExecutionId,
                        responseActivityId = offerDetails?.responseActivityId
                    )
                )
            }

            actionType == ActionType.WEB && action.shouldOpenInExternalBrowser() -> {
                MessagesEffect.OpenBrowser(link = action)
            }

            actionType == ActionType.WEB -> {
                // The launcher gets an empty first argument and the action string as its second.
                MessagesEffect.OpenPlatformBrowser(launcher = BrowserLauncher(String.empty, action))
            }

            else -> {
                MessagesEffect.NavigateWithAction(
                    action = action,
                    offerId = offerId,
                    actionType = actionType,
                )
            }
        }

        setEffectSafely(effect)
    }

    /**
     * Reports a redirect for a campaign offer; if any of the three ids is missing, it shows a
     * failure snackbar and sends nothing.
     */
    private fun connectCampaignOfferRedirect(offerDetails: MessageOfferDetails?) {
        val campaignId = offerDetails?.campaignId
        val flowId = offerDetails?.flowExecutionId
        val responseActivityId = offerDetails?.responseActivityId

        if (campaignId == null || flowId == null || responseActivityId == null) {
            setEffectSafely(MessagesEffect.ShowConnectOfferSnackbar(isSuccess = false))
            return
        }

        // Success shows nothing; a failure shows a failure snackbar, which carries the error's
        // message only when the error is an ApiError.
        viewModelScope.launchSafe(
            onError = { exception ->
                val error = exception as? ApiError
                setEffectSafely(
                    MessagesEffect.ShowConnectOfferSnackbar(
                        isSuccess = false,
                        message = error?.message
                    )
                )
            }
        ) {
            pushMessagesRepository.connectCampaignOffer(
                campaignId = campaignId,
                flowExecutionId = flowId,
                responseActivityId = responseActivityId,
                action = CampaignConnectAction.REDIRECT,
            )
        }
    }

    /**
     * Logs and sends the reaction, then updates only the matching message's body; a null reaction
     * is stored as null. The list changes only after the repository call succeeds, and a failure
     * shows a failure snackbar instead.
     */
    private fun sendMessageReaction(messageId: String, messageReaction: MessageReaction?) {
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
            onError = {
                setEffect(
                    MessagesEffect.ShowFailureSnackbar
                )
            }
        ) {
            pushNotificationAnalytics.onPushReactionClick(messageReaction)
            pushMessagesRepository.sendMessageReaction(messageId, messageReaction)
            // map builds a new list, which is made mutable again so later in-place edits keep
            // working.
            newMessagesList = newMessagesList.map {
                if (it.id == messageId && it is MessagesListItem.Message) {
                    it.copy(
                        messageBody = it.messageBody.copy(
                            messageReaction = messageReaction,
                        )
                    )
                } else {
                    it
                }
            }.toMutableList()
            setState(
                uiState.value.copy(
                    messagesList = immutableListOf(newMessagesList),
                )
            )
        }
    }

    /**
     * Only connect offer results are handled; any other navigation result is ignored.
     */
    private fun onReceivedNavigationResult(navigationResult: Any) {
        if (navigationResult is ConnectOfferStatusNavigationResult) {
            setEffectSafely(
                MessagesEffect.ShowConnectOfferSnackbar(
                    isSuccess = navigationResult.isSuccess,
                    message = navigationResult.message,
                )
            )
        }
    }
}
