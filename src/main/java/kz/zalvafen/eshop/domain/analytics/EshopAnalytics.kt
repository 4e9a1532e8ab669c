/*
 * Reports each step of the e-shop purchase flow to AnalyticsManager, with one fixed event name per
 * screen or tap and, where needed, a small map of parameters. Most methods are stateless and send
 * only their own arguments. The injected ProductAnalyticsData is the shared state.
 * onPaymentPeriodChanged writes the payment type and period into it, and onSuccessOrderPage reads
 * them back with its brand, model and memory. So the final-screen event carries whatever that
 * object holds at that moment. The catalog detail methods take their own product argument and
 * leave the injected object untouched.
 */
package kz.zalvafen.eshop.domain.analytics

import kz.zalvafen.analytics.AnalyticsManager

/**
 * productAnalyticsData is mutated in place, so any other holder of the same instance sees the
 * payment values written here.
 */
class EshopAnalytics(
    private val analyticsManager: AnalyticsManager,
    private val productAnalyticsData: ProductAnalyticsData,
) {
    fun onMainPageOpened() {
        // The source is always the fixed HomePage value. The caller has no way to pass another
        // origin.
        analyticsManager.sendEvent(SHOP_MAIN_SCREEN_VIEW, mapOf(SOURCE to HOME_PAGE))
    }

    fun onCityClicked(city: String) { // выбор города
        analyticsManager.sendEvent(SHOP_CITY_PICKER, mapOf(CITY to city))
    }

    fun onCatalogPageOpened() { // перейти в каталог товаров
        analyticsManager.sendEvent(SHOP_MAIN_ITEM_LIST_CLICK)
    }

    fun onSearchQueryEntered(searchQuery: String) { // поиск по каталогу товаров
        analyticsManager.sendEvent(SHOP_CATALOG_SEARCH_QUERY_ENTER, mapOf(SEARCH_QUERY to searchQuery))
    }

    fun onBrandSelected(brandName: String) { // выбор фильтра по бренду товара
        // The brand goes under the generic text_value key, which the sort event also uses. Only
        // the event name tells the two apart.
        analyticsManager.sendEvent(SHOP_CATALOG_TOP_FILTERS_CLICK, mapOf(TEXT_VALUE to brandName))
    }

    fun onSortApplied(sortTypeName: String) { // выбор сортировки
        analyticsManager.sendEvent(SHOP_CATALOG_SORT_CLICK, mapOf(TEXT_VALUE to sortTypeName))
    }

    fun onFilterButtonClicked() { // нажатие на фильтры по каталогу товаров
        analyticsManager.sendEvent(SHOP_CATALOG_FILTER_CLICK)
    }

    fun onApplyFilterButtonClicked() { // нажатие на кнопку применения фильтра
        analyticsManager.sendEvent(SHOP_CATALOG_FILTER_APPLY)
    }

    /**
     * Reads the product passed in, not productAnalyticsData, so opening details does not change
     * what the final screen later reports.
     */
    fun onCatalogDetailsOpened(product: ProductAnalyticsData) { // переход в детали товара в каталоге товаров
        analyticsManager.sendEvent(SHOP_ITEM_SCREEN_VIEW, mapOf(BRAND_NAME to product.brandName, PRODUCT_NAME to product.modelName, MEMORY_SIZE to product.memory))
    }

    fun onCatalogDetailsInfoClicked() { // нажатие на информацию о тарифе в деталях товара
        analyticsManager.sendEvent(SHOP_ITEM_TARIFF_INFO_CLICK)
    }

    fun onCatalogDetailsProductSelected(product: ProductAnalyticsData) { // начало оформления выбранного товара
        analyticsManager.sendEvent(SHOP_ITEM_BEGIN_CHECKOUT_CLICK, mapOf(BRAND_NAME to product.brandName, PRODUCT_NAME to product.modelName, MEMORY_SIZE to product.memory))
    }

    fun onProductRegistrationButtonClicked() { // нажатие на кнопку продолжения оформления заказа
        analyticsManager.sendEvent(SHOP_CONTACTS_NEXT_CLICK)
    }

    fun onOtpConfirmationSucceed() { // успешный ввод кода подтверждения
        // The success and failure OTP events share one event name and differ only in their
        // response_code value.
        analyticsManager.sendEvent(SHOP_CONTACTS_OTP_ENTER, mapOf(RESPONSE_CODE to RESULT_SUCCESS))
    }

    fun onOtpConfirmationFailed() { // неуспешный ввод кода подтверждения
        analyticsManager.sendEvent(SHOP_CONTACTS_OTP_ENTER, mapOf(RESPONSE_CODE to RESULT_FAILED))
    }

    fun onDeliveryButtonClicked() { // нажатие на кнопку доставки
        analyticsManager.sendEvent(SHOP_CHECKOUT_SHIPPING_INFO_CLICK)
    }

    fun onDeliveryMethod(method: String) { // выбор способа доставки
        analyticsManager.sendEvent(SHOP_CHECKOUT_SHIPPING_INFO_ADD, mapOf(SHIPPING_TIER to method))
    }

    fun onPaymentTypeClicked() { // нажатие на способ оплаты
        analyticsManager.sendEvent(SHOP_CHECKOUT_PAYMENT_INFO_CLICK)
    }

    /**
     * Maps the raw payment code to a reporting label. PAYMENT_CODE_INSTALLMENT becomes
     * installment, PAYMENT_CODE_CNP becomes Card, and any other code becomes UnknownPaymentType.
     * For example, PAYMENT_CODE_CNP with period 12 sends payment_type Card and credit_term "12".
     */
    fun onPaymentPeriodChanged(code: String, period: Int) {
        productAnalyticsData.paymentType = when (code) {
            PAYMENT_CODE_INSTALLMENT -> INSTALLMENT
            PAYMENT_CODE_CNP -> PAYMENT_TYPE_CARD
            else -> UNKNOWN_PAYMENT_TYPE
        }

        // The values are stored before sending, so this event and the later final-screen event
        // report the same payment type and term. A later call overwrites both values.
        productAnalyticsData.paymentPeriod = period.toString()
        analyticsManager.sendEvent(
            event = SHOP_CHECKOUT_PAYMENT_INFO_ADD,
            params = mapOf(
                PAYMENT_TYPE to productAnalyticsData.paymentType,
                PAYMENT_CREDIT_TERM to productAnalyticsData.paymentPeriod
            )
        )
    }

    fun onGoToPayment() { // переход к оплате
        analyticsManager.sendEvent(SHOP_CHECKOUT_BEGIN_PAYMENT_CLICK)
    }

    /**
     * The boolean becomes order_paid or order_failed under response_code, the same key the OTP
     * events use.
     */
    fun onScoringResult(isSuccess: Boolean) { // получение ответа на заявку
        analyticsManager.sendEvent(
            event = SHOP_SCORING_RESULT_VIEW,
            params = mapOf(
                RESPONSE_CODE to if (isSuccess) ORDER_PAID else ORDER_FAILED
            )
        )
    }

    /**
     * Merges the caller's order values with the stored product and payment fields. If
     * onPaymentPeriodChanged never ran, the payment entries are whatever ProductAnalyticsData held
     * before.
     */
    fun onSuccessOrderPage(orderId: String, tariff: String, totalPrice: String, deliveryType: String) { // экран завершения заказа

        analyticsManager.sendEvent(
            event = SHOP_FINAL_SCREEN_VIEW,
            params = mapOf(
                ORDER_ID to orderId,
                BRAND_NAME to productAnalyticsData.brandName,
                PRODUCT_NAME to productAnalyticsData.modelName,
                MEMORY_SIZE to productAnalyticsData.memory,
                TARIFF to tariff,
                SHIPPING_TIER to deliveryType,
                PAYMENT_TYPE to productAnalyticsData.paymentType,
                PAYMENT_CREDIT_TERM to productAnalyticsData.paymentPeriod,
                TOTAL_PRICE to totalPrice
            )
        )
    }
}

