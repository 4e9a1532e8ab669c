/*
 * Holds the latest deep link string and turns it into a DeeplinkAction on request. setDeepLink
 * stores the raw string in a state flow. getDeepLink reads it, saves the link's UTM source and
 * campaign with a timestamp into temporary storage, and picks an action from the deep_link_value
 * query parameter. Shop links are narrowed further by their product, search or category
 * parameters. The link stays stored until resetDeeplink clears it, so each getDeepLink call
 * returns an action again and rewrites the metadata.
 */
package kz.zalvafen.eshop.presentation.deeplink

import android.net.Uri
import androidx.core.net.toUri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kz.zalvafen.libraries.common.domain.source.local.EshopTemporaryStorage
import kz.zalvafen.mobile.number.api.domain.model.DeeplinkMetadata
import kz.zalvafen.mobile.number.api.domain.model.OrderType

class EshopDeeplinkProvider(
    private val temporaryStorageRepository: EshopTemporaryStorage<DeeplinkMetadata>
) {

    /**
     * Null means no link is pending.
     */
    private val deeplink: MutableStateFlow<String?> = MutableStateFlow(null)

    fun setDeepLink(deeplink: String) {
        this.deeplink.update { deeplink }
    }

    internal fun resetDeeplink() {
        this.deeplink.update { null }
    }

    /**
     * Returns null when nothing is stored, when the string is not a hierarchical URI (for example
     * mailto:x), or when deep_link_value is missing or unknown. The metadata is saved before the
     * value is checked, so even an unrecognised hierarchical link updates storage.
     */
    internal fun getDeepLink(): DeeplinkAction? = deeplink.value?.run {
        if (!this.toUri().isHierarchical) return@run null

        val deeplinkMetadata = getDeeplinkMetadata(this)
        deeplinkMetadata?.let { temporaryStorageRepository.set(it) }

        val categoryId = this.toUri().getQueryParameter(CATEGORY_ID)
        when (getDeepLinkValue(this)) {
            SHOW_MNP_DEEP_LINK -> DeeplinkAction.ShowMobileNumberOrderType(OrderType.MNP, categoryId)
            SHOW_NUMBER_SALES_DEEP_LINK -> DeeplinkAction.ShowMobileNumberOrderType(OrderType.SALE, categoryId)
            SHOW_MNP_ENTER_PHONE_DEEP_LINK -> DeeplinkAction.ShowMobileNumberEnterPhone(OrderType.MNP, categoryId)
            SHOW_BECOME_SUBSCRIBER -> DeeplinkAction.ShowMobileNumberMainPage(categoryId)
            SHOW_SHOP_DEEPLINK -> onShowShopDeeplink(this)
            SHOW_SHOP_5G_DEEPLINK -> DeeplinkAction.ShowShop5G
            SHOW_IPHONE_WEBVIEW_DEEP_LINK -> DeeplinkAction.ShowIphoneLending
            else -> null
        }
    }

    private fun onShowShopDeeplink(deeplink: String): DeeplinkAction {
        val productId = deeplink.toUri().getQueryParameter(PRODUCT_ID)?.toIntOrNull()
        val searchQuery = deeplink.toUri().getQueryParameter(SEARCH)
        val categoryId = deeplink.toUri().getQueryParameter(CATEGORY_ID)

        // Checked in order, so product_id wins when it parses as an Int. For example,
        // ?product_id=12&search=tv gives ShowProductDetails(12). A non-numeric product_id is
        // ignored, and search and then category are tried next.
        return when {
            productId != null -> DeeplinkAction.ShowProductDetails(productId)
            !searchQuery.isNullOrEmpty() -> DeeplinkAction.ShowProductSearch(searchQuery)
            !categoryId.isNullOrEmpty() -> DeeplinkAction.ShowCatalogCategory(categoryId)
            else -> DeeplinkAction.ShowCatalog
        }
    }

    private fun getDeepLinkValue(deeplink: String): String? {
        return deeplink.toUri().getQueryParameter(DEEPLINK_VALUE)
    }

    private fun getDeeplinkMetadata(deeplink: String): DeeplinkMetadata {
        return Uri.parse(deeplink).run {
            // Missing UTM parameters become empty strings rather than null.
            val campaign = this.getQueryParameter(UTM_CAMPAIGN).orEmpty()
            val source = this.getQueryParameter(UTM_SOURCE).orEmpty()
            DeeplinkMetadata(source, campaign, System.currentTimeMillis())
        }
    }
}

private const val SHOW_MNP_DEEP_LINK = "showMNP"

private const val SHOW_NUMBER_SALES_DEEP_LINK = "showNumberSale"

private const val SHOW_BECOME_SUBSCRIBER = "showBecomeSubscriber"

private const val SHOW_MNP_ENTER_PHONE_DEEP_LINK = "showMNPEnterNumber"

private const val SHOW_SHOP_DEEPLINK = "showShop"

private const val SHOW_IPHONE_WEBVIEW_DEEP_LINK = "showEshopWebView"

private const val SHOW_SHOP_5G_DEEPLINK = "showShop5G"

private const val CATEGORY_ID = "category_id"

private const val PRODUCT_ID = "product_id"

private const val SEARCH = "search"

private const val DEEPLINK_VALUE = "deep_link_value"

private const val UTM_CAMPAIGN = "utm_campaign"

private const val UTM_SOURCE = "utm_source"
