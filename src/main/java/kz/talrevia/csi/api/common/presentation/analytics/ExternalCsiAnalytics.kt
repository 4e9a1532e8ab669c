/*
 * Declares callbacks reporting banner and animation display plus close, confirm and deny clicks.
 */
package kz.talrevia.csi.api.common.presentation.analytics

interface ExternalCsiAnalytics {

    fun onAppCsiBannerShowed()

    fun onAppCsiAnimationShowed()

    fun onAppCsiCloseButtonClick()

    fun onAppCsiConfirmButtonClick()

    fun onAppCsiDenyButtonClick()

}
