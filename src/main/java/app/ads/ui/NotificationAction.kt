/*
 * Callback for the enable-notification dialog: it hides that dialog and launches a snack-bar task
 * on the stored coroutine scope, giving the task the snack-bar visibility state. kind 0 launches a
 * NotificationSnackBarTask and any other value a ConverterSnackBarTask; both launches pass the
 * same null arguments and the same final 3.
 */
package app.ads.ui

import app.converter.export.ConverterSnackBarTask
import coroutines.CoroutineScope
import coroutines.CoroutineUtils
import functions.Function0
import scopes.ScopeImpl
import state.MutableStateHolder

class NotificationAction(
    scope: ScopeImpl,
    val isEnableNotificationDialogVisible: MutableStateHolder,
    val isNotificationEnabledSnackBarDialogVisible: MutableStateHolder,
    val kind: Int,

    ) : Function0<Unit> {
    /**
     * The ScopeImpl from the constructor is kept under the CoroutineScope type, which is the
     * receiver CoroutineUtils.launch takes.
     */
    val coroutineScope: CoroutineScope = scope

    override fun invoke() {
        when (kind) {
            0 -> {
                // The dialog flag is cleared before the launch, so the snack-bar task starts with
                // the dialog already hidden.
                isEnableNotificationDialogVisible.value = false
                CoroutineUtils.launch(
                    coroutineScope,
                    null,
                    null,
                    NotificationSnackBarTask(isNotificationEnabledSnackBarDialogVisible, null),
                    3
                )
            }

            else -> {
                isEnableNotificationDialogVisible.value = false
                CoroutineUtils.launch(
                    coroutineScope,
                    null,
                    null,
                    ConverterSnackBarTask(isNotificationEnabledSnackBarDialogVisible, null),
                    3
                )
            }
        }
    }
}