// main page
private const val SHOP_CITY_PICKER = "ShopCityPicker_OK_Click"
private const val SHOP_MAIN_ITEM_LIST_CLICK = "ShopMain_ItemList_Click"
private const val SHOP_MAIN_SCREEN_VIEW = "ShopMain_Screen_View"
/**
 * These top-level constants are private to this file, so MnpAnalytics can declare its own CITY
 * with different text and neither clashes.
 */
private const val CITY = "City"
private const val SOURCE = "source"
private const val HOME_PAGE = "HomePage"
// catalog
private const val SHOP_CATALOG_SEARCH_QUERY_ENTER = "ShopCatalog_SearchQuery_Enter"
private const val SHOP_CATALOG_TOP_FILTERS_CLICK = "ShopCatalog_TopFilters_Click"
private const val SHOP_CATALOG_SORT_CLICK = "ShopCatalog_SortBy_Click"
private const val SHOP_CATALOG_FILTER_CLICK = "ShopCatalog_FilterBy_Click"
private const val SHOP_CATALOG_FILTER_APPLY = "ShopCatalog_Filter_Apply"
private const val SEARCH_QUERY = "search_query"
private const val TEXT_VALUE = "text_value"
// catalog details
private const val SHOP_ITEM_SCREEN_VIEW = "ShopItem_Screen_View"
private const val SHOP_ITEM_TARIFF_INFO_CLICK = "ShopItem_TarifInfo_Click"
private const val SHOP_ITEM_BEGIN_CHECKOUT_CLICK = "ShopItem_BeginCheckout_Click"
private const val BRAND_NAME = "brand"
private const val PRODUCT_NAME = "item_name"
private const val MEMORY_SIZE = "memory"
// Registration of order
private const val SHOP_CONTACTS_NEXT_CLICK = "ShopContacts_Next_Click"
private const val SHOP_CONTACTS_OTP_ENTER = "ShopContacts_OTP_Enter"
private const val RESPONSE_CODE = "response_code"
private const val RESULT_SUCCESS = "success"
private const val RESULT_FAILED = "failed"

