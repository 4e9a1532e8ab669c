/*
 * A mutable holder of five product description strings, each empty until assigned.
 */
package kz.zalvafen.eshop.domain.analytics

class ProductAnalyticsData {

    var brandName: String = ""

    var modelName: String = ""

    var memory: String = ""

    var paymentType: String = ""

    var paymentPeriod: String = ""
}
