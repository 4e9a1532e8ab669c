/*
 * Mutable holder for brand, payment type and payment period strings, each empty until assigned.
 */
package kz.zalvafen.eshop.presentation.analytics

class ProductAnalyticsData {
    var brandName: String = ""
    var paymentType: String = ""
    var paymentPeriod: String = ""
}