// delivery
private const val SHOP_CHECKOUT_SHIPPING_INFO_CLICK = "ShopCheckout_ShippingInfoButton_Click"
private const val SHOP_CHECKOUT_SHIPPING_INFO_ADD = "ShopCheckout_ShippingInfo_Add"
private const val SHIPPING_TIER = "shipping_tier"
// Payment
private const val SHOP_CHECKOUT_PAYMENT_INFO_ADD = "ShopCheckout_PaymentInfo_Add"
private const val SHOP_CHECKOUT_PAYMENT_INFO_CLICK = "ShopCheckout_PaymentInfoButton_Click"
private const val SHOP_CHECKOUT_BEGIN_PAYMENT_CLICK = "ShopCheckout_BeginPayment_Click"
private const val PAYMENT_TYPE = "payment_type"
private const val PAYMENT_CREDIT_TERM = "credit_term"
private const val INSTALLMENT = "installment"
private const val PAYMENT_TYPE_CARD = "Card"
/**
 * The two PAYMENT_CODE constants are only matched against incoming codes in
 * onPaymentPeriodChanged. They are never sent as values.
 */
private const val PAYMENT_CODE_INSTALLMENT = "TELE2"
private const val PAYMENT_CODE_CNP = "CNP"
private const val UNKNOWN_PAYMENT_TYPE = "UnknownPaymentType"
// scoring
private const val SHOP_SCORING_RESULT_VIEW = "ShopScoring_Result_View"
private const val ORDER_PAID = "order_paid"
private const val ORDER_FAILED = "order_failed"
// success
private const val SHOP_FINAL_SCREEN_VIEW = "ShopFinal_Screen_View"
private const val ORDER_ID = "order_id"
private const val TARIFF = "tariff"
/**
 * The order total is reported under the key value, not under a price-named key.
 */
private const val TOTAL_PRICE = "value"
