/*
 * Builds one of three screen bodies from a single function object, with the variant field choosing
 * the branch that invoke runs. Two constructors fill the same nine fields with different meanings.
 * The nine-argument one stores image, ad, file-name and rename-dialog holders for variants 0 and
 * 1. The eight-argument one fixes variant 2 and stores a selection, an image list, view models, a
 * context and a C_2. Each invoke branch casts the shared fields back to the types its constructor
 * stored. Callbacks are created once, stored with h0 and picked up again from N() on later calls.
 */
package app.convert

import J0.X_2
import J0.a1_2
import J0.d0_2
import J0.p0_2
import J0.q_2
import T0.p_2
import actions.StateAction
import ads.showAdsIfBanner
import android.content.Context
import android.net.Uri
import billing.isPremium
import colorspace.J_2
import com.google.android.gms.ads.nativead.NativeAd
import com.misalio.imageconverter.data.dto.ImageData
import d3.C_2
import dialogs.ConfirmDialog
import fields.ClickableField
import app.imageconverter.viewmodel.GalleryViewModel
import grid.ImageGrid
import info.ImageInfoCard
import info.SizeComparisonRow
import gallery.MediaViewModel
import o0.E0_2
import preview.ImageItem
import selection.SelectionAction
import strings.localizedString
import t0.L_2
import t0.Q_2
import t0.S_2
import t0.T_2
import t0.t_2
import t0.v_2
import theme.AccentColor
import theme.ScreenBackground
import u1.n_2

/**
 * Screen content taking (padding, composer, changed flags).
 * Variants 0 and 1 show the conversion result, variant 2 the image selection list.
 */
