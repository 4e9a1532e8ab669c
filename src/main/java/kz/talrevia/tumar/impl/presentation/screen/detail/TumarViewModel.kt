/*
 * Drives a service detail screen: it loads service details and banner statistics as soon as it is
 * created, and turns each user action into state updates, repository calls, analytics events and
 * one-off effects such as navigation, snackbars and bottom sheets. Incoming TumarAction values are
 * dispatched from action inside a coroutine, and several handlers start further coroutines of
 * their own. Besides uiState, two pieces of state are kept: the last statistics banner, cached by
 * loadPage for the statistics page, and a flag that limits the notification alert. Connect and
 * disconnect both end by sending OnRefreshPage back through action, so the page is reloaded from
 * the repository afterwards.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail

import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kz.talrevia.tumar.api.domain.model.TumarBanner
import kz.talrevia.tumar.api.domain.repository.ExternalTumarBannerRepository
import kz.talrevia.tumar.api.presentation.mapper.TumarStatisticsToStatisticsDvoMapper
import kz.talrevia.tumar.api.presentation.navigation.TumarStatisticBannerLauncher
import kz.talrevia.tumar.impl.R
import kz.talrevia.tumar.impl.domain.exception.TumarDetailsApiErrorException
import kz.talrevia.tumar.impl.domain.exception.TumarNotPluggedApiErrorException
import kz.talrevia.tumar.impl.domain.model.ServiceStatus
import kz.talrevia.tumar.impl.domain.model.TumarSecureDetails
import kz.talrevia.tumar.impl.domain.repository.TumarMainRepository
import kz.talrevia.tumar.impl.presentation.analytics.TumarAnalytics
import kz.talrevia.tumar.impl.presentation.mapper.TumarCategoryToSubcategoryDvoMapper
import kz.talrevia.tumar.impl.presentation.model.TumarStatisticsBannerDvo
import kz.talrevia.tumar.impl.presentation.screen.behavior.ReplenishBottomSheetBehavior
import kz.talrevia.tumar.impl.presentation.screen.behavior.TumarReplenishmentBottomSheetResult
import kz.talrevia.tumar.impl.presentation.screen.detail.category.TumarSubcategoryLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.getLCEStateStatus
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

/**
 * dispatcherDefault defaults to Dispatchers.Default and is passed only to the category switch
 * coroutine in onSwitchedClicked; every other coroutine uses the launchSafe default.
 */
