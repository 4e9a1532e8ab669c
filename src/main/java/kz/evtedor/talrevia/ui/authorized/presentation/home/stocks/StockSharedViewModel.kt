/*
 * Holds the promotions list shared by screens that show it by type. loadStocks serves from an
 * in-memory stockList cache and refetches through GetStocksUseCase when the cache is empty or
 * needUpdate is set. It then filters by category and publishes either the matching items or one
 * disclaimer string. acceptStock and onMoreButtonClick handle per-item actions; the latter chooses
 * a native or web details screen by whether the item has a url. accessToken and phoneNumber are
 * read fresh on each access.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stocks

import android.os.Parcelable

import androidx.lifecycle.LiveData

import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.data.prefs.SecurityDataSource
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.talrevia.promotion.api.common.analytics.ExternalPromotionAnalytics
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.data.models.AcceptStockDTO
import kz.evtedor.talrevia.ui.authorized.data.models.StocksDTO
import kz.evtedor.talrevia.ui.authorized.domain.GetAcceptStockUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetStocksUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.ActionData
import kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.detail.native_.StockDetailNativeActivity
import kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.detail.webview.StockDetailWebViewActivity
import kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.model.StockWebDetailARG
import kz.zalvafen.core.domain.resource.ResourceManager

class StockSharedViewModel(
    private val getStocksUseCase: GetStocksUseCase,
    private val acceptStockUseCase: GetAcceptStockUseCase,
    private val pref: SecurityDataSource,
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase,
    private val resourceManager: ResourceManager,
    private val externalPromotionAnalytics: ExternalPromotionAnalytics
) : CoreLaunchViewModel(getStocksUseCase, acceptStockUseCase) {

    // Properties
    private val stockList = arrayListOf<StocksDTO>()

    // LiveData
    private val _uiList = SingleLiveEvent<List<Any>>()
    /**
     * Holds either StocksDTO items or a single String disclaimer, hence the element type Any.
     */
    val uiList: LiveData<List<Any>> get() = _uiList

    private val _isDataLoaded = SingleLiveEvent<Boolean>()
    val isDataLoaded: LiveData<Boolean> get() = _isDataLoaded

    private val _successAccept = SingleLiveEvent<Unit>()
    val successAccept: LiveData<Unit> get() = _successAccept

    private val _showActivity = SingleLiveEvent<ActionData<Parcelable>>()
    val showActivity: LiveData<ActionData<Parcelable>> get() = _showActivity

    // Properties
    val accessToken: String
        get() = pref.accessToken

    val phoneNumber: String
        get() = getPhoneNumberUseCase.execute()

    // Methods
    private fun loadStockListByStockType(stockType: String) {
        // The category match ignores case, so categoryCode "active" is kept for stockType
        // "ACTIVE".
        val newStockList = stockList.filter {
            it.categoryCode.equals(stockType, ignoreCase = true)
        }
        if (newStockList.isNotEmpty()) {
            _uiList.value = newStockList
        } else {
            _uiList.value = listOf(getEmptyStockDisclaimer(stockType))
        }

        // Set to true after every publish, whether items or a disclaimer.
        _isDataLoaded.value = true
    }

    fun loadStocks(stockType: String, needUpdate: Boolean = false) {
        // The cached list is reused only when no update is requested and it has items; an empty
        // cache always triggers a fetch.
        if (!needUpdate && stockList.isNotEmpty()) {
            loadStockListByStockType(stockType)
        } else {
            updateAndLoadStockList(stockType)
        }
    }

    private fun updateAndLoadStockList(
        stockType: String,
        loadingType: LoadingType = LoadingType.NONE
    ) {
        getStocksUseCase.execute(loadingType) {
            // Replaces the whole cache with the fetched list before filtering, so a fetch for one
            // type refreshes the cache for all types.
            stockList.clear()
            stockList.addAll(it)

            loadStockListByStockType(stockType)
        }
    }

    private fun getEmptyStockDisclaimer(stockType: String): String {
        // Exact, case-sensitive comparison: only "ACTIVE" gets the in-development text, and any
        // other value, including "active", gets the archival text.
        return if (stockType == "ACTIVE") {
            resourceManager.getString(R.string.in_developing_desc)
        } else {
            resourceManager.getString(R.string.empty_archival_list)
        }
    }

    fun acceptStock(data: StocksDTO) {
        val params = AcceptStockDTO(data.id)
        acceptStockUseCase.execute(params) {
            // A null message is passed on as an empty string, and successAccept fires after it.
            showSuccessMessage(it.message ?: "")

            _successAccept.value = Unit
        }
    }

    fun onMoreButtonClick(data: StocksDTO) {
        externalPromotionAnalytics.onMoreClicked(data.url ?: "")

        // A null or empty url opens the native details activity with the whole item. Otherwise the
        // web view activity gets a StockWebDetailARG whose null image, title, url and subtitle
        // become empty strings.
        if (data.url.isNullOrEmpty()) {
            _showActivity.value = ActionData(
                StockDetailNativeActivity::class.java.canonicalName,
                hashMapOf("ARG_STOCK_WITH_NATIVE_DETAIL" to data)
            )
        } else {
            _showActivity.value = ActionData(
                StockDetailWebViewActivity::class.java.canonicalName,
                hashMapOf("ARG_STOCK_WITH_LINK_DETAIL" to StockWebDetailARG(
                    data.image ?: "",
                    data.title ?: "",
                    data.url ?: "",
                    data.subtitle ?: ""
                ))
            )
        }
    }
}
