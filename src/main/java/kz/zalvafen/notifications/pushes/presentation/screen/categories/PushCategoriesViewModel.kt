/*
 * Drives the push-notification categories screen: it turns user and navigation actions into calls
 * to the category and push-data repositories and publishes the outcome as UI state and one-shot
 * effects. On creation it decodes the access token and loads categories only for the account's
 * main number, otherwise it flags a secondary-number error. Deleting and unmuting call the
 * repository and then patch the list already held in state rather than reloading it. Muting
 * instead opens a separate page, whose result returns through OnReceiveNavigationResult and
 * triggers a full reload plus a snackbar.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.domain.util.token.TokenDecoder
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.notifications.pushes.domain.model.MuteNotificationDuration
import kz.zalvafen.notifications.pushes.domain.model.PushNotificationParams
import kz.zalvafen.notifications.pushes.domain.repository.PushCategoryRepository
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDataRepository
import kz.zalvafen.notifications.pushes.presentation.analytics.PushNotificationAnalytics
import kz.zalvafen.notifications.pushes.presentation.model.MuteCategoryResult
import kz.zalvafen.notifications.pushes.presentation.model.UpdateScreenResult
import kz.zalvafen.push.notification.R

/**
 * State and effects live in the ChannelScreenController delegate, which starts from a default
 * PushCategoriesUiState; setState and setEffect reach this class through the by clause, while
 * setEffectSafely is an imported extension used from non-suspending paths.
 */