internal class TumarViewModel(
	private val mainRepository: TumarMainRepository,
	internal val tumarAnalytics: TumarAnalytics,
	private val tumarStatisticsToStatisticsDvoMapper: TumarStatisticsToStatisticsDvoMapper,
	private val dispatcherDefault: CoroutineContext = Dispatchers.Default,
	private val categoryToSubcategoryMapper: TumarCategoryToSubcategoryDvoMapper,
	private val externalTumarBannerRepository: ExternalTumarBannerRepository
) : ReplyViewModel<TumarAction, TumarUiState, TumarEffect>(
	initialUiState = TumarUiState(),
) {

	private var isBottomSheetShown = false
	/**
	 * Empty until the first load that finds the service active; loads of an inactive service leave
	 * the previous value in place.
	 */
	private val statistic: AtomicReference<TumarStatisticsBannerDvo> = AtomicReference()

	/**
	 * Only this initial load has refreshing set to false, so it is the only load that reports a
	 * page-open analytics event.
	 */
	init {
		loadPage(
			loading = true,
			refreshing = false
		)
	}

	override fun action(action: TumarAction) {
		viewModelScope.launchSafe {
			when (action) {
				is TumarAction.OnBackPressed -> onBackPressed()
				is TumarAction.OnRefreshPage -> loadPage(
					loading = true,
					refreshing = true
				)

				is TumarAction.OnInfoIconClicked -> onStatisticIconClicked()

				is TumarAction.OnFaqIconClicked -> {
					tumarAnalytics.onFaqIconClicked()
					setEffectSafely(TumarEffect.OpenFaqPage)
				}

				is TumarAction.OnButtonClick -> onButtonClick(action.info)

				is TumarAction.OnSwitchedClicked -> onSwitchedClicked(action.categoryItem)

				is TumarAction.OnCategorySetupClicked -> onCategorySetupClicked(action.categoryId)

				is TumarAction.OnSubcategoryUpdate -> updateCategoryState(
					action.subcategoryId,
					action.enabled
				)

				is TumarAction.OnSystemNotificationAlertOpened -> onEnablePushBottomSheetWidget()

				is TumarAction.OnBlackListWidgetClicked -> {
					tumarAnalytics.onBlacklistWidgetClicked()
					setEffectSafely(TumarEffect.OpenBlackListPage)
				}

				is TumarAction.OnErrorWidgetActionClick -> handleErrorWidgetButtonClick(action.throwable)

				is TumarAction.OnInterceptionNavigationResult -> interceptNavigationResult(action.result)
			}
		}
	}

	/**
	 * openRefillBalanceBottomSheet keys its sheet with the simple name of this same result type,
	 * so a matching result moves the user on to the refill page; any other result is ignored.
	 */
	internal fun interceptNavigationResult(navigationResult: Any?) {
		if (navigationResult is TumarReplenishmentBottomSheetResult) {
			setEffectSafely(TumarEffect.OpenRefillBalancePage)
		}
	}

	internal fun onButtonClick(bottomSheetInfo: TumarSecureDetails.BalanceReplenishment?) {
		// The choice rests on the action button code in the current state, not on the click
		// payload. A null button or an unknown code does nothing, and "noBalance" with null info
		// also does nothing.
		when (uiState.value.actionButton?.code) {
			"disconnection" -> suspendSubscription()
			"connection" -> activateSubscription()
			"noBalance" -> bottomSheetInfo?.let { openRefillBalanceBottomSheet(it) }
		}
	}

	internal suspend fun onBackPressed() {
		setEffect(TumarEffect.BackToPreviousPage)
	}

	/**
	 * A details API error goes back, because handleFailedState renders that error as a status with
	 * its own single button; any other error retries as a refresh.
	 */
	internal fun handleErrorWidgetButtonClick(throwable: Throwable?) {
		viewModelScope.launchSafe {
			when (throwable) {
				is TumarDetailsApiErrorException -> setEffect(TumarEffect.BackToPreviousPage)
				else -> loadPage(loading = true, refreshing = true)
			}
		}
	}

	/**
	 * The first case fills the status from the exception's text fields, using empty text for
	 * missing ones. The not-plugged case keeps the content and only shows an error snackbar. Every
	 * other error clears the header fields and the subscription flags.
	 */
	internal fun handleFailedState(throwable: Throwable) =
		when (throwable) {
			is TumarDetailsApiErrorException -> setState {
				copy(
					loading = false,
					refreshing = false,
					status = LCEState.Status(
						title = ResourceText.String(value = throwable.message.orEmpty()
						),
						description = ResourceText.String(value = throwable.subtitle.orEmpty()
						),
						image = ResourceImage.Url(url = throwable.icon.orEmpty()
						),
						buttons = immutableListOf(
							LCEState.Status.Button(
								text = ResourceText.String(value = throwable.actionText.orEmpty()
								),
							)
						)
					),
					throwable = throwable,
				)
			}

			is TumarNotPluggedApiErrorException -> setState {
				copy(
					loading = false,
					refreshing = false,
					lceState = LCEState.Content,
				)
			}.also {
				showSnackbarInfo(ResourceText.String(throwable.message.orEmpty()), SnackbarType.Error)
			}

			else -> setState {
				copy(
					status = throwable.getLCEStateStatus(),
					throwable = throwable,
					connectionStatus = String.empty,
					title = String.empty,
					banner = String.empty,
					serviceType = ServiceStatus.ServiceStatusType.UNKNOWN,
					onSuspendSubscription = null,
					isBlockingProgressVisible = false,
					loading = false,
					refreshing = false,
				)
			}
		}

	/**
	 * The loading flag is applied to state as given. The refreshing flag also controls whether
	 * page-open analytics fire, on both success and failure.
	 */
	internal fun loadPage(loading: Boolean, refreshing: Boolean) {
		viewModelScope.launchSafe(
			onError = { throwable ->
				if (!refreshing) {
					tumarAnalytics.onTumarPageOpen(
						isSuccess = false,
						isActive = null
					)
				}
				handleFailedState(throwable)
			}
		) {
			setState {
				copy(
					loading = loading,
					refreshing = refreshing,
					status = null,
					throwable = null,
					lceState = LCEState.Loading,
				)
			}

			// The two fetches run one after the other, and a failure in either goes to onError, so
			// a failing banner fails the whole page even when the details loaded.
			val details = mainRepository.getDetails()
			val statistics = externalTumarBannerRepository.getBanner().statistics

			if (!refreshing) {
				tumarAnalytics.onTumarPageOpen(
					isSuccess = true,
					isActive = details.isTumarActive
				)
			}

			// For an inactive service only the connecting status is shown; the previous details
			// fields and tumarBanner stay in state unchanged.
			if (details.isTumarActive) {
				statisticsBanner(statistics)
				setState {
					copy(
						replenishment = details.balanceReplenishment,
						tumarBlacklist = details.blacklist,
						connectionStatus = details.serviceStatus?.text.orEmpty(),
						description = details.description,
						title = details.title,
						actionButton = details.actionButton,
						onSuspendSubscription = details.serviceStatus?.type == ServiceStatus.ServiceStatusType.ENABLED,
						categoryItems = ImmutableList(details.categories.map { setCategories(it) }),
						serviceType = details.serviceStatus?.type
							?: ServiceStatus.ServiceStatusType.UNKNOWN,
						banner = details.banner,
						status = null,
						throwable = null,
						lceState = LCEState.Content,
						loading = false,
						refreshing = false,
					)
				}
			} else {
				tumarConnectingStatus()
			}
		}
	}

	/**
	 * Stores the banner both in the atomic reference, which onStatisticIconClicked reads, and in
	 * uiState for rendering.
	 */
	private fun statisticsBanner(statistics: TumarBanner.Statistics) {
		val statisticValue = TumarStatisticsBannerDvo(
			banner = statistics
		)
		statistic.set(statisticValue)
		setState {
			copy(tumarBanner = statisticValue)
		}
	}

	/**
	 * The refresh button on this status is expected to lead back to OnRefreshPage; a status with
	 * no attached throwable falls into the else branch of handleErrorWidgetButtonClick.
	 */
	private fun tumarConnectingStatus() = setState {
		copy(
			loading = false,
			refreshing = false,
			lceState = LCEState.Status(
				title = ResourceText.Res(R.string.service_connection),
				description = ResourceText.Res(R.string.service_connect_refresh),
				image = ResourceImage.Res(R.drawable.watch_later),
				buttons = immutableListOf(
					LCEState.Status.Button(
						text = ResourceText.Res(R.string.refresh),
					)
				)
			),
		)
	}

	internal fun onStatisticIconClicked() {
		tumarAnalytics.onStatisticIconClicked()
		// If no active load has succeeded yet, the launcher receives a null statistic instead of
		// the page being skipped.
		val statistic = statistic.get()?.banner?.let {
			tumarStatisticsToStatisticsDvoMapper.map(it)
		}
		val launcher = TumarStatisticBannerLauncher(
			statistic = statistic,
		)

		setEffectSafely(TumarEffect.OpenStatisticPage(launcher))
	}

	/**
	 * A category counts as enabled when any subcategory is enabled. For example, subcategories
	 * [false, true, false] give true, while an empty list gives false.
	 */
	private fun setCategories(item: TumarSecureDetails.Category): TumarUiState.CategoryItem =
		TumarUiState.CategoryItem(
			id = item.id,
			title = item.title,
			description = item.description,
			enabled = item.subcategory.any { it.enabled },
			subcategories = ImmutableList(
				item.subcategory.map {
					TumarUiState.CategoryItem.SubcategoryItem(
						it.id,
						it.title,
						it.description,
						it.enabled
					)
				}
			)
		)

	internal fun onCategorySetupClicked(categoryId: Int) {
		// An unknown id does nothing, and no analytics event is sent either.
		val category = uiState.value.categoryItems.find { it.id == categoryId }
		category?.let { categoryItem ->
			val categoryData = categoryItem.subcategories.map {
				TumarSecureDetails.Category.Subcategory(
					id = it.id,
					title = it.title,
					description = it.description,
					enabled = it.enabled
				)
			}
			val convertedData = categoryToSubcategoryMapper.map(categoryData)
			val launcher = TumarSubcategoryLauncher(subcategory = convertedData)
			setEffectSafely(TumarEffect.OpenSubcategoryPage(launcher))

			tumarAnalytics.onCategorySettingButtonClicked(categoryItem.title)
		}
	}

	/**
	 * isButtonLoading is set before the coroutine starts, and both the error and success paths
	 * reset it.
	 */
	internal fun onSwitchedClicked(categoryItem: TumarUiState.CategoryItem) {
		setState {
			copy(isButtonLoading = true)
		}
		viewModelScope.launchSafe(
			onError = { throwable ->
				tumarAnalytics.onCategorySwitchStatus(false, categoryItem.id)
				setState {
					copy(
						isButtonLoading = false,
					)
				}
				showSnackbarInfo(ResourceText.String(throwable.message.orEmpty()), SnackbarType.Error)
			},
			context = dispatcherDefault
		) {
			tumarAnalytics.onCategorySwitchClicked(
				isEnabled = categoryItem.enabled,
				categoryId = categoryItem.id
			)
			// The whole category flips to the opposite of its aggregate state. For example, a
			// category with 1 of 3 subcategories on is enabled, so isChecked becomes false and all
			// 3 are switched off.
			val isChecked = !categoryItem.enabled
			val updatedSubcategories = categoryItem.subcategories.map {
				it.copy(enabled = isChecked)
			}
			// The repository call happens before any state change, so on failure the displayed
			// switches stay as they were.
			val result = mainRepository.switchCategory(
				updatedSubcategories.map { it.id }, isChecked
			)

			// The current uiState is read again after the call, so changes made to other
			// categories while the request ran are kept; only the matching category is replaced.
			val updatedItems = uiState.value.categoryItems.map { item ->
				when {
					item.id != categoryItem.id -> item
					else -> item.copy(
						enabled = isChecked,
						subcategories = ImmutableList(updatedSubcategories)
					)
				}
			}

			setState {
				copy(
					categoryItems = ImmutableList(updatedItems),
					isButtonLoading = false,
				)
			}

			// The snackbar shows the string returned by the repository.
			showSnackbarInfo(ResourceText.String(result), SnackbarType.Success)
			tumarAnalytics.onCategorySwitchStatus(true, categoryItem.id)
		}
	}

	/**
	 * Changes local state only, with no repository call. The id is matched across all categories,
	 * and each category's enabled flag is recomputed from its subcategories.
	 */
	internal fun updateCategoryState(subcategoryId: Int, enabled: Boolean) {
		val updatedItems = uiState.value.categoryItems.map { category ->
			val updateSubcategory = category.subcategories.map { subcategory ->
				when (subcategory.id) {
					subcategoryId -> subcategory.copy(enabled = enabled)
					else -> subcategory
				}
			}
			category.copy(
				enabled = updateSubcategory.any { it.enabled },
				subcategories = ImmutableList(updateSubcategory)
			)
		}
		setState {
			copy(
				categoryItems = ImmutableList(updatedItems)
			)
		}
	}

	private fun activateSubscription() {
		// onFinally clears the blocking progress on both success and failure. Errors go through
		// handleFailedState, the same path as a failed page load.
		viewModelScope.launchSafe(
			onError = { throwable ->
				tumarAnalytics.onClickConnectButton(false)
				handleFailedState(throwable)
			},
			onFinally = {
				setState {
					copy(
						isBlockingProgressVisible = false,
					)
				}
			}
		) {
			setState {
				copy(isBlockingProgressVisible = true)
			}
			val result = mainRepository.activateSubscription()
			tumarAnalytics.onClickConnectButton(true)
			// The refresh goes back through action, which launches it as a separate coroutine with
			// refreshing set to true, so no page-open analytics fire. The snackbar is sent right
			// away, without waiting for the reload.
			action(TumarAction.OnRefreshPage)
			showSnackbarInfo(ResourceText.String(result), SnackbarType.Success)
		}
	}

	/**
	 * Mirrors activateSubscription, but uses the suspend call and the disconnect analytics events.
	 */
	private fun suspendSubscription() {
		viewModelScope.launchSafe(
			onError = { throwable ->
				tumarAnalytics.onClickDisconnectButton(false)
				handleFailedState(throwable)
			},
			onFinally = {
				setState {
					copy(
						isBlockingProgressVisible = false,
					)
				}
			}
		) {
			setState {
				copy(isBlockingProgressVisible = true)
			}
			val result = mainRepository.suspendSubscription()
			tumarAnalytics.onClickDisconnectButton(true)
			action(TumarAction.OnRefreshPage)
			showSnackbarInfo(ResourceText.String(result), SnackbarType.Success)
		}
	}


	private fun openRefillBalanceBottomSheet(bottomSheetInfo: TumarSecureDetails.BalanceReplenishment) {
		setEffectSafely(
			TumarEffect.OpenBottomSheet(
				launcher = BottomSheetLauncher(
					behavior = ReplenishBottomSheetBehavior(
						titleText = bottomSheetInfo.title,
						subtitleText = bottomSheetInfo.subTitle,
						button = bottomSheetInfo.action.text,
						navigationFragmentKey = TumarReplenishmentBottomSheetResult::class.java.simpleName,
					)
				)
			)
		)
	}

	/**
	 * Every snackbar in this class goes through here as an effect.
	 */
	private fun showSnackbarInfo(text: ResourceText, snackbarType: SnackbarType) {
		setEffectSafely(TumarEffect.ShowSnackbar(text, snackbarType))
	}

	// The system notification alert is shown at most once per view model.
	internal fun onEnablePushBottomSheetWidget() {
		// The flag is set only after the effect has been sent.
		if (!isBottomSheetShown) {
			setEffectSafely(TumarEffect.OpenSystemNotificationAlertWidget)
			isBottomSheetShown = true
		}
	}

}

private const val NO_BALANCE_CODE = "noBalance"
private const val DISCONNECTION_CODE = "disconnection"
private const val CONNECTION_CODE = "connection"
