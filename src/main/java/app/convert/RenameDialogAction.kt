/*
 * Confirms a rename dialog. Blank input (empty or only whitespace) shows the invalid-file-name
 * toast and leaves the dialog open; any other text is copied into fileName and the dialog is
 * hidden. Both caseIndex branches behave the same.
 */
package app.convert

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.misalio.imageconverter.R

class RenameDialogAction(
    val context: Context,
    val dialogValue: MutableState<String>,
    val fileName: MutableState<String>,
    val isRenameDialogVisible: MutableState<Boolean>,
    val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                if (dialogValue.value.isBlank())
                    Toast.makeText(context, context.getString(R.string.invalid_file_name), Toast.LENGTH_SHORT).show()
                else {
                    // The text is copied untrimmed, so " a " is stored as " a ", spaces included.
                    fileName.value = dialogValue.value
                    isRenameDialogVisible.value = false
                }
            }
            else -> {
                if (dialogValue.value.isBlank())
                    Toast.makeText(context, context.getString(R.string.invalid_file_name), Toast.LENGTH_SHORT).show()
                else {
                    fileName.value = dialogValue.value
                    isRenameDialogVisible.value = false
                }
            }
        }
    }
}
