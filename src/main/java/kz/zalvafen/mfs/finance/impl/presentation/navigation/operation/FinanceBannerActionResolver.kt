package kz.zalvafen.mfs.finance.impl.presentation.navigation.operation

import kz.zalvafen.mfs.adbanner.api.domain.model.AdBanner
import kz.zalvafen.mfs.adbanner.api.presentation.screen.AdBannerDvo
import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType

/**
 * Resolver баннерных CTA для finance-фич.
 *
 * Сначала пытается распарсить финансовую операцию из URL баннера. Если URL является
 * операционным, он маршрутизируется через [FinanceOperationRouter].
 * Для неизвестных URL действует обычное ads-поведение: deeplink, browser или webview.
 */
class FinanceBannerActionResolver(
    private val router: FinanceOperationRouter
) {

    fun resolve(
        action: AdBannerDvo.ActionDvo,
        context: FinanceOperationRouter.Context
    ): FinanceOperationTarget {
        // Parsing runs before the UrlType check. A URL that parses as an operation therefore goes
        // to the router whatever its type, even DEEPLINK or UNKNOWN.
        val operation = FinanceOperationParser.parse(action.url)
        if (operation.type != FinanceOperationType.UNKNOWN) {
            return router.resolve(operation = operation, context = context)
        }

        // Only URLs whose parsed operation type is UNKNOWN reach this point. UrlType.UNKNOWN
        // yields FinanceOperationTarget.None.
        return when (action.type) {
            AdBanner.UrlType.DEEPLINK -> FinanceOperationTarget.OpenDeeplink(action.url)
            AdBanner.UrlType.EXTERNAL -> FinanceOperationTarget.Navigate(
                FinanceNavigation.ToBrowser(action.url)
            )

            AdBanner.UrlType.WEB_VIEW -> FinanceOperationTarget.Navigate(
                FinanceNavigation.ToWebView(action.url)
            )

            AdBanner.UrlType.UNKNOWN -> FinanceOperationTarget.None
        }
    }
}
