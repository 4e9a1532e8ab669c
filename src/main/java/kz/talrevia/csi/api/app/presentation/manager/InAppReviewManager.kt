/*
 * Contract for requesting an in-app review using the supplied Activity.
 */
package kz.talrevia.csi.api.app.presentation.manager

import android.app.Activity

interface InAppReviewManager {
    fun requestInAppReview(activity: Activity)
}
