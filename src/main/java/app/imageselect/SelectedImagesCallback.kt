/*
 * Passes the current selection to onNext as a new list built by toList, in the set's iteration
 * order. Every kind makes this same call.
 */
package app.imageselect

class SelectedImagesCallback(
    @JvmField val onNext: kotlin.jvm.functions.Function1<kotlin.collections.List<com.misalio.imageconverter.data.dto.ImageData>, kotlin.Unit>,
    @JvmField val selected: kotlin.collections.Set<com.misalio.imageconverter.data.dto.ImageData>,
    @JvmField val kind: Int
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        when (kind) {
            0 -> onNext.invoke(selected.toList())
            1 -> onNext.invoke(selected.toList())
            else -> onNext.invoke(selected.toList())
        }
    }
}
