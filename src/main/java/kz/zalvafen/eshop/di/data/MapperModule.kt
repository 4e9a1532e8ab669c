/*
 * Registers the app's mapper classes with Koin so that repositories and presenters can receive
 * them by injection. Most mappers are declared through factoryOf, which builds each one by
 * resolving every constructor parameter from the Koin graph. A few use an explicit factory block
 * so that some collaborators are created directly with new instances instead of being looked up.
 * Every definition is a factory, so each injection point gets its own new mapper and no mapper
 * state is shared between consumers.
 */
package kz.zalvafen.eshop.di.data

import kz.zalvafen.core.api.mapper.banner.BannerApiModelMapper
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.eshop.data.mapper.authorization.EshopOtpApiModelMapper
import kz.zalvafen.eshop.data.mapper.authorization.OtpRequestApiModelMapper
import kz.zalvafen.eshop.data.mapper.authorization.RentOtpResponseApiModelMapper
import kz.zalvafen.eshop.data.mapper.cart.CartTypeApiModelMapper
import kz.zalvafen.eshop.data.mapper.cart.CreateDeviceOrderRequestApiModelMapper
import kz.zalvafen.eshop.data.mapper.cart.DeviceCalculatedPriceApiModelMapper
import kz.zalvafen.eshop.data.mapper.cart.GiftApiModelMapper
import kz.zalvafen.eshop.data.mapper.cart.scoring.CreateScoringCartRequestApiModelMapper
import kz.zalvafen.eshop.data.mapper.cart.scoring.ScoringCartApiModelMapper
import kz.zalvafen.eshop.data.mapper.catalog.BrandApiModelMapper
import kz.zalvafen.eshop.data.mapper.catalog.CategoryMainApiModelMapper
import kz.zalvafen.eshop.data.mapper.catalog.StorageApiModelMapper
import kz.zalvafen.eshop.data.mapper.catalog.product.CalculatedPriceApiModelMapper
import kz.zalvafen.eshop.data.mapper.catalog.product.ProductBadgeApiModelMapper
import kz.zalvafen.eshop.data.mapper.catalog.product.ProductCharacteristicGroupsApiModelMapper
import kz.zalvafen.eshop.data.mapper.catalog.product.ProductCharacteristicsApiModelMapper
import kz.zalvafen.eshop.data.mapper.catalog.product.ProductColorApiModelMapper
import kz.zalvafen.eshop.data.mapper.catalog.product.ProductDetailsApiModelMapper
import kz.zalvafen.eshop.data.mapper.catalog.product.ProductImageApiModelMapper
import kz.zalvafen.eshop.data.mapper.catalog.product.ProductListApiModelMapper
import kz.zalvafen.eshop.data.mapper.catalog.scoring.ScoringPriceCalculationApiModelMapper
import kz.zalvafen.eshop.data.mapper.mobile.numbers.CategoryApiModelMapper
import kz.zalvafen.eshop.data.mapper.mobile.numbers.MobileNumberApiModelMapper
import kz.zalvafen.eshop.data.mapper.order.MnpOrderDetailsApiModelMapper
import kz.zalvafen.eshop.data.mapper.order.MobileNumberSaleOrderDetailsApiModelMapper
import kz.zalvafen.eshop.data.mapper.order.OrderApiModelMapper
import kz.zalvafen.eshop.data.mapper.order.ShopOrderDetailsApiModelMapper
import kz.zalvafen.eshop.data.mapper.verification.IsAbonentApiModelMapper
import kz.zalvafen.eshop.data.mapper.verification.RentRouterApiModelMapper
import kz.zalvafen.eshop.data.mapper.verification.ScoringInfoApiModelMapper
import kz.zalvafen.eshop.data.mapper.verification.VerificationResultApiModelMapper
import kz.zalvafen.eshop.presentation.cart.mappers.PaymentTypeDvoMapper
import kz.zalvafen.eshop.presentation.mapper.FaqToTermsAndConditionsItemDvoMapper
import kz.zalvafen.eshop.presentation.mapper.PageTemplateToTermsItemListMapper
import kz.zalvafen.eshop.presentation.mapper.ProductBadgeDvoMapper
import kz.zalvafen.eshop.presentation.mapper.ProductCharacteristicDvoMapper
import kz.zalvafen.eshop.presentation.mapper.ProductCharacteristicGroupDvoMapper
import kz.zalvafen.eshop.presentation.mapper.ProductDataDvoMapper
import kz.zalvafen.eshop.presentation.mapper.ProductDetailsDvoMapper
import kz.zalvafen.eshop.presentation.mapper.SmartphoneExchangeTemplateDvoMapper
import kz.zalvafen.eshop.presentation.mapper.SupportContactDvoMapper
import kz.zalvafen.eshop.presentation.mnp.main.order.mapper.MnpOrderStatusUiModelMapper
import kz.zalvafen.libraries.common.data.mapper.EshopImageUrlMapper
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Koin resolves definitions lazily, when get is called, so their order here does not matter. For
 * example, ProductDetailsApiModelMapper asks for ProductCharacteristicGroupsApiModelMapper, which
 * is declared further down, and still resolves.
 */
