/*
 * A zero-argument callback that raises the processing-dialog flag and starts compression through
 * CompressViewModel, with the integer kind chosen at construction deciding how. Kind 0 first sets
 * the view model's errorState to ImageFilter. It then calls startCompression with the slider value
 * truncated to an Int, and only then shows the dialog. Every other kind shows the dialog first and
 * passes the slider's Float unchanged to compressCurrent. The two public constructors differ only
 * in parameter order and in whether kind is supplied.
 */
package app.ads.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.filter.ImageFilter
import app.album.CompressViewModel

class CompressDialogAction private constructor(
   private val kind: Int,
   private val viewModel: CompressViewModel,
   private val context: Context,
   private val compressSliderState: State<Float>,
   private val processingDialogState: MutableState<Boolean>,
) : () -> Unit {

   /**
    * Fixes kind at 0, the startCompression path.
    */
   constructor(
      viewModel: CompressViewModel,
      context: Context,
      compressSliderState: MutableState<Float>,
      processingDialogState: MutableState<Boolean>,
   ) : this(0, viewModel, context, compressSliderState, processingDialogState)

   /**
    * Takes kind last; ConvertLimitAction passes 3, which lands in the else branch.
    */
   constructor(
      viewModel: CompressViewModel,
      context: Context,
      processingDialogState: MutableState<Boolean>,
      compressSliderState: MutableState<Float>,
      kind: Int,
   ) : this(kind, viewModel, context, compressSliderState, processingDialogState)

   override operator fun invoke() {
      when (this.kind) {
         0 -> {
            this.viewModel.errorState.value = ImageFilter
            // toInt truncates toward zero, so a slider value of 72.9 starts compression with 72.
            this.viewModel.startCompression(this.context, this.compressSliderState.value.toInt())
            this.processingDialogState.value = true
         }
         1 -> {
            this.processingDialogState.value = true
            this.viewModel.compressCurrent(this.context, this.compressSliderState.value)
         }
         2 -> {
            this.processingDialogState.value = true
            this.viewModel.compressCurrent(this.context, this.compressSliderState.value)
         }
         else -> {
            this.processingDialogState.value = true
            this.viewModel.compressCurrent(this.context, this.compressSliderState.value)
         }
      }
   }
}
