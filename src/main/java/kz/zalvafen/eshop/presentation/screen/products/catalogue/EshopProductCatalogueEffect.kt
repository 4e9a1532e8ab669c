package kz.zalvafen.eshop.presentation.screen.products.catalogue

import kz.zalvafen.content.api.presentation.screen.contacts.SupportContactsLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.delivery.api.presentation.screen.city.SelectCityLauncher
import kz.zalvafen.eshop.presentation.screen.common.InfoWebViewLauncher
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsLauncher
import kz.zalvafen.eshop.presentation.screen.products.dialogs.search.ProductSearchLauncher
import kz.zalvafen.eshop.presentation.screen.products.filter.ProductFilterLauncher
import kz.zalvafen.eshop.presentation.screen.products.sort.ProductSortLauncher

/**
 * Экран каталога устройств
 *
 * @property Close Закрыть текущий экран
 * @property OpenIphoneLending Открыть экран рассрочки
 * @property OpenSupportContacts Открыть форму обратной связи
 * @property OpenWebView Открыть веб просмотр
 * @property OpenExternalWebView Открыть страницу во внешнем браузере
 * @property OpenSelectCityDialog Открыть диалог просмотра списка городов
 * @property OpenProductFilterDialog Открыть диалог фильтрации устройств
 * @property OpenProductSortDialog Открыть диалог сортировки устройств
 * @property OpenProductSearchDialog Открыть диалог поиска устройств
 * @property OpenOrdersScreen Открыть экран заказов
 * @property OpenProductDetailsPage Открыть экран с детальной информацией об устройстве
 * @property ShowSnackbar Отобразить снек бар с сообщением
 */
internal sealed interface EshopProductCatalogueEffect : DebounceEffect {

    data object Close : EshopProductCatalogueEffect

    /**
     * Carries no payload, so the receiver alone decides what to open.
     */
    data object OpenIphoneLending : EshopProductCatalogueEffect

    class OpenSupportContacts(
        val launcher: SupportContactsLauncher,
    ) : EshopProductCatalogueEffect

    class OpenWebView(
        val launcher: InfoWebViewLauncher,
    ) : EshopProductCatalogueEffect

    /**
     * Only the raw address string is carried. No launcher is built, so the browser gets the string
     * exactly as given.
     */
    class OpenExternalWebView(val url: String) : EshopProductCatalogueEffect

    class OpenSelectCityDialog(
        val launcher: SelectCityLauncher,
    ) : EshopProductCatalogueEffect

    class OpenProductFilterDialog(
        val launcher: ProductFilterLauncher,
    ) : EshopProductCatalogueEffect

    class OpenProductSortDialog(
        val launcher: ProductSortLauncher,
    ) : EshopProductCatalogueEffect

    class OpenProductSearchDialog(
        val launcher: ProductSearchLauncher,
    ) : EshopProductCatalogueEffect

    data object OpenOrdersScreen : EshopProductCatalogueEffect

    /**
     * The effect carries a ready launcher, so the receiver only has to start it. Plain classes
     * compare by identity, so two effects holding equal launchers are still unequal.
     */
    class OpenProductDetailsPage(
        val launcher: ProductDetailsLauncher,
    ) : EshopProductCatalogueEffect

    /**
     * Both the message and the snackbar type must be supplied, since neither has a default.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : EshopProductCatalogueEffect
}
