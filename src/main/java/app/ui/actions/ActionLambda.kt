/*
 * Runs one of several actions when the callback is invoked, chosen by its kind field: taking a
 * camera picture, committing a custom file size, loading media or requesting permission, showing
 * an ad before a merge, or saving a file. The constructors only store four untyped slots and the
 * kind. invoke casts the slots back separately in each branch, so which slot a value is put in
 * matters as much as its type. Nothing runs at construction, and each call of invoke repeats the
 * chosen action with the same captured objects.
 */
package app.ui.actions

import H9.B_2
import H9.y_2

import J0.a1_2
import J0.d0_2
import J0.j0_2

import android.app.Activity
import android.content.ContentResolver
import android.content.Context

import androidx.lifecycle.f0_2

import app.ads2.AdManager
import analytics.Analytics
import androidx.camera.view.CameraController
import app.camera.CameraViewModel
import app.camera.TakePictureAction
import com.misalio.imageconverter.data.tracking.TapMerge
import components.PermissionRequester
import export.SaveFileTask
import files.FileItem
import handlers.PairAction
import media.LoadMediaTask
import gallery.MediaViewModel
import model.FileSizePreset
import model.FileSizeType
import screenshot.ScreenshotState

import d3.C_2


/**
 * One no-argument callback whose behaviour is chosen by kind (kind 0, the keep-EXIF confirm, is
 * app.settings.KeepExifConfirmAction). The four slots hold different types
 * for each kind and are cast back in invoke, so a caller must pass exactly what that branch
 * expects or invoke throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda : () -> Unit {
    /**
     * Set in the constructors and never changed; invoke tests 1 to 4 explicitly and sends every
     * other value to the save-file branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val primary: Any?
    val third: Any?

    constructor(
        first: d0_2<*>,
        second: d0_2<*>,
        primary: j0_2,
        third: d0_2<*>,
    ) {
        // This constructor always produces the custom file size branch; the caller cannot pick
        // another kind.
        kind = 2
        this.first = first
        this.second = second
        this.primary = primary
        this.third = third
    }

    /**
     * The parameters are stored out of name order: owner goes to primary, context to second,
     * target to third and state to first. This is the layout that kind 3 and the save-file branch
     * read back.
     */
    constructor(
        owner: Any?,
        context: Context,
        target: Any?,
        state: d0_2<*>,
        kind: Int,
    ) {
        this.kind = kind
        primary = owner
        second = context
        third = target
        first = state
    }

    /**
     * Stores each slot under the name it arrives with, for branches such as the camera and ad
     * kinds whose casts follow the slot names directly.
     */
    constructor(primary: Any?, first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.first = first
        this.second = second
        this.third = third
    }

    override fun invoke() {
        when (kind) {
            // The shot was moved verbatim to app.camera.TakePictureAction.
            1 -> TakePictureAction(primary as Context, first as CameraController, second as CameraViewModel?, third as C_2?).invoke()
            2 -> {
                val customFileSizeDialogValue = first as d0_2<String>
                val currentFileSizeType = second as a1_2<FileSizeType>
                val customFileSizeValue = primary as j0_2
                val isCustomFileSizeDialogVisible = third as d0_2<Boolean>
                // Text that is not a whole number, including an empty field, gives null here and
                // goes to the clearing branch.
                val parsed: Long? = customFileSizeDialogValue.value.toLongOrNull()
                // Zero and negative numbers are rejected the same way as unparsable text.
                if (parsed != null && parsed > 0L) {
                    val factor: Long
                    val kiloBytes: Long
                    // MB is scaled to KB first, then both are scaled to bytes
                    if (currentFileSizeType.value == FileSizeType.MB) {
                        factor = 1024
                        kiloBytes = parsed * factor
                    } else {
                        kiloBytes = parsed
                        factor = 1024
                    }
                    // Example: entering 5 with MB selected gives kiloBytes 5120 and passes 5242880
                    // on; with the other unit, the same 5 passes 5120.
                    customFileSizeValue.i(kiloBytes * factor)
                    // The preset is read back from customFileSizeValue after the write, not taken
                    // from the local product.
                    FileSizePreset.CustomFileSize.bytes = customFileSizeValue.h()
                    isCustomFileSizeDialogVisible.value = false
                } else {
                    // Rejected input empties the text but leaves the dialog visible, so the user
                    // can type again.
                    customFileSizeDialogValue.value = ""
                }
            }
            3 -> {
                val context = second as Context
                val permissionLauncher = third as d.i_2<*>
                val hasPermission = first as a1_2<Boolean>
                // The permission flag is read once, so its value at the moment of invocation
                // decides the branch.
                val granted = hasPermission.value
                val viewModel = primary as MediaViewModel
                if (granted) {
                    val contentResolver: ContentResolver = context.contentResolver
                    val scope: a3.a_2 = f0_2.m(viewModel)
                    B_2.u(scope, O9.d_2.c, null, LoadMediaTask(viewModel, contentResolver, null), 2)
                } else {
                    PermissionRequester.launch(permissionLauncher)
                }
                // Runs after either branch, so the view model is notified whether media loading
                // was started or a permission request was launched.
                viewModel.onPermissionChecked()
            }
            4 -> {
                val adManager = first as AdManager
                val screenshotState = second as ScreenshotState
                val navController = third as C_2
                val activity = primary as Activity?
                if (activity != null) {
                    adManager.showAd(activity, PairAction(8, screenshotState, navController))
                }
                // Logged on every invocation, whether or not an ad was attempted.
                Analytics.logEvent(TapMerge())
            }
            else -> {
                val coroutineScope = primary as y_2
                val context = second as Context
                val fileName = first as d0_2<String>
                // Reached for every kind other than 1 to 4. The FileItem may be null, and
                // SaveFileTask receives the file name's holder, not its current text.
                B_2.u(coroutineScope, null, null, SaveFileTask(context, third as FileItem?, fileName, null), 3)
            }
        }
    }
}
