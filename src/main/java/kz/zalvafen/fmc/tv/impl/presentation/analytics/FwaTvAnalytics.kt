/*
 * Internal Qino and TV screen analytics hooks implemented by DefaultFwaTvAnalytics. The two My
 * Tariff screen events are not here; that class gets them from ExternalFwaTvAnalytics.
 */
package kz.zalvafen.fmc.tv.impl.presentation.analytics

interface FwaTvAnalytics {

    fun onQinoAllChannelsClicked()

    fun onQinoAllCinemaClicked()

    fun onQinoWatchClicked()

    fun onChannelWatchClicked(serviceId: String)

    fun onQinoTelevisionBlockShowed(action: String, isSubscriber: Boolean)

    fun onQinoChannelsScroll()

    fun onQinoCinemaScroll()

    fun onQinoAdvertisementBannerClicked()

    fun onQinoConnectBottomSheetButtonClicked(status: Boolean)

    fun onQinoPayClicked(action: String)

    /**
     * link is the key looked up in both tag maps to choose the event and its platform value.
     */
    fun onQinoInfoClicked(
        link: String,
        dataActionTags: Map<String, String>,
        dataCodeTags: Map<String, String>,
    )
}
