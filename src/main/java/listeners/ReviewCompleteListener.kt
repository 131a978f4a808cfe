package listeners

import android.app.Activity
import app.ui3.log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import managers.InAppReviewManager

/**
 * Completion of the review request: with a ReviewInfo the review flow is launched on [activity];
 * a failed request is only logged.
 */
class ReviewCompleteListener(
    val manager: InAppReviewManager,
    val activity: Activity
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            manager.reviewManager.launchReviewFlow(activity, task.result).addOnCompleteListener {
                log(2, "Review flow finished", "InAppReviewManager")
            }
        } else {
            log(2, "Review request failed: ${task.exception?.message}", "InAppReviewManager")
        }
    }
}
