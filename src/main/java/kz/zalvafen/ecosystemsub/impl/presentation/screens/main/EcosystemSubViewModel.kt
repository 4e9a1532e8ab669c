/*
 * Drives the subscription screen. It loads one subscription by the launcher's id, trims quiz items
 * by a feature toggle, checks and caches the Yandex link, and publishes the mapped result as
 * EcosystemSubUiState. UI events arrive through action and go to handlers that either change state
 * with setState or emit one-off EcosystemSubEffect values for navigation, sheets and snackbars.
 * Connecting a subscription calls the repository, then polls its status and reloads once it
 * reports connected; disconnecting shows the returned message and reloads. The flags isRefreshing,
 * isButtonLoading and isPullingActive are raised before a request. A successful fetchEcosystemSub
 * clears the first two, and the button and polling flags are also reset by their error and finally
 * handlers.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kz.zalvafen.auth.api.domain.model.YandexAuthServiceResult
import kz.zalvafen.auth.api.domain.repository.YandexAuthRepository
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.ErrorState
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.usecase.user.UpdateToMainPhoneUseCase
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher
import kz.zalvafen.ecosystemsub.impl.R
import kz.zalvafen.ecosystemsub.impl.domain.model.ReplenishBalanceData
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription
import kz.zalvafen.ecosystemsub.impl.domain.model.SubscriptionStatus
import kz.zalvafen.ecosystemsub.impl.domain.model.YandexConnection
import kz.zalvafen.ecosystemsub.impl.domain.repository.EcosystemSubRepository
import kz.zalvafen.ecosystemsub.impl.presentation.analytics.EcosystemSubAnalytics
import kz.zalvafen.ecosystemsub.impl.presentation.mapper.BottomSheetDvoMapper
import kz.zalvafen.ecosystemsub.impl.presentation.mapper.EcosystemSubDvoMapper
import kz.zalvafen.ecosystemsub.impl.presentation.mapper.SectionDvoMapper
import kz.zalvafen.ecosystemsub.impl.presentation.model.ButtonDvo
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo
import kz.zalvafen.ecosystemsub.impl.presentation.navigation.EcosystemSubNavigationResult
import kz.zalvafen.ecosystemsub.impl.presentation.navigation.UnplugSubscriptionNavigationResult
import kz.zalvafen.ecosystemsub.impl.presentation.navigation.YandexConnectedNavigationResult
import kz.zalvafen.ecosystemsub.impl.presentation.screens.bottomsheet.EcosystemSubBottomSheetBehavior
import kz.zalvafen.ecosystemsub.impl.presentation.screens.connection.YandexConnectionLauncher
import kz.zalvafen.ecosystemsub.impl.presentation.screens.service.details.SubServiceDetailsLauncher
import kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info.SubServiceInfoLauncher
import kz.zalvafen.ecosystemsub.impl.presentation.screens.settings.SubscriptionSettingsLauncher
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.mfs.trust.payment.api.domain.repository.ExternalTrustPaymentRepository

private const val SWITCH_MAIN_NUMBER = "switchMainNumber"
private const val SHOW_SETTING = "showSettings"

const val CONNECTED = "connected"
private const val DISCONNECTED = "disconnected"

const val CONNECT = "connect"
private const val DISCONNECT = "disconnect"

private const val QUIZ_SECTION_ITEM_CODE = "quiz"
private const val SECTION_SERVICES_TYPE = "subscription_services"

private const val TELE2_QUIZ_FEATURE_TOGGLE = "tele2_scr_vas_life_quiz"
private const val TALREVIA_QUIZ_FEATURE_TOGGLE = "talrevia_scr_vas_life_quiz"

private const val ACTION_BACK = "back"
private const val STATUS_BUTTON_ACTION = "statusButtonAction"

private const val LOYALTY_CODE = "loyalty"

/**
 * uiState, setState, setEffect and the action contract come from the DefaultScreenController
 * delegate, which starts from a default EcosystemSubUiState. launcher supplies the subscription id
 * for every fetch and the activateYandex flag used after the Yandex check.
 */
