package kz.zalvafen.eshop.presentation.screen.products.catalogue

import kz.zalvafen.core.domain.model.banner.Banner
import kz.zalvafen.eshop.domain.model.catalog.CategoryMain

/**
 * Экран каталога устройств
 *
 * @property OnOpenProductDetails Переход на экран с детальной информацией об устройстве
 * @property OnSupportContactsClicked Клик на кнопку поддержки
 * @property OnOpenSelectCityScreen Переход на экран поиска города
 * @property OnOpenFiltersScreen Переход на экран фильтрации
 * @property OnOpenSortScreen Переход на экран сортировки
 * @property OnOpenSearchScreen Переход на экран поиска
 * @property OnOpenOrdersScreen Переход на экран заказов
 * @property OnRefresh Обновление списка
 * @property OnLoadMore Дозагрузка данных
 * @property OnCategoryChanged Обновление категории
 * @property OnBannerClicked Клик по баннеру
 * @property OnInterceptionNavigationResult Перехват навигационного события при возврате на экран
 * @property OnClose Закрытие экрана каталога
 */
internal sealed interface EshopProductCatalogueAction {

    /**
     * productId may be null, so the handler must cope with a missing id. As a plain class, two
     * actions with the same id are not equal.
     */
    class OnOpenProductDetails(val productId: Int?) : EshopProductCatalogueAction

    data object OnSupportContactsClicked : EshopProductCatalogueAction

    data object OnOpenSelectCityScreen : EshopProductCatalogueAction

    data object OnOpenFiltersScreen : EshopProductCatalogueAction

    data object OnOpenSortScreen : EshopProductCatalogueAction

    data object OnOpenSearchScreen : EshopProductCatalogueAction

    data object OnOpenOrdersScreen : EshopProductCatalogueAction

    data object OnRefresh : EshopProductCatalogueAction

    data object OnLoadMore : EshopProductCatalogueAction

    /**
     * Null is an accepted category, so the handler has to decide what a missing category means.
     */
    class OnCategoryChanged(val category: CategoryMain?) : EshopProductCatalogueAction

    class OnBannerClicked(val banner: Banner) : EshopProductCatalogueAction

    /**
     * The result is typed Any, so the handler has to check its runtime type before it can use it.
     */
    class OnInterceptionNavigationResult(val result: Any) : EshopProductCatalogueAction

    data object OnClose : EshopProductCatalogueAction
}