class PushCategoriesViewModel(
    private val pushCategoryRepository: PushCategoryRepository,
    private val pushNotificationDataRepository: PushNotificationDataRepository,
    private val pushNotificationAnalytics: PushNotificationAnalytics,
    private val tokenDecoder: TokenDecoder,
    private val userCredentialsRepository: UserCredentialsRepository,
    private val userSessionRepository: UserSessionRepository
) : ViewModel(),
    ScreenController<PushCategoriesAction, PushCategoriesUiState, PushCategoriesEffect> by ChannelScreenController(
        PushCategoriesUiState()
    ) {

    /**
     * Nothing in this class resets this flag, so the enable-push bottom sheet opens at most once
     * per ViewModel instance, however many OnEnablePushAlertWidget actions arrive.
     */
    private var isBottomSheetShown = false

    init {
        // The main-number check runs at construction, so the first load starts without any action
        // from the screen.
        checkIsMainPhoneNumber()
    }

    override fun action(action: PushCategoriesAction) {
        when (action) {
            // Pull-to-refresh calls getCategories directly and does not repeat the main-number
            // check done in init.
            PushCategoriesAction.OnPullToRefresh -> getCategories()
            is PushCategoriesAction.OnCategoryItemClicked -> onCategoryItemClicked(action)
            is PushCategoriesAction.OnDeleteCategory -> onDeleteCategory(
                action.categoryId,
                action.categoryInfoId,
                action.categoryName
            )
            is PushCategoriesAction.OnMuteCategory -> onMuteCategory(
                action.categoryId,
                action.categoryInfoId,
                action.categoryName,
                action.isMute ?: false
            )
            is PushCategoriesAction.OnReceiveNavigationResult -> {
                // UpdateScreenResult asks for a plain reload, MuteCategoryResult carries the
                // outcome of the mute page, and any other result is ignored.
                when (action.navigationResult) {
                    UpdateScreenResult -> getCategories()
                    is MuteCategoryResult -> showSnackBarForMutingCategories(action.navigationResult)
                    else -> {}
                }
            }
            PushCategoriesAction.OnCategoriesClosed -> onCloseClicked()
            PushCategoriesAction.OnEnablePushAlertWidget -> {
                if (!isBottomSheetShown) {
                    onEnablePushBottomSheetWidget()
                    isBottomSheetShown = true
                }
            }
        }
    }

    // Categories are loaded only when the session number is the account's main number
    private fun checkIsMainPhoneNumber() {
        // Token decoding and the comparison run on Dispatchers.Default. A null decode result gives
        // a null main number, which equals the session number only when that is also null.
        viewModelScope.launchSafe(context = Dispatchers.Default) {
            val tokenInfo = tokenDecoder.decodeAccessToken(userCredentialsRepository.getAccessToken())
            if (tokenInfo?.mainMsisdn == userSessionRepository.getMsisdnNumber()) {
                getCategories()
            } else {
                setSecondaryNumberErrorState()
            }
        }
    }

    private fun getCategories() {
        // Loading is set with copy, so categories already shown stay in state while six shimmer
        // rows are displayed.
        setState(
            uiState.value.copy(
                lceState = LCEState.Loading,
                shimmerList = getShimmerList()
            )
        )
        // On failure the whole state is replaced by a fresh one holding only the error, which
        // drops the categories and resets every other field, isSecondAccountError included, to its
        // default.
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
            onError = { throwable ->
                setState(PushCategoriesUiState(lceState = LCEState.Error(throwable)))
            }
        ) {
            val pushCategoriesNetworkModel = pushCategoryRepository.getPushCategories()
            // A missing total unread count is stored as 0.
            pushNotificationDataRepository.setUnreadPushNotificationCount(
                pushCategoriesNetworkModel.totalUnreadCount ?: 0
            )
            // Slugs are stored as the list's toString form; for example, slugs a and b become the
            // single string "[a, b]". Sender names below are stored the same way.
            pushNotificationDataRepository.setPushNotificationsSlug(
                pushCategoriesNetworkModel.categories.map { it.slug }.toString()
            )
            pushNotificationDataRepository.setPushNotificationsSenderName(
                pushCategoriesNetworkModel.categories.map { it.senderName }.toString()
            )
            if (pushCategoriesNetworkModel.categories.isNotEmpty()) {
                // The content state is built from defaults rather than copied, so fields not set
                // here return to their defaults and the shimmer list is cleared.
                setState(
                    PushCategoriesUiState(
                        categories = immutableListOf(pushCategoriesNetworkModel.categories),
                        lceState = LCEState.Content,
                        shimmerList = immutableListOf()
                    )
                )
            } else setEmptyState()
        }
    }

    private fun onCategoryItemClicked(action: PushCategoriesAction.OnCategoryItemClicked) {
        // Null fields from the action are sent to analytics as an empty string, or 0 for the
        // unread count.
        pushNotificationAnalytics.onPushNotificationCategoryClicked(
            categoryInfoId = action.categoryInfoId.orEmpty(),
            senderName = action.senderName.orEmpty(),
            slug = action.slug.orEmpty(),
            unreadCount = action.unreadCount ?: 0
        )
        setEffectSafely(
            effect = PushCategoriesEffect.OpenCategoryItemScreen(action.category)
        )
    }

    private fun onDeleteCategory(
        categoryId: String,
        categoryInfoId: String,
        categoryName: String
    ) {
        // A failure in the delete call or in the steps after it shows the delete-failed snackbar
        // through setActionError.
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
            onError = {
                setActionError(
                    isDelete = true,
                    isMute = false
                )
            }
        ) {
            pushCategoryRepository.deleteCategory(PushNotificationParams(categoryId))
            pushNotificationAnalytics.onMessageCategoryAction(
                categoryInfoId = categoryInfoId,
                categoryName = categoryName
            )
            // Ids are compared as strings, so a category whose id is 42 is removed when categoryId
            // is "42". The list is read from state after the network call returns.
            val updateCategories = uiState.value.categories.filter {
                it.id.toString() != categoryId
            }
            // When the last category is removed, the empty status replaces the list and no success
            // snackbar is shown.
            if (updateCategories.isEmpty()) {
                setEmptyState()
            } else {
                setState(
                    uiState.value.copy(
                        categories = immutableListOf(updateCategories)
                    )
                )
                setEffect(
                    PushCategoriesEffect.ShowSnackbar(
                        message = ResourceText.Res(R.string.push_notification_categories_delete_success),
                        snackbarType = SnackbarType.Success
                    )
                )
            }
        }
    }

    private fun onMuteCategory(
        categoryId: String,
        categoryInfoId: String,
        categoryName: String,
        isMute: Boolean
    ) {
        // A null isMute in the action is passed here as false and so takes the unmute branch.
        // Muting only opens the mute page; the actual mute and its duration come back later as a
        // MuteCategoryResult.
        if (isMute) {
            setEffectSafely(
                effect = PushCategoriesEffect.OpenMuteCategoryPage(
                    categoryId,
                    categoryInfoId,
                    categoryName
                )
            )
        } else {
            viewModelScope.launchSafe(
                context = Dispatchers.Default,
                onError = {
                    setEffect(
                        PushCategoriesEffect.ShowSnackbar(
                            message = ResourceText.Res(R.string.push_notifications_mute_error),
                            snackbarType = SnackbarType.Error
                        )
                    )
                }
            ) {
                // Unmuting happens directly here, with a mute-error snackbar from onError if it
                // fails.
                pushCategoryRepository.muteCategory(PushNotificationParams(categoryId, onMute = false))
                pushNotificationAnalytics.onMessageCategoryAction(
                    isMute = false,
                    categoryInfoId = categoryInfoId,
                    categoryName = categoryName
                )
                // Only the matching category gets onMute set to false; the others pass through
                // unchanged, and nothing is reloaded from the server.
                val updateCategories = uiState.value.categories.map {
                    if (it.id.toString() == categoryId) {
                        it.copy(onMute = false)
                    } else it
                }
                setState(uiState.value.copy(categories = immutableListOf(updateCategories)))
                setEffect(
                    PushCategoriesEffect.ShowSnackbar(
                        message = ResourceText.Res(R.string.push_notifications_notifications_enabled),
                        snackbarType = SnackbarType.Success
                    )
                )
            }
        }
    }

    private fun setEmptyState() {
        // Only lceState changes, to a status view with the empty-screen title, description and
        // bell image.
        setState(
            uiState.value.copy(lceState = LCEState.Status(
                title = ResourceText.Res(R.string.push_notification_categories_empty_screen_title),
                description = ResourceText.Res(R.string.push_notification_categories_empty_screen_description),
                image = ResourceImage.Res(R.drawable.ic_bell_categories)
            ))
        )
    }

    /**
     * Only the isSecondAccountError flag is set; categories are never requested for a secondary
     * number.
     */
    private fun setSecondaryNumberErrorState() {
        setState(
            uiState.value.copy(
                isSecondAccountError = true
            )
        )
    }

    /**
     * The first true flag picks the message. For example, isDelete = true gives the delete-failed
     * text whatever isMute is, and both false gives the unmute-failed text.
     */
    private suspend fun setActionError(isDelete: Boolean, isMute: Boolean) {
        setEffect(
            PushCategoriesEffect.ShowSnackbar(
                message = when {
                    isDelete -> ResourceText.Res(R.string.push_notification_categories_delete_failed)
                    isMute -> ResourceText.Res(R.string.push_notification_categories_mute_failed)
                    else -> ResourceText.Res(R.string.push_notification_categories_unmute_failed)
                },
                snackbarType = SnackbarType.Error
            )
        )
    }

    private fun onCloseClicked() {
        setEffectSafely(
            effect = PushCategoriesEffect.CloseCategoriesScreen
        )
    }

    private fun onEnablePushBottomSheetWidget() {
        setEffectSafely(
            effect = PushCategoriesEffect.OpenEnablePushBottomSheetWidget
        )
    }

    private fun showSnackBarForMutingCategories(result: MuteCategoryResult) {
        // The reload is started before the result is checked, so the list refreshes whether the
        // mute succeeded or failed, and the snackbar is emitted without waiting for the reload.
        getCategories()
        if (!result.isSuccess) {
            val text = ResourceText.Res(R.string.push_notification_categories_mute_failed)
            setEffectSafely(
                effect = PushCategoriesEffect.ShowSnackbar(
                    message = text,
                    snackbarType = SnackbarType.Error
                )
            )
        } else {
            pushNotificationAnalytics.onMessageCategoryAction(
                isMute = true,
                duration = result.duration,
                categoryInfoId = result.categoryInfoId,
                categoryName = result.categoryName
            )
            // With no else branch, this when must cover every MuteNotificationDuration value, so
            // adding a duration requires a new message branch here.
            val text = when (result.duration) {
                MuteNotificationDuration.DAY -> {
                    ResourceText.Res(R.string.push_notifications_notifications_muted_for_one_day)
                }
                MuteNotificationDuration.WEEK -> {
                    ResourceText.Res(R.string.push_notifications_notifications_muted_for_one_week)
                }
                MuteNotificationDuration.MONTH -> {
                    ResourceText.Res(R.string.push_notifications_notifications_muted_for_one_month)
                }
            }
            setEffectSafely(
                effect = PushCategoriesEffect.ShowSnackbar(
                    message = text,
                    snackbarType = SnackbarType.Success
                )
            )
        }
    }

    /**
     * Six placeholder rows of 90 dp each are shown during loading; getCategories and the content
     * state set the list, while other updates keep it through copy.
     */
    private fun getShimmerList(): ImmutableList<Dp> = immutableListOf(
        90.dp,
        90.dp,
        90.dp,
        90.dp,
        90.dp,
        90.dp
    )
}
