/*
 * Declares the analytics callback for clicks on the advice send button.
 */
package kz.talrevia.csi.impl.common.presentation.analytics

interface CsiAnalytics {
    fun onAdviceSendButtonClick()
}
