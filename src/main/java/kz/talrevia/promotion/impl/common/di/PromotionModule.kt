/*
 * Registers the promotion analytics binding with Koin, so callers see only the
 * ExternalPromotionAnalytics interface.
 */
package kz.talrevia.promotion.impl.common.di

import kz.talrevia.promotion.api.common.analytics.ExternalPromotionAnalytics
import kz.talrevia.promotion.impl.common.analytics.DefaultPromotionAnalytics
import org.koin.dsl.module

val promotionModule = module {
    // Builds a new DefaultPromotionAnalytics on every request, using the AnalyticsManager bound in
    // Koin.
    factory<ExternalPromotionAnalytics> {
        DefaultPromotionAnalytics(
            analyticsManager = get()
        )
    }
}
