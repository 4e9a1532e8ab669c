/*
 * Analytics hooks, one per highlights screen interaction; the page-opening hook also carries
 * status and code.
 */
package kz.talrevia.highlights.impl.presentation.analytics

internal interface HighlightsAnalytics {

    fun onClose()

    fun onRightZoneClick()

    fun onGoButtonClick()

    fun onGetBonusClick()

    fun onShareButtonClick()

    fun onConditionsClick()

    fun onOpeningPageByClick(status: String, code: String)
}
