package managers

import delegates.Delegate
import listeners.ReviewCompleteListener
import reviewclient.ReviewClient
import reviewclient.ReviewTaskRunnable
import reviewerrors.ReviewErrorMessages
import reviewexceptions.ReviewException
import reviewlog.Logger
import reviewservice.ReviewService

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log

import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import java.util.Locale

/**
 * Helper class to manage in-app review requests.
 */
class InAppReviewManager(
    application: Application
) {

    /**
     * The application context is used when present; otherwise the application itself is used.
     */
    val reviewManager: Delegate = Delegate(ReviewClient(application.applicationContext as Context? ?: application))

    /**
     * Requests the in-app review flow; its completion is handled with [activity].
     *
     * @param activity The current [Activity]
     */
    fun requestReview(activity: Activity) {
        val logArgs = arrayOfNulls<Any>(1)
        val client = this.reviewManager.target as ReviewClient
        val logger: Logger = ReviewClient.logger
        logArgs[0] = client.packageName
        logger.info("requestInAppReview (%s)", logArgs)

        val request: Task<Any>
        val service: ReviewService? = client.service
        // Without a bound service, the request becomes an already-failed task with error code -1,
        // so the completion listener below still runs.
        if (service == null) {
            val noArgs = arrayOfNulls<Any>(0)
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e(
                    "PlayCore",
                    Logger.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs)
                )
            }
            val locale = Locale.getDefault()
            val errorCode: Int = -1
            val messages = ReviewErrorMessages.messages
            val errorKey: Int = -1
            val message = String.format(
                locale,
                "Review Error(%d): %s",
                errorCode,
                if (!messages.containsKey(errorKey)) {
                    ""
                } else {
                    (messages[errorKey] as String?) +
                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                        (ReviewErrorMessages.codeNames[errorKey] as String?) + ")"
                }
            )
            val status = Status(-1, message)
            request = Tasks.forException(ReviewException(status))
        } else {
            val source = TaskCompletionSource<Any>()
            val requestRunnable = ReviewTaskRunnable(client, source, source, 0)
            // The source is registered and given a completion listener while holding the service
            // lock.
            synchronized(service.lock) {
                service.pendingSources.add(source)
                source.task.addOnCompleteListener(Delegate(17, service, source))
            }
            synchronized(service.lock) {
                // The counter rises on every request; a previous value above zero only logs that a
                // connection already exists.
                if (service.connectionCount.getAndIncrement() > 0) {
                    val serviceLogger = service.logger
                    val noArgs = arrayOfNulls<Any>(0)
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", Logger.format(serviceLogger.tag, "Already connected to the service.", noArgs))
                    }
                }
            }
            // The service runnable wraps the request runnable and runs on the service handler
            // instead of the calling thread.
            val serviceRunnable = ReviewTaskRunnable(service, source, requestRunnable, 1)
            service.handler().post(serviceRunnable)
            request = source.task
        }
        // Both branches end here, so the listener holding the activity handles success and failure
        // alike.
        request.addOnCompleteListener(ReviewCompleteListener(5, this, activity))
    }
}
