/*
 * Callbacks for reporting web view data and clicks on services.
 */
package kz.zalvafen.fmc.service.api.presentation.analytics

interface ServicesAnalytics {
	fun onWebViewData()
	fun onServiceClicked(serviceId: String)
	fun onFwaServiceClicked(code: String)
}
