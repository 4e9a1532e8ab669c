/*
 * Drives the auto-refill main page: user actions arrive through action and either emit one-off
 * effects (navigation, snackbars) or reload the page from the repository. Loading starts at
 * construction and again after delete, save or payment results. getData and refresh both go
 * through fetchData, which writes either content or an error into the shared uiState. The selected
 * tab is kept across reloads, except that the first successful load may jump to the subscriptions
 * tab.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillMainPage
import kz.zalvafen.mfs.finance.impl.domain.repository.autorefill.AutoRefillRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.autorefill.AutoRefillAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.AutoRefillDeleteResult
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.AutoRefillSaveResult
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.AutoRefillSetupLauncher
import kz.zalvafen.refillbalance.api.presentation.model.PaymentResult

internal class AutoRefillMainPageViewModel(
   private val launcher: AutoRefillMainPageLauncher,
   private val autoRefillRepository: AutoRefillRepository,
   private val autoRefillAnalytics: AutoRefillAnalytics,
) : ReplyViewModel<AutoRefillMainPageAction, AutoRefillMainPageUiState, AutoRefillMainPageEffect>(
   initialUiState = AutoRefillMainPageUiState(),
) {

   init {
      getData()
   }

   override fun action(action: AutoRefillMainPageAction) {
      when (action) {
         is AutoRefillMainPageAction.OnRefreshClicked -> getData()
         is AutoRefillMainPageAction.OnSwipeRefresh -> refresh()
         is AutoRefillMainPageAction.OnCreateClicked -> createAutoRefill()
         is AutoRefillMainPageAction.OnBackButtonClicked ->
            setEffectSafely(AutoRefillMainPageEffect.CloseScreen)
         is AutoRefillMainPageAction.OnTabSelected -> onTabSelected(action.index)
         is AutoRefillMainPageAction.OnTabClicked -> onTabClicked(action.index)
         is AutoRefillMainPageAction.OnOpenServices ->
            setEffectSafely(AutoRefillMainPageEffect.OpenServices)
         is AutoRefillMainPageAction.OnEmptyTabActionClicked -> onEmptyTabActionClicked(action.tabType)
         is AutoRefillMainPageAction.OnRefillItemClicked ->
            openSavedRefill(action.id, action.tabType, action.subscriptionId)
         is AutoRefillMainPageAction.OnInterceptionNavigationResult -> onResult(action.result)
      }
   }

   /**
    * Full reload: shows the Loading state and clears the toolbar flag before fetching; used for
    * retry and after navigation results.
    */
   private fun getData() {
      setState(uiState.value.copy(lceState = LCEState.Loading, isCustomToolbarText = false))
      fetchData()
   }

   /**
    * Swipe refresh keeps the current lceState and content on screen and only raises isRefreshing
    * until fetchData clears it.
    */
   private fun refresh() {
      setState(uiState.value.copy(isRefreshing = true))
      fetchData()
   }

   private fun fetchData() {
      // Failures go to onError, which switches to Error and clears isRefreshing so the indicator
      // stops; isCustomToolbarText becomes true only here. Analytics is logged only after the page
      // loads successfully.
      viewModelScope.launchSafe(
         onError = {
            setState(
               uiState.value.copy(
                  lceState = LCEState.Error(it),
                  isCustomToolbarText = true,
                  isRefreshing = false,
               )
            )
         },
         block = {
            val page = autoRefillRepository.getAutoRefillMainPage()
            autoRefillAnalytics.onOpenExistentAutoRefillsList()
            setState(
               uiState.value.copy(
                  lceState = LCEState.Content,
                  refills = page,
                  isCustomToolbarText = false,
                  isRefreshing = false,
                  selectedTabIndex = resolveInitialTabIndex(page.tabs),
               )
            )
         }
      )
   }

   /**
    * Called while building the new state, before refills is replaced, so isFirstLoad still tells
    * whether any page loaded before. Example: with isServicesTab true and tabs [other,
    * subscriptions], the first load gives 1; a missing subscriptions tab or any later reload keeps
    * the current index.
    */
   private fun resolveInitialTabIndex(tabs: List<AutoRefillMainPage.Tab>): Int {
      return if (uiState.value.isFirstLoad && launcher.isServicesTab) {
         val servicesIndex = tabs.indexOfFirst { it.type == SUBSCRIPTIONS }
         servicesIndex.takeIf { it >= 0 } ?: uiState.value.selectedTabIndex
      } else {
         uiState.value.selectedTabIndex
      }
   }

   private fun onTabSelected(index: Int) {
      // Reselecting the current tab skips a redundant setState.
      if (index == uiState.value.selectedTabIndex) return
      setState(uiState.value.copy(selectedTabIndex = index))
   }

   private fun onTabClicked(index: Int) {
      // Analytics is sent only when the index maps to a loaded tab; the selection happens either
      // way.
      uiState.value.tabs.getOrNull(index)?.let { autoRefillAnalytics.onAutoRefillType(it.type) }
      onTabSelected(index)
   }

   /**
    * A payment result only reloads the page; results of other types are ignored.
    */
   private fun onResult(result: Any) {
      when (result) {
         is AutoRefillDeleteResult -> onReceiveAutoRefillDeleteResult()
         is AutoRefillSaveResult -> onReceiveAutoRefillSaveResult(result)
         is PaymentResult -> getData()
      }
   }

   private fun onReceiveAutoRefillDeleteResult() {
      getData()
      setEffectSafely(
         AutoRefillMainPageEffect.ShowSnackbar(
            ResourceText.Res(R.string.mfs_auto_refill_delete_success)
         ),
      )
   }

   /**
    * Unlike deletion, the snackbar text comes from the result's message, and the effect is sent
    * before the reload starts.
    */
   private fun onReceiveAutoRefillSaveResult(result: AutoRefillSaveResult) {
      setEffectSafely(
         AutoRefillMainPageEffect.ShowSnackbar(
            ResourceText.String(result.message)
         ),
      )
      getData()
   }

   /**
    * The subscriptions tab's empty-state action opens services; every other tab type starts
    * creating a new auto-refill.
    */
   private fun onEmptyTabActionClicked(tabType: String) {
      if (tabType == SUBSCRIPTIONS) {
         setEffectSafely(AutoRefillMainPageEffect.OpenServices)
      } else {
         createAutoRefill()
      }
   }

   private fun createAutoRefill() {
      autoRefillAnalytics.onCreateAutoRefillClick()
      setEffectSafely(
         AutoRefillMainPageEffect.OpenAutoRefillSetup(
            launcher = AutoRefillSetupLauncher(
               type = CREATE,
               id = null,
            )
         )
      )
   }

   /**
    * Subscription items open the services flow with their subscriptionId; any other tab opens
    * setup in edit mode for that id.
    */
   private fun openSavedRefill(id: String, tabType: String, subscriptionId: String?) {
      if (tabType == SUBSCRIPTIONS) {
         autoRefillAnalytics.onServiceItemClicked(id)
         setEffectSafely(
            AutoRefillMainPageEffect.OpenAutoRefillServices(
               launcher = AutoRefillSetupLauncher(
                  type = SUBSCRIPTIONS,
                  id = id,
                  subscriptionId = subscriptionId,
               )
            )
         )
         return
      }

      setEffectSafely(
         AutoRefillMainPageEffect.OpenAutoRefillSetup(
            launcher = AutoRefillSetupLauncher(
               type = EDIT,
               id = id,
            )
         )
      )
   }

}

/**
 * SUBSCRIPTIONS is compared against tab types and also passed as a launcher type.
 */
private const val SUBSCRIPTIONS = "subscriptions"
private const val EDIT = "edit"
private const val CREATE = "create"
