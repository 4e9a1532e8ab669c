/*
 * Asks Google Play for review info, then launches the in-app review flow on the given activity
 * once that request succeeds.
 */
package kz.talrevia.csi.impl.app.presentation.manager

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import kz.talrevia.csi.api.app.presentation.manager.InAppReviewManager

internal class DefaultInAppReviewManager : InAppReviewManager {

    override fun requestInAppReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        // The request completes asynchronously; a failed task is ignored, so nothing shows and the
        // caller is not told.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                manager.launchReviewFlow(activity, reviewInfo)
            }
        }
    }
}