val mapperModule: Module = module {
    factoryOf(::ProductListApiModelMapper)
    factoryOf(::PaymentTypeDvoMapper)
    factoryOf(::StorageApiModelMapper)
    factoryOf(::BrandApiModelMapper)
    // This is built by hand because the color and image mappers are created inline rather than
    // registered. Each ProductDetailsApiModelMapper therefore owns private instances of them that
    // nothing else can receive by injection.
    factory {
        // StorageApiModelMapper, ProductCharacteristicGroupsApiModelMapper and
        // ProductBadgeApiModelMapper come from this module. LanguageRepository and
        // EshopImageUrlMapper have no definition here, so the graph this module is loaded into
        // must supply them, or this factory throws when it is first resolved.
        ProductDetailsApiModelMapper(
            storageApiModelMapper = get<StorageApiModelMapper>(),
            productColorApiModelMapper = ProductColorApiModelMapper(),
            productImageApiModelMapper = ProductImageApiModelMapper(
                imageUrlMapper = get<EshopImageUrlMapper>()
            ),
            characteristicsMapper = get<ProductCharacteristicGroupsApiModelMapper>(),
            productBadgeApiModelMapper = get<ProductBadgeApiModelMapper>(),
            languageRepository = get<LanguageRepository>(),
        )
    }
    // BannerApiModelMapper and ButtonApiModelMapper come from the core api package but are
    // registered in this module alongside the eshop mappers.
    factoryOf(::BannerApiModelMapper)
    factoryOf(::ButtonApiModelMapper)
    factoryOf(::ProductCharacteristicsApiModelMapper)
    factoryOf(::ProductCharacteristicGroupsApiModelMapper)
    // ProductCharacteristicDvoMapper is not registered, so it can only be reached as a new
    // instance wrapped inside each ProductCharacteristicGroupDvoMapper.
    factory {
        ProductCharacteristicGroupDvoMapper(ProductCharacteristicDvoMapper())
    }
    factoryOf(::ProductBadgeApiModelMapper)
    factoryOf(::CalculatedPriceApiModelMapper)
    factoryOf(::CreateDeviceOrderRequestApiModelMapper)
    factoryOf(::ShopOrderDetailsApiModelMapper)
    factoryOf(::MnpOrderDetailsApiModelMapper)
    factoryOf(::MobileNumberSaleOrderDetailsApiModelMapper)
    factoryOf(::OrderApiModelMapper)
    // MnpOrderStatusUiModelMapper is a presentation mapper. It shares this module with the
    // data-layer mappers, so a missing constructor dependency for it also fails at resolution
    // time.
    factoryOf(::MnpOrderStatusUiModelMapper)
    factoryOf(::CategoryApiModelMapper)
    factoryOf(::MobileNumberApiModelMapper)
    factoryOf(::OtpRequestApiModelMapper)
    factoryOf(::ProductDetailsDvoMapper)
    factoryOf(::PageTemplateToTermsItemListMapper)
    factoryOf(::FaqToTermsAndConditionsItemDvoMapper)
    factoryOf(::ProductBadgeDvoMapper)
    factoryOf(::ProductDataDvoMapper)
    factoryOf(::GiftApiModelMapper)
    factoryOf(::SupportContactDvoMapper)
    factoryOf(::CategoryMainApiModelMapper)
    factoryOf(::IsAbonentApiModelMapper)
    factoryOf(::VerificationResultApiModelMapper)
    factoryOf(::ScoringInfoApiModelMapper)
    factoryOf(::SmartphoneExchangeTemplateDvoMapper)
    factoryOf(::RentRouterApiModelMapper)
    factoryOf(::RentOtpResponseApiModelMapper)
    factoryOf(::DeviceCalculatedPriceApiModelMapper)
    factoryOf(::EshopOtpApiModelMapper)
    factoryOf(::ScoringPriceCalculationApiModelMapper)
    // Unlike the factoryOf entries, this entry passes only eshopLocalStorageRepository, by name.
    // That repository is not defined in this module, so resolving this mapper depends on another
    // loaded module providing EshopLocalStorageRepository.
    factory {
        CreateScoringCartRequestApiModelMapper(
            eshopLocalStorageRepository = get<EshopLocalStorageRepository>()
        )
    }
    // ScoringCartApiModelMapper and CartTypeApiModelMapper are plain factoryOf entries. Any new
    // constructor parameter added to them must itself be resolvable from the graph.
    factoryOf(::ScoringCartApiModelMapper)
    factoryOf(::CartTypeApiModelMapper)
}
