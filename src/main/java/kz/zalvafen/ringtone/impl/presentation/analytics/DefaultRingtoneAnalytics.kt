/*
 * Maps each ringtone-screen action from RingtoneAnalytics to a fixed event name sent through
 * AnalyticsManager. Screen and melody actions send only the event name, while service actions
 * attach the service id under the "id" key. Event names are plain string literals, so renaming one
 * here changes what arrives in the reports.
 */
package kz.zalvafen.ringtone.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.ringtone.api.presentation.analytics.RingtoneAnalytics

class DefaultRingtoneAnalytics(
	private val analyticsManager: AnalyticsManager,
): RingtoneAnalytics {

	override fun ringtoneScreenView() {
		analyticsManager.sendEvent("Beep_Screen_View")
	}

	override fun ringtoneChooseMelodyClicked() {
		analyticsManager.sendEvent("Beep_ChooseMelody_Click")
	}

	override fun ringtoneMelodyClicked() {
		analyticsManager.sendEvent("Beep_Melody_Click")
	}

	override fun ringtoneInstallMelodyClicked() {
		analyticsManager.sendEvent("Beep_InstallMelody_Click")
	}

	/**
	 * Only this event is also sent with AttributionAnalyticsScope; the other events rely on
	 * sendEvent's default scope.
	 */
	override fun ringtoneConnectClicked(serviceId: String) {
		analyticsManager.sendEvent(
			event = "Beep_Connect_Click",
			params = mapOf("id" to serviceId),
			analyticsScope = AttributionAnalyticsScope
		)
	}

	override fun ringtoneCancelClicked(serviceId: String) {
		analyticsManager.sendEvent(
			event = "Beep_Cancel_Click",
			params = mapOf("id" to serviceId)
		)
	}

	override fun ringtoneReplenishBalanceClicked(serviceId: String) {
		analyticsManager.sendEvent(
			event = "Beep_ReplenishBalance_Click",
			params = mapOf("id" to serviceId)
		)
	}

	override fun ringtoneChangeMelodyClicked(serviceId: String) {
		analyticsManager.sendEvent(
			event = "Beep_ChangeMelody_Click",
			params = mapOf("id" to serviceId)
		)
	}

	/**
	 * The event name says Deactivate although the method says Disconnect; the string is what gets
	 * reported.
	 */
	override fun ringtoneDisconnectClicked(serviceId: String) {
		analyticsManager.sendEvent(
			event = "Beep_Deactivate_Click",
			params = mapOf("id" to serviceId)
		)
	}

	/**
	 * A separate event name keeps this click distinct from the first deactivate click in the
	 * reports.
	 */
	override fun ringtoneDisconnect2Clicked(serviceId: String) {
		analyticsManager.sendEvent(
			event = "Beep_Deactivate2_Click",
			params = mapOf("id" to serviceId)
		)
	}
}
