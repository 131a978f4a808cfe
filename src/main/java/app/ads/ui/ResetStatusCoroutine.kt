/*
 * Unless statusState holds ImageFilter, clears flagState and sets resultState true; otherwise it
 * changes nothing.
 */
package app.ads.ui

import androidx.compose.runtime.MutableState
import app.filter.ImageFilter

suspend fun resetStatusCoroutine(
   statusState: MutableState<*>,
   flagState: MutableState<Boolean>,
   resultState: MutableState<Boolean>,
) {
   if (statusState.value != ImageFilter) {
      flagState.value = false
      resultState.value = true
   }
}