class ConvertResultScreen : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Routes invoke: 0 and 1 pick the two result layouts, and any other value falls into the
     * selection branch; the eight-argument constructor stores 2.
     */
    val variant: Int
    /**
     * Holds the E0_2 passed as scrollState, which variants 0 and 1 put into the screen modifier,
     * or the p_2 selection for variant 2; a field holding the other kind fails at the cast in
     * invoke.
     */
    val scrollOrSelection: Any
    /**
     * Its value must be an ImageData of the converted image for variants 0 and 1, and a List or
     * null for variant 2.
     */
    val convertedOrImages: a1_2<*>
    /**
     * Its value is read as NativeAd? by variants 0 and 1; variant 2 hands the holder itself to
     * SelectionAction.
     */
    val nativeAdOrSelected: d0_2<Any?>
    /**
     * Its value is a String? file name in variants 0 and 1 and a Boolean dialog flag in variant 2,
     * so the same field is cast two ways.
     */
    val fileNameOrDialogVisible: d0_2<Any?>
    /**
     * Stores the rename-dialog holder (d0_2) for variants 0 and 1 and a MediaViewModel for variant
     * 2; each branch casts it to its own type.
     */
    val renameVisibleOrViewModel: Any
    val dialogValueOrContext: Any
    val originalOrGalleryModel: Any
    /**
     * In variants 0 and 1 its a1_2 value must be a Boolean that hides the native ad; in variant 2
     * it is the C_2 passed to ConfirmAction.
     */
    val hideAdOrNavController: Any

    /**
     * Fixes variant to 2, so invoke takes the else branch and reads these fields as selection,
     * list and view-model types.
     */
    constructor(
        selection: p_2<Any?>,
        images: d0_2<Any?>,
        selected: d0_2<Any?>,
        dialogVisible: d0_2<Any?>,
        mediaViewModel: MediaViewModel,
        context: Context,
        galleryViewModel: GalleryViewModel,
        navController: C_2,
    ) {
        variant = 2
        scrollOrSelection = selection
        convertedOrImages = images
        nativeAdOrSelected = selected
        fileNameOrDialogVisible = dialogVisible
        renameVisibleOrViewModel = mediaViewModel
        dialogValueOrContext = context
        originalOrGalleryModel = galleryViewModel
        hideAdOrNavController = navController
    }

    /**
     * The caller should pass 0 or 1 as variant, because any other value sends these image and
     * dialog holders into the else branch, which casts them to a list, view models, a context and
     * a C_2.
     */
    constructor(
        scrollState: E0_2,
        nativeAd: d0_2<Any?>,
        convertedImage: d0_2<Any?>,
        originalImage: d0_2<Any?>,
        hideNativeAd: d0_2<Any?>,
        fileName: d0_2<Any?>,
        isRenameDialogVisible: d0_2<Any?>,
        dialogValue: d0_2<Any?>,
        variant: Int,
    ) {
        this.variant = variant
        scrollOrSelection = scrollState
        nativeAdOrSelected = nativeAd
        convertedOrImages = convertedImage
        originalOrGalleryModel = originalImage
        hideAdOrNavController = hideNativeAd
        fileNameOrDialogVisible = fileName
        renameVisibleOrViewModel = isRenameDialogVisible
        dialogValueOrContext = dialogValue
    }

    /**
     * The fields are cast back to generic d0_2, p_2 and Function0 types without runtime type
     * arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val padding = p1 as L_2
                val composer = p2 as q_2
                val changed = (p3 as Number).toInt()
                // Worked case: with changed 0, (0 and 0xe) is 0, so dirty becomes 4 when
                // g(padding) returns true and 2 otherwise. With changed 6, the masked bits are
                // nonzero and dirty stays 6.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
                // With dirty 18, 18 and 0x5b gives 18, so if D() also returns true only S() runs
                // and no content below is emitted. With dirty 4, the mask gives 0 and the content
                // path runs.
                if ((dirty and 0x5b) == 18 && composer.D()) {
                    composer.S()
                } else {
                    // The base modifier every child node starts from, so only the outer column
                    // carries padding, scroll and background.
                    val base = V0.m_2.c
                    // The modifier is nested in a fixed order: padding applied to V0.m_2.c first,
                    // then the E0_2 from the first field, then ScreenBackground with J_2.a.
                    val screenModifier = androidx.compose.foundation.a_2.b(
                        B.e_2.O(
                            androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.c_2.c, padding),
                            scrollOrSelection as E0_2,
                        ),
                        ScreenBackground,
                        J_2.a,
                    )
                    val columnPolicy: v_2 = t_2.a(t0.k.c, V0.b_2.m, composer, 0)
                    // Captured before the node is opened so it can be compared with N() when
                    // deciding whether the key-hash setter must run.
                    val columnKey = composer.P
                    val columnLocals: p0_2 = composer.n()
                    val columnModifier = V0.a_2.d(composer, screenModifier)
                    val nodeFactory: n_2 = u1.i_2.b
                    // Computed once and reused for the column and both rows; M() is called before
                    // each node when the applier is not a J0.e_2.
                    val validApplier = composer.a is J0.e_2
                    if (!validApplier) {
                        J0.d_2.M()
                    }
                    composer.b0()
                    // The node is created through nodeFactory when O is true and takes the k0()
                    // path otherwise. The column, the info row and the preview row each repeat
                    // this b0, create-or-k0, Z sequence.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = u1.i_2.f
                    J0.d_2.Z(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = u1.i_2.e
                    J0.d_2.Z(composer, columnLocals, setLocals)
                    val setKeyHash = u1.i_2.i
                    // The key hash is written only when O is true or the slot value from N()
                    // differs from the key captured above.
                    if (composer.O || composer.N() != columnKey) {
                        com.mbridge.msdk.activity.a_2.p(columnKey, composer, columnKey, setKeyHash)
                    }
                    val setModifier = u1.i_2.c
                    J0.d_2.Z(composer, columnModifier, setModifier)
                    val resultImage = convertedOrImages
                    // The rating is the ceiling of converted size times 5 over original size. For
                    // an original of 1000, a converted size of 200 gives 1, 250 gives 2 (1.25
                    // rounded up), and 1000 gives 5.
                    val scaledSize = (resultImage.value as ImageData).size * 5.0
                    val sourceImage = originalOrGalleryModel as a1_2<*>
                    // This is Double division, so an original size of 0 gives Infinity, which
                    // toInt turns into Int.MAX_VALUE, or NaN when both sizes are 0, which toInt
                    // turns into 0.
                    val rating = Math.ceil(scaledSize / (sourceImage.value as ImageData).size).toInt()
                    val rowArrangement = t0.k.a
                    val rowAlignment = V0.b_2.j
                    // Opens the row that holds the source and result cards side by side, each
                    // weighted 1.0f through T_2.a.
                    val infoRowPolicy: S_2 = Q_2.a(rowArrangement, rowAlignment, composer, 0)
                    val infoRowKey = composer.P
                    val infoRowLocals: p0_2 = composer.n()
                    val infoRowModifier = V0.a_2.d(composer, base)
                    if (!validApplier) {
                        J0.d_2.M()
                    }
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    J0.d_2.Z(composer, infoRowPolicy, setMeasurePolicy)
                    J0.d_2.Z(composer, infoRowLocals, setLocals)
                    if (composer.O || composer.N() != infoRowKey) {
                        com.mbridge.msdk.activity.a_2.p(infoRowKey, composer, infoRowKey, setKeyHash)
                    }
                    J0.d_2.Z(composer, infoRowModifier, setModifier)
                    val rowScope = T_2.a
                    val sourceTitle = localizedString(2131886462, composer)
                    val sourceResolution = (sourceImage.value as ImageData).resolution
                    val sourceSize = (sourceImage.value as ImageData).sizeWithUnit
                    // The source card gets rating 0 and trailing flag 32, while the result card
                    // below gets the computed rating and flag 0, so only the converted image shows
                    // a rating.
                    ImageInfoCard(T_2.a(rowScope, base, 1.0f), sourceTitle, 1, sourceResolution, sourceSize, 0, composer, 384, 32)
                    val resultTitle = localizedString(2131886375, composer)
                    val resultResolution = (resultImage.value as ImageData).resolution
                    val resultSize = (resultImage.value as ImageData).sizeWithUnit
                    ImageInfoCard(T_2.a(rowScope, base, 1.0f), resultTitle, 1, resultResolution, resultSize, rating, composer, 384, 0)
                    // Closes the info row; the three q(true) calls in this branch close the info
                    // row, the preview row and finally the outer column, in that order.
                    composer.q(true)
                    val largeSpacing = 16f
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(base, largeSpacing))
                    // Preview row using t0.k.g(3) as arrangement; its flag argument is 6 where the
                    // info row passed 0.
                    val previewRowPolicy: S_2 = Q_2.a(t0.k.g(3), rowAlignment, composer, 6)
                    val previewRowKey = composer.P
                    val previewRowLocals: p0_2 = composer.n()
                    val previewRowModifier = V0.a_2.d(composer, base)
                    if (!validApplier) {
                        J0.d_2.M()
                    }
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    J0.d_2.Z(composer, previewRowPolicy, setMeasurePolicy)
                    J0.d_2.Z(composer, previewRowLocals, setLocals)
                    if (composer.O || composer.N() != previewRowKey) {
                        com.mbridge.msdk.activity.a_2.p(previewRowKey, composer, previewRowKey, setKeyHash)
                    }
                    J0.d_2.Z(composer, previewRowModifier, setModifier)
                    val firstImage = sourceImage.value as ImageData
                    // The source preview gets a null Uri and colour 0L. The result preview gets
                    // the source's Uri and AccentColor, so the highlighted item is the converted
                    // one.
                    ImageItem(T_2.a(rowScope, base, 1.0f), null, firstImage, 0L, composer, 512, 10)
                    val secondImage = resultImage.value as ImageData
                    val comparedUri: Uri? = (sourceImage.value as ImageData).uri
                    val accent: Long = AccentColor
                    ImageItem(T_2.a(rowScope, base, 1.0f), comparedUri, secondImage, accent, composer, 576, 0)
                    composer.q(true)
                    // X here and q(false) after the ad block bracket the conditional content, so
                    // it is emitted inside its own group whether or not the ad appears.
                    composer.X(702414239)
                    // The ad and its spacer appear only when the hide flag is false and
                    // isPremium() is false; the value is cast to non-null Boolean, so a null hide
                    // value throws.
                    if (!((hideAdOrNavController as a1_2<*>).value as Boolean) && !isPremium()) {
                        t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(base, largeSpacing))
                        showAdsIfBanner(
                            nativeAdOrSelected.value as NativeAd?,
                            androidx.compose.foundation.layout.a_2.i(base, largeSpacing, 0.0f, 2), false, composer, 56, 4
                        )
                    }
                    composer.q(false)
                    val smallSpacing = 10f
                    val fieldLabel: String = M6.e_2.e(base, smallSpacing, composer, 2131886406, composer)
                    val fileName = fileNameOrDialogVisible
                    val currentName = fileName.value as String?
                    val fieldModifier = androidx.compose.foundation.layout.a_2.i(base, largeSpacing, 0.0f, 2)
                    composer.X(702430629)
                    // The stored slot is checked against J0.m_2.a. Only on that first pass is a
                    // RenameDialogOpener built and stored with h0, so later calls reuse the same
                    // instance.
                    var onRename: Any? = composer.N()
                    if (onRename === J0.m_2.a) {
                        val isRenameDialogVisible = renameVisibleOrViewModel as d0_2<Any?>
                        val dialogValue = dialogValueOrContext as d0_2<Any?>
                        // The opener holds the state holders rather than their values, so a click
                        // reads the file name current at that moment. The variant argument is
                        // stored but its invoke does not read it.
                        onRename = RenameDialogOpener(isRenameDialogVisible, fileName, dialogValue, 0)
                        composer.h0(onRename)
                    }
                    val openRename = onRename as Function0<Unit>
                    composer.q(false)
                    // The field shows the current name, null included, and opens the rename dialog
                    // through the cached callback.
                    ClickableField(fieldModifier, fieldLabel, currentName, openRename, false, composer, 3078, 16)
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(base, smallSpacing))
                    composer.q(true)
                }
                return Unit
            }
            // Same column setup as variant 0, but a spacer comes first, one SizeComparisonRow
            // replaces the two info cards, no rating is computed, and the preview order is
            // reversed.
            1 -> {
                val padding = p1 as L_2
                val composer = p2 as q_2
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.D()) {
                    composer.S()
                } else {
                    val base = V0.m_2.c
                    val screenModifier = androidx.compose.foundation.a_2.b(
                        B.e_2.O(
                            androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.c_2.c, padding),
                            scrollOrSelection as E0_2,
                        ),
                        ScreenBackground,
                        J_2.a,
                    )
                    val columnPolicy: v_2 = t_2.a(t0.k.c, V0.b_2.m, composer, 0)
                    val columnKey = composer.P
                    val columnLocals: p0_2 = composer.n()
                    val columnModifier = V0.a_2.d(composer, screenModifier)
                    val nodeFactory: n_2 = u1.i_2.b
                    val validApplier = composer.a is J0.e_2
                    if (!validApplier) {
                        J0.d_2.M()
                    }
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = u1.i_2.f
                    J0.d_2.Z(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = u1.i_2.e
                    J0.d_2.Z(composer, columnLocals, setLocals)
                    val setKeyHash = u1.i_2.i
                    if (composer.O || composer.N() != columnKey) {
                        com.mbridge.msdk.activity.a_2.p(columnKey, composer, columnKey, setKeyHash)
                    }
                    val setModifier = u1.i_2.c
                    J0.d_2.Z(composer, columnModifier, setModifier)
                    val largeSpacing = 16f
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(base, largeSpacing))
                    val resultImage = convertedOrImages
                    val resultSize = (resultImage.value as ImageData).sizeWithUnit
                    val resultFormat = (resultImage.value as ImageData).format
                    val sourceImage = originalOrGalleryModel as a1_2<*>
                    val sourceSize = (sourceImage.value as ImageData).sizeWithUnit
                    val sourceFormat = (sourceImage.value as ImageData).format
                    // Result size and format are passed before source size and format, with left
                    // and right padding of 16 and the other sides 0.
                    SizeComparisonRow(
                        androidx.compose.foundation.layout.a_2.k(base, largeSpacing, 0.0f, largeSpacing, 0.0f, 10), 1, resultSize,
                        resultFormat, sourceSize, sourceFormat, composer, 54
                    )
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(base, largeSpacing))
                    val previewRowPolicy: S_2 = Q_2.a(t0.k.g(3), V0.b_2.j, composer, 6)
                    val previewRowKey = composer.P
                    val previewRowLocals: p0_2 = composer.n()
                    val previewRowModifier = V0.a_2.d(composer, base)
                    if (!validApplier) {
                        J0.d_2.M()
                    }
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    J0.d_2.Z(composer, previewRowPolicy, setMeasurePolicy)
                    J0.d_2.Z(composer, previewRowLocals, setLocals)
                    if (composer.O || composer.N() != previewRowKey) {
                        com.mbridge.msdk.activity.a_2.p(previewRowKey, composer, previewRowKey, setKeyHash)
                    }
                    J0.d_2.Z(composer, previewRowModifier, setModifier)
                    val rowScope = T_2.a
                    // Reversed from variant 0: the converted image comes first with no Uri, and
                    // the original second with the converted image's Uri and AccentColor.
                    val firstImage = resultImage.value as ImageData
                    ImageItem(T_2.a(rowScope, base, 1.0f), null, firstImage, 0L, composer, 512, 10)
                    val secondImage = sourceImage.value as ImageData
                    val comparedUri: Uri? = (resultImage.value as ImageData).uri
                    val accent: Long = AccentColor
                    ImageItem(T_2.a(rowScope, base, 1.0f), comparedUri, secondImage, accent, composer, 576, 0)
                    composer.q(true)
                    // A different group key than variant 0 but the same rule: no ad when the hide
                    // flag is true or the user is premium.
                    composer.X(-2086060528)
                    if (!((hideAdOrNavController as a1_2<*>).value as Boolean) && !isPremium()) {
                        t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(base, largeSpacing))
                        showAdsIfBanner(
                            nativeAdOrSelected.value as NativeAd?,
                            androidx.compose.foundation.layout.a_2.i(base, largeSpacing, 0.0f, 2), false, composer, 56, 4
                        )
                    }
                    composer.q(false)
                    val smallSpacing = 10f
                    val fieldLabel: String = M6.e_2.e(base, smallSpacing, composer, 2131886406, composer)
                    val fileName = fileNameOrDialogVisible
                    val currentName = fileName.value as String?
                    val fieldModifier = androidx.compose.foundation.layout.a_2.i(base, largeSpacing, 0.0f, 2)
                    composer.X(-2086044138)
                    var onRename: Any? = composer.N()
                    if (onRename === J0.m_2.a) {
                        val isRenameDialogVisible = renameVisibleOrViewModel as d0_2<Any?>
                        val dialogValue = dialogValueOrContext as d0_2<Any?>
                        // Identical to variant 0's opener apart from the variant number, which its
                        // invoke ignores.
                        onRename = RenameDialogOpener(isRenameDialogVisible, fileName, dialogValue, 1)
                        composer.h0(onRename)
                    }
                    val openRename = onRename as Function0<Unit>
                    composer.q(false)
                    ClickableField(fieldModifier, fieldLabel, currentName, openRename, false, composer, 3078, 16)
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(base, smallSpacing))
                    composer.q(true)
                }
                return Unit
            }
            else -> {
                // Selection list: no E0_2 in the modifier, and a column built with alignment
                // V0.b_2.n and flags 48 instead of 0.
                val padding = p1 as L_2
                val composer = p2 as q_2
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.D()) {
                    composer.S()
                } else {
                    val screenModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.f(V0.m_2.c, padding),
                        ScreenBackground,
                        J_2.a,
                    )
                    val horizontalAlignment: V0.e_2 = V0.b_2.n
                    val columnPolicy: v_2 = t_2.a(t0.k.c, horizontalAlignment, composer, 48)
                    val columnKey = composer.P
                    val columnLocals: p0_2 = composer.n()
                    val columnModifier = V0.a_2.d(composer, screenModifier)
                    val nodeFactory: n_2 = u1.i_2.b
                    if (composer.a !is J0.e_2) {
                        J0.d_2.M()
                    }
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    J0.d_2.Z(composer, columnPolicy, u1.i_2.f)
                    J0.d_2.Z(composer, columnLocals, u1.i_2.e)
                    val setKeyHash = u1.i_2.i
                    if (composer.O || composer.N() != columnKey) {
                        com.mbridge.msdk.activity.a_2.p(columnKey, composer, columnKey, setKeyHash)
                    }
                    J0.d_2.Z(composer, columnModifier, u1.i_2.c)
                    val images = convertedOrImages
                    // A null list is handed to ImageGrid as is.
                    val imageList = images.value as List<*>?
                    val selection = scrollOrSelection as p_2<Any?>
                    val selectedSet = k9.l_2.S0(selection)
                    composer.X(389448298)
                    // onSelect is rebuilt when g(images) returns true or nothing is stored yet.
                    // onOpenDialog below is rebuilt only when nothing is stored.
                    val imagesChanged = composer.g(images)
                    var onSelect: Any? = composer.N()
                    val empty: X_2 = J0.m_2.a
                    if (imagesChanged || onSelect === empty) {
                        val selected = nativeAdOrSelected
                        val imagesState = images as d0_2<Any?>
                        // Wraps the selection, the image holder and the selected holder with code
                        // 6, and ImageGrid receives it as its select handler.
                        onSelect = SelectionAction(selection, imagesState, selected, 6)
                        composer.h0(onSelect)
                    }
                    val selectHandler = onSelect as w9.c_2
                    // The slot value comes back from M6.e_2.c and, like N() elsewhere, is compared
                    // with J0.m_2.a before a new StateAction is stored.
                    var onOpenDialog: Any? = M6.e_2.c(composer, false, 389460492)
                    val dialogVisible = fileNameOrDialogVisible
                    if (onOpenDialog === empty) {
                        // Open and dismiss are StateAction instances on the same dialogVisible
                        // holder, told apart only by the codes 16 and 17.
                        onOpenDialog = StateAction(dialogVisible, 16)
                        composer.h0(onOpenDialog)
                    }
                    val openDialog = onOpenDialog as Function0<Unit>
                    composer.q(false)
                    ImageGrid(null, imageList, selectedSet, selectHandler, openDialog, composer, 25152)
                    // Closes the column before the dialog check, so ConfirmDialog is emitted after
                    // the column rather than inside it.
                    composer.q(true)
                    // The dialog appears only while the holder's value is true; the non-null
                    // Boolean cast throws if the value is null.
                    if (dialogVisible.value as Boolean) {
                        val title = localizedString(2131886359, composer)
                        composer.X(2019069126)
                        var onDismiss: Any? = composer.N()
                        if (onDismiss === empty) {
                            onDismiss = StateAction(dialogVisible, 17)
                            composer.h0(onDismiss)
                        }
                        val dismiss = onDismiss as Function0<Unit>
                        composer.q(false)
                        // Same object as the selection above, read again from the field when the
                        // confirm action is built.
                        val confirmSelection = scrollOrSelection as p_2<Any?>
                        val galleryViewModel = originalOrGalleryModel as GalleryViewModel
                        val mediaViewModel = renameVisibleOrViewModel as MediaViewModel
                        val context = dialogValueOrContext as Context
                        val navController = hideAdOrNavController as C_2
                        val confirmVisible = fileNameOrDialogVisible
                        // ConfirmAction is created on each pass through this block and not stored
                        // with h0, unlike the cached dismiss callback.
                        ConfirmDialog(
                            null, title, dismiss,
                            ConfirmAction(mediaViewModel, context, confirmSelection, galleryViewModel, navController, confirmVisible),
                            composer, 384
                        )
                    }
                }
                // Unit is returned both after S() and after the content path.
                return Unit
            }
        }
    }
}
