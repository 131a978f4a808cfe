package managers

import listeners.ReviewCompleteListener

import android.app.Activity
import android.app.Application
import android.content.Context

import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Helper class to manage in-app review requests.
 */
class InAppReviewManager(
    application: Application
) {

    /**
     * The application context is used when present; otherwise the application itself is used.
     */
    var reviewManager: ReviewManager =
        ReviewManagerFactory.create(application.applicationContext as Context? ?: application)

    /**
     * Requests the in-app review flow; its completion is handled with [activity].
     *
     * @param activity The current [Activity]
     */
    fun requestReview(activity: Activity) {
        // Without the Play Store service the request fails with error code -1, so the completion
        // listener below still runs, for success and failure alike.
        reviewManager.requestReviewFlow().addOnCompleteListener(ReviewCompleteListener(this, activity))
    }
}