internal class EcosystemSubViewModel(
    private val launcher: EcosystemSubLauncher,
    internal val ecosystemSubRepository: EcosystemSubRepository,
    private val ecosystemSubDvoMapper: EcosystemSubDvoMapper,
    private val sectionDvoMapper: SectionDvoMapper,
    private val updateToMainPhoneUseCase: UpdateToMainPhoneUseCase,
    private val multiUsersRepository: MultiUsersRepository,
    private val yandexAuthRepository: YandexAuthRepository,
    internal val ecosystemSubAnalytics: EcosystemSubAnalytics,
    private val bottomSheetDvoMapper: BottomSheetDvoMapper,
    private val trustPaymentRepository: ExternalTrustPaymentRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val operatorType: OperatorType,
) : ViewModel(),
    ScreenController<EcosystemSubAction, EcosystemSubUiState, EcosystemSubEffect>
    by DefaultScreenController(
        initialState = EcosystemSubUiState(),
    ) {

    /**
     * Loading starts as soon as the view model is created, so the first state the screen sees is
     * the default LCEState.Loading and no action is needed to trigger it.
     */
    init {
        loadData()
    }

    /**
     * Dispatches every screen event. Feature items and section items share the same click
     * handling, and closing the screen goes straight to a CloseScreen effect.
     */
    override fun action(action: EcosystemSubAction) {
        when (action) {
            is EcosystemSubAction.OnRefreshEcosystemSubPulled -> refreshEcosystemSub()
            is EcosystemSubAction.OnSectionItemClicked -> onSectionItemClicked(item = action.item)
            is EcosystemSubAction.OnButtonClicked -> onButtonClicked(button = action.button)
            is EcosystemSubAction.OnStatusActionClicked -> onStatusActionClicked(action = action.action)
            is EcosystemSubAction.OnCloseScreen -> setEffectSafely(effect = EcosystemSubEffect.CloseScreen)
            is EcosystemSubAction.OnNavigationResultReceived -> onNavigationResultReceived(result = action.result)
            is EcosystemSubAction.OnFeatureItemClicked -> onSectionItemClicked(item = action.item)
            is EcosystemSubAction.OnReceiveYandexAuthResult -> handleYandexAuthResult(result = action.result)
        }
    }

    /**
     * Full load: shows the loading placeholder, fetches, then logs the screen view. The analytics
     * call reads the state after fetchEcosystemSub, so isDisconnected reflects the freshly loaded
     * subscription rather than the empty default.
     */
    private fun loadData() = viewModelScope.launchSafe(
        onError = ::handleError,
    ) {
        setState(uiState.value.copy(lceState = LCEState.Loading))
        fetchEcosystemSub()
        ecosystemSubAnalytics.onEcosystemSubViewed(
            isDisconnected = uiState.value.subscription.connectionState == Subscription.ConnectionState.DISCONNECTED,
        )
    }

    /**
     * Pull-to-refresh keeps the current content visible and only raises isRefreshing, which a
     * successful fetch resets to false; a failure switches the screen to the error state.
     */
    private fun refreshEcosystemSub() = viewModelScope.launchSafe(
        onError = ::handleError,
    ) {
        setState(uiState.value.copy(isRefreshing = true))
        fetchEcosystemSub()
    }

    /**
     * Reload used after a subscription change. It raises isButtonLoading so onButtonClicked
     * ignores taps until fetchEcosystemSub clears the flag.
     */
    private fun reloadEcosystemSub() = viewModelScope.launchSafe(
        onError = ::handleError,
    ) {
        setState(uiState.value.copy(isButtonLoading = true))
        fetchEcosystemSub()
    }

    /**
     * Shared onError of the three fetch paths; the failure replaces the screen content with
     * LCEState.Error carrying the throwable.
     */
    private fun handleError(e: Throwable) {
        setState(uiState.value.copy(lceState = LCEState.Error(throwable = e)))
    }

    /**
     * Picks one destination by priority: a bottom sheet wins over a content code, which wins over
     * the item code. For example, an item with both a bottomSheet and contentCode "x" opens
     * service details, and one with neither and code "quiz" opens the quiz. Any other code does
     * nothing.
     */
    private fun onSectionItemClicked(item: SubscriptionDvo.Section.Item) {
        ecosystemSubAnalytics.serviceItemClicked(title = item.title)
        if (item.bottomSheet != null) {
            openServiceDetailsScreen(bottomSheet = item.bottomSheet)
        } else if (item.contentCode != null) {
            openServiceInfoScreen(code = item.contentCode)
        } else {
            when (item.code) {
                ECOSYSTEM_LOYALTY -> openLoyaltyScreen()
                ECOSYSTEM_QUIZ -> openQuizScreen()
            }
        }
    }

    /**
     * Shared fetch for load, refresh and reload. The quiz filter runs before mapping. The Yandex
     * check is awaited before the state is built, so a link it caches through setYandexLinked is
     * already counted in isYandexServiceConnected. Success sets Content and clears both
     * isRefreshing and isButtonLoading.
     */
    private suspend fun fetchEcosystemSub() {
        val subscription = removeQuizSectionIfNeeded(
            subscription = ecosystemSubRepository.getSubscription(
                id = launcher.subscriptionId,
            ),
        )
        checkYandexConnectionStatus(subscription.connectionState)
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                isRefreshing = false,
                isButtonLoading = false,
                subscription = ecosystemSubDvoMapper.map(subscription),
                isYandexServiceConnected = yandexAuthRepository.getYandexAuthToken().isNotBlank() ||
                    ecosystemSubRepository.isYandexLinked(),
                sections = immutableListOf(sectionDvoMapper.map(subscription.sections)),
            ),
        )
    }

    /**
     * Runs in its own viewModelScope coroutine but is joined, so the caller suspends until it
     * finishes. The server is asked only when no link is cached and the subscription is CONNECTED
     * or NOT_PAID; for example, a DISCONNECTED subscription never triggers the request.
     */
    private suspend fun checkYandexConnectionStatus(
        connectionState: Subscription.ConnectionState,
    ) = viewModelScope.launchSafe {
        if (ecosystemSubRepository.isYandexLinked()) return@launchSafe
        if (
            connectionState != Subscription.ConnectionState.CONNECTED &&
            connectionState != Subscription.ConnectionState.NOT_PAID
        ) return@launchSafe
        val yandexConnection = ecosystemSubRepository.getYandexConnectionStatus()
        when (yandexConnection.status) {
            // A server-side link is cached locally, so later fetches return early at the
            // isYandexLinked check.
            YandexConnection.Status.LINKED -> {
                ecosystemSubRepository.setYandexLinked(true)
                return@launchSafe
            }

            YandexConnection.Status.UNDEFINED -> {
                // do nothing
            }

            // Not linked on the server, so the locally stored token decides whether the user still
            // has to connect.
            YandexConnection.Status.NOT_LINKED -> {
                checkYandexAuthToken(yandexConnection)
            }
        }
    }.join()

    /**
     * A non-blank stored token counts as a link: the status is reported as LINKED and cached, and
     * no screen is shown. A blank token opens the connection flow with both mapped sheets. When
     * the launcher's activateYandex is set, the authorization effect follows right after.
     */
    private suspend fun checkYandexAuthToken(
        yandexConnection: YandexConnection,
    ) {
        val token = yandexAuthRepository.getYandexAuthToken()
        if (token.isBlank()) {
            setEffect(
                effect = EcosystemSubEffect.OpenYandexConnectionScreen(
                    launcher = YandexConnectionLauncher(
                        infoBottomSheet = bottomSheetDvoMapper.map(yandexConnection.infoBottomSheet),
                        successBottomSheet = bottomSheetDvoMapper.map(yandexConnection.successBottomSheet),
                    ),
                ),
            )
        } else {
            ecosystemSubRepository.setYandexConnectionStatus(YandexConnection.Status.LINKED)
            ecosystemSubRepository.setYandexLinked(true)
            return
        }
        if (launcher.activateYandex.not()) return
        setEffect(
            effect = EcosystemSubEffect.AuthorizeYandexAccount,
        )
    }

    /**
     * Taps are dropped while a button request or reload is in flight, so a second tap cannot send
     * another connect request. Only "connect" and "showSettings" are handled; any other action is
     * ignored.
     */
    private fun onButtonClicked(button: ButtonDvo) {
        if (uiState.value.isButtonLoading) return
        when (button.action) {
            "connect" -> plugSubscription()
            "showSettings" -> {
                ecosystemSubAnalytics.manageSubscriptionClicked()
                val subscription = uiState.value.subscription
                // The settings screen receives the current connection state, next write-off and
                // current price; a missing write-off or price becomes an empty string.
                setEffectSafely(
                    effect = EcosystemSubEffect.OpenSubscriptionSettingsScreen(
                        launcher = SubscriptionSettingsLauncher(
                            connectionState = subscription.connectionState.value,
                            nextWriteOff = subscription.nextWriteOff.orEmpty(),
                            currentPrice = subscription.price?.current.orEmpty(),
                        ),
                    ),
                )
            }
        }
    }

    /**
     * "back" closes the screen. Every other action, including "statusButtonAction" from the
     * polling error status, restarts the full load with the loading placeholder.
     */
    private fun onStatusActionClicked(action: String) {
        when (action) {
            "back" -> setEffectSafely(effect = EcosystemSubEffect.CloseScreen)
            else -> loadData()
        }
    }

    /**
     * On failure, an ApiError whose errorState is a BottomSheet opens a sheet; anything else shows
     * an error snackbar with the message, empty if null. Either way the failure is logged and the
     * button spinner cleared. On success isButtonLoading stays true while status polling runs,
     * until the reload after CONNECTED clears it.
     */
    private fun plugSubscription() = viewModelScope.launchSafe(
        onError = {
            val errorState = (it as? ApiError)?.errorState
            if (it is ApiError && errorState is ErrorState.BottomSheet) {
                openBottomSheetScreen(state = errorState)
            } else {
                onShowFailureMessage(message = it.message.orEmpty())
            }
            ecosystemSubAnalytics.plugSubscriptionClicked(isSuccess = false)
            setState(uiState.value.copy(isButtonLoading = false))
        },
    ) {
        setState(uiState.value.copy(isButtonLoading = true))
        // The id is taken from the mapped subscription in the state, not from the launcher.
        ecosystemSubRepository.plugSubscription(subscriptionId = uiState.value.subscription.id)
        ecosystemSubAnalytics.plugSubscriptionClicked(isSuccess = true)
        checkSubscriptionStatus()
    }

    /**
     * On success, the message returned by the repository is shown as a success snackbar and the
     * screen reloads with the button spinner still on. On failure, an error snackbar is shown and
     * the spinner cleared.
     */
    private fun unplugSubscription() = viewModelScope.launchSafe(
        onError = {
            onShowFailureMessage(message = it.message.orEmpty())
            setState(uiState.value.copy(isButtonLoading = false))
            ecosystemSubAnalytics.unplugSubscriptionClicked(isSuccess = false)
        },
    ) {
        setState(uiState.value.copy(isButtonLoading = true))
        val message = ecosystemSubRepository.unplugSubscription(
            subscriptionId = uiState.value.subscription.id,
        )
        setEffectSafely(effect = EcosystemSubEffect.ShowSnackbarMessage(message, SnackbarType.Success))
        ecosystemSubAnalytics.unplugSubscriptionClicked(isSuccess = true)
        reloadEcosystemSub()
    }

    /**
     * Error sheets that carry wrappers go to the replenish-balance flow instead of a plain sheet.
     * Otherwise the first PRIMARY and first SECONDARY buttons fill the sheet. A missing primary
     * gives an empty label and action, while a missing secondary leaves both null. When any button
     * has the switch-main-number action, that error is also logged.
     */
    private fun openBottomSheetScreen(state: ErrorState.BottomSheet) {
        if (state.wrappers.isNullOrEmpty().not()) {
            openReplenishBalance(state = state)
        } else {
            val hasMainAccountError = state.buttons?.any {
                it.action == MAIN_ACCOUNT_ACTION
            } == true
            if (hasMainAccountError) {
                ecosystemSubAnalytics.mainAccountErrorVisible()
            }
            setEffectSafely(
                effect = EcosystemSubEffect.OpenBottomSheetScreen(
                    launcher = BottomSheetLauncher(
                        behavior = EcosystemSubBottomSheetBehavior(
                            titleText = state.title.orEmpty(),
                            subtitleText = state.subtitle.orEmpty(),
                            iconUrl = state.iconUrl,
                            primaryButtonLabel = state.buttons?.find { it.type == Button.Type.PRIMARY }?.title.orEmpty(),
                            primaryButtonAction = state.buttons?.find { it.type == Button.Type.PRIMARY }?.action.orEmpty(),
                            secondaryButtonLabel = state.buttons?.find { it.type == Button.Type.SECONDARY }?.title,
                            secondaryButtonAction = state.buttons?.find { it.type == Button.Type.SECONDARY }?.action,
                        ),
                    ),
                ),
            )
        }
    }

    /**
     * Raises the button spinner while the trust payment is fetched. A failure there is caught and
     * trustPayment becomes null, so the replenish screen still opens. The data is stored in the
     * repository before the navigation effect is emitted.
     */
    private fun openReplenishBalance(state: ErrorState.BottomSheet) {
        viewModelScope.launchSafe {
            setState(uiState.value.copy(isButtonLoading = true))
            val trustPayment = try {
                trustPaymentRepository.getPayment()
            } catch (e: Throwable) {
                null
            }
            ecosystemSubRepository.setReplenishBalanceData(
                data = ReplenishBalanceData(
                    title = state.title.orEmpty(),
                    subtitle = state.subtitle.orEmpty(),
                    wrappers = state.wrappers.orEmpty(),
                    buttons = state.buttons.orEmpty(),
                    trustPayment = trustPayment,
                ),
            )
            setEffect(effect = EcosystemSubEffect.OpenReplenishBalanceScreen)
            setState(uiState.value.copy(isButtonLoading = false))
        }
    }

    /**
     * Does nothing when the subscription has no bottomSheet. Buttons are matched by the raw type
     * strings "primary" and "secondary", and a blank image URL becomes a null icon.
     */
    private fun openUnplugSheetScreen() {
        val bottomSheet = uiState.value.subscription.bottomSheet ?: return
        setEffectSafely(
            effect = EcosystemSubEffect.OpenBottomSheetScreen(
                launcher = BottomSheetLauncher(
                    behavior = EcosystemSubBottomSheetBehavior(
                        titleText = bottomSheet.title,
                        subtitleText = bottomSheet.subtitle,
                        iconUrl = bottomSheet.imgUrl.ifBlank { null },
                        primaryButtonLabel = bottomSheet.buttons.find { it.type == "primary" }?.title.orEmpty(),
                        primaryButtonAction = bottomSheet.buttons.find { it.type == "primary" }?.action.orEmpty(),
                        secondaryButtonLabel = bottomSheet.buttons.find { it.type == "secondary" }?.title,
                        secondaryButtonAction = bottomSheet.buttons.find { it.type == "secondary" }?.action,
                    ),
                ),
            ),
        )
    }

    /**
     * Handles results from other screens: a sheet button action is dispatched, an unplug result
     * opens the subscription's own bottom sheet, and a finished Yandex connection refreshes the
     * Yandex flag. Unrecognised results are ignored.
     */
    private fun onNavigationResultReceived(result: Any) {
        when (result) {
            is EcosystemSubNavigationResult -> handleButtonClick(action = result.buttonAction)
            is UnplugSubscriptionNavigationResult -> openUnplugSheetScreen()
            is YandexConnectedNavigationResult -> fetchYandexConnectionState()
        }
    }

    /**
     * Only "connect", "disconnect" and the switch-main-number action lead anywhere. For example, a
     * sheet button with action "disconnect" ends in unplugSubscription.
     */
    private fun handleButtonClick(action: String) {
        when (action) {
            "connect" -> plugSubscription()
            "disconnect" -> unplugSubscription()
            MAIN_ACCOUNT_ACTION -> switchToMainNumber()
        }
    }

    private fun onShowFailureMessage(message: String) {
        setEffectSafely(
            effect = EcosystemSubEffect.ShowSnackbarMessage(
                message = message,
                type = SnackbarType.Error,
            ),
        )
    }

    /**
     * Switches the session to the main phone, clears the selected child account name, emits the
     * reload navigation result, then reloads this screen. The success analytics is logged after
     * those steps.
     */
    private fun switchToMainNumber() {
        viewModelScope.launchSafe {
            updateToMainPhoneUseCase.invoke()
            multiUsersRepository.setSelectedChildAccountName(String.empty)
            setEffect(effect = EcosystemSubEffect.OnSendNavigationReloadResult)
            loadData()
            ecosystemSubAnalytics.switchToMainAccountClicked(isSuccess = true)
        }
    }

    private fun openServiceDetailsScreen(bottomSheet: SubscriptionDvo.BottomSheet) {
        setEffectSafely(
            effect = EcosystemSubEffect.OpenServiceDetailsScreen(
                launcher = SubServiceDetailsLauncher(
                    title = bottomSheet.title,
                    imageUrl = bottomSheet.imgUrl,
                    description = bottomSheet.subtitle,
                    buttons = bottomSheet.buttons,
                ),
            ),
        )
    }

    /**
     * Maps states to the strings the info screen takes. UNKNOWN and DISCONNECTED give
     * "disconnected", and every other state, such as CONNECTED or NOT_PAID, gives "connected". The
     * Yandex flag maps false to "disconnected" and true to "connected".
     */
    private fun openServiceInfoScreen(code: String) {
        setEffectSafely(
            effect = EcosystemSubEffect.OpenServiceInfoScreen(
                launcher = SubServiceInfoLauncher(
                    contentCode = code,
                    connectionState = when (uiState.value.subscription.connectionState) {
                        Subscription.ConnectionState.UNKNOWN,
                        Subscription.ConnectionState.DISCONNECTED,
                        -> "disconnected"
                        else -> "connected"
                    },
                    yandexAccountState = when (uiState.value.isYandexServiceConnected) {
                        false -> "disconnected"
                        else -> "connected"
                    },
                ),
            ),
        )
    }

    private fun openQuizScreen() {
        setEffectSafely(effect = EcosystemSubEffect.OpenQuizScreen)
    }

    private fun openLoyaltyScreen() {
        setEffectSafely(effect = EcosystemSubEffect.OpenLoyaltyScreen)
    }

    /**
     * Recomputes only isYandexServiceConnected, with the same rule as fetchEcosystemSub: a
     * non-blank stored token or a cached link. It is internal so the process extension can call it
     * after a successful authorization.
     */
    internal fun fetchYandexConnectionState() = viewModelScope.launchSafe {
        setState(
            uiState.value.copy(
                isYandexServiceConnected = yandexAuthRepository.getYandexAuthToken().isNotBlank() ||
                    ecosystemSubRepository.isYandexLinked(),
            ),
        )
    }

    /**
     * Runs process in a coroutine because it suspends on repository calls.
     */
    private fun handleYandexAuthResult(result: YandexAuthServiceResult) =
        viewModelScope.launchSafe {
            process(result = result)
        }

    /**
     * Wraps polling: isPullingActive is raised before it starts and cleared in onFinally whatever
     * the outcome. A polling failure replaces the screen with an error status whose
     * "statusButtonAction" button leads back to a full load through onStatusActionClicked.
     */
    private fun checkSubscriptionStatus() = viewModelScope.launchSafe(
        onError = {
            setState(
                uiState.value.copy(
                    lceState = LCEState.Status(
                        title = ResourceText.Res(id = R.string.status_error_title),
                        description = ResourceText.Res(id = R.string.status_error_description),
                        image = ResourceImage.Res(id = R.drawable.ic_status_alert),
                        buttons = immutableListOf(
                            LCEState.Status.Button(
                                text = ResourceText.Res(id = R.string.status_error_button_title),
                                action = "statusButtonAction",
                            ),
                        ),
                    ),
                ),
            )
        },
        onFinally = { setState(uiState.value.copy(isPullingActive = false)) },
    ) {
        setState(uiState.value.copy(isPullingActive = true))
        startStatusPulling()
    }

    // Polls the subscription status, waiting retryAfter seconds between requests, while it is in progress
    private suspend fun startStatusPulling() {
        val subscriptionStatus = ecosystemSubRepository.getSubscriptionStatus(launcher.subscriptionId)
        // The wait happens before the status is inspected, so even a CONNECTED reply is acted on
        // only after retryAfter seconds. For example, retryAfter 3 with IN_PROGRESS waits 3 s,
        // then recurses into another request.
        delay(subscriptionStatus.retryAfter.toDuration(DurationUnit.SECONDS))
        when (subscriptionStatus.status) {
            SubscriptionStatus.IN_PROGRESS -> startStatusPulling()
            SubscriptionStatus.CONNECTED -> {
                // isPullingActive is cleared here before the reload, ahead of onFinally doing the
                // same.
                setState(uiState.value.copy(isPullingActive = false))
                reloadEcosystemSub()
            }
            // UNKNOWN ends polling without a reload; onFinally still clears isPullingActive.
            SubscriptionStatus.UNKNOWN -> {
                // do nothing
            }
        }
    }

    /**
     * The toggle key depends on the operator. When the toggle is off, items coded "quiz" are
     * removed only from sections of type "subscription_services"; quiz items in other sections and
     * all other items stay. When it is on, the subscription is returned untouched.
     */
    private suspend fun removeQuizSectionIfNeeded(
        subscription: Subscription,
    ): Subscription {
        val isQuizEnabled = featureToggleRepository.getFeatureToggleValue(
            key = when (operatorType) {
                OperatorType.Tele2 -> "tele2_scr_vas_life_quiz"
                OperatorType.Talrevia -> "talrevia_scr_vas_life_quiz"
            },
        )

        return if (isQuizEnabled) {
            subscription
        } else {
            subscription.copy(
                sections = subscription.sections.map {
                    if (it.type == "subscription_services") {
                        it.copy(
                            items = it.items.filterNot { item ->
                                item.code == ECOSYSTEM_QUIZ
                            },
                        )
                    } else {
                        it
                    }
                },
            )
        }
    }

    /**
     * MAIN_ACCOUNT_ACTION is matched both when spotting the main-account error in an error sheet
     * and when dispatching sheet button actions. The other two codes route section item clicks
     * that have neither a bottom sheet nor a content code.
     */
    private companion object {
        const val MAIN_ACCOUNT_ACTION = "switchMainNumber"

        const val ECOSYSTEM_QUIZ = "quiz"

        const val ECOSYSTEM_LOYALTY = "loyalty"
    }
}
