/*
 * A composable that draws a Column holding an ad banner and a bar showing the selected image count
 * and the formatted total size. Kind selects the bar and its action objects. Kinds 0 and 1 build
 * OffsetUtils.SelectedImagesBar with two dialog-visibility actions, differing only in the action
 * class and the codes given to it. Other kinds build LabeledText.ConvertActionBar with one dialog
 * action and a permission callback.
 */
package app.ads.ui

import app.ui.actions.DialogVisibilityActions
import app.ads.ui.ShowPermissionLambda
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ads.AdBanner
import app.activity.DialogVisibilityAction
import labels.LabeledText
import app.navigation.AppNavigator
import selection.OffsetUtils
import settings.AppSettings
import compose.dynamic.ContentColors

/**
 * payload is untyped: kinds 0 and 1 cast it to MutableState<Boolean> and other kinds cast it to
 * Activity, so callers must pass the type that matches kind or the cast throws.
 */
class ConvertScreenContent(
   private val imageListState: State<List<*>>,
   private val sizeBytes: Long,
   private val progressState: State<Boolean>,
   private val dialogVisibleState: MutableState<Boolean>,
   private val payload: Any,
   private val kind: Int,
) {

   @Suppress("UNCHECKED_CAST")
   @Composable
   operator fun invoke() {
      when (this.kind) {
         0 -> {
            Column {
               // The banner is hidden for purchased or premium users
               if (!progressState.value && !AppSettings.isPremium()) {
                  AdBanner(null)
               }
               // Reading dialogVisibleState here makes the bar recompose whenever the dialog flag
               // changes.
               val dialogVisible = dialogVisibleState.value
               val count = imageListState.value.size
               val sizeText = AppNavigator.formatFileSize(sizeBytes)
               val modifier = Modifier.background(ContentColors.surface, RectangleShape)
               // remember has no keys, so these actions keep the payload and dialogVisibleState
               // instances seen at first composition.
               val firstAction = remember { DialogVisibilityActions(payload as MutableState<Boolean>, 13) }
               val secondAction = remember { DialogVisibilityActions(dialogVisibleState, 14) }
               OffsetUtils.SelectedImagesBar(count, modifier, sizeText, firstAction, secondAction, dialogVisible)
            }
         }
         1 -> {
            Column {
               if (!progressState.value && !AppSettings.isPremium()) {
                  AdBanner(null)
               }
               val dialogVisible = dialogVisibleState.value
               val count = imageListState.value.size
               val sizeText = AppNavigator.formatFileSize(sizeBytes)
               val modifier = Modifier.background(ContentColors.surface, RectangleShape)
               val firstAction = remember { DialogVisibilityAction(0, payload as MutableState<Boolean>) }
               val secondAction = remember { DialogVisibilityAction(1, dialogVisibleState) }
               OffsetUtils.SelectedImagesBar(count, modifier, sizeText, firstAction, secondAction, dialogVisible)
            }
         }
         else -> {
            Column {
               if (!progressState.value && !AppSettings.isPremium()) {
                  AdBanner(null)
               }
               val count = imageListState.value.size
               val sizeText = AppNavigator.formatFileSize(sizeBytes)
               // Only this action is remembered; the ShowPermissionLambda below is rebuilt on
               // every recomposition.
               val dialogAction = remember { DialogVisibilityAction(19, dialogVisibleState) }
               // The final argument is true while progress runs or the user is premium.
               LabeledText.ConvertActionBar(
                  count,
                  null,
                  sizeText,
                  dialogAction,
                  ShowPermissionLambda(payload as Activity, 9),
                  progressState.value || AppSettings.isPremium(),
               )
            }
         }
      }
   }
}
