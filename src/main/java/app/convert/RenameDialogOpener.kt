package app.convert

import J0.d0_2

/** Opens the rename dialog prefilled with the current file name; every variant does the same. */
class RenameDialogOpener(
    private val isRenameDialogVisible: d0_2<Any?>,
    private val fileName: d0_2<Any?>,
    private val dialogValue: d0_2<Any?>,
    private val variant: Int,
) :
    Function0<Unit> {
    /**
     * Reads fileName at call time, so a cached instance still copies the latest name.
     */
    override fun invoke() {
        isRenameDialogVisible.value = true
        dialogValue.value = fileName.value as String?
    }
}
