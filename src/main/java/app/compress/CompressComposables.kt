/*
 * Three composable functions written against the composer directly: two cards that stack an image,
 * a badge row and an info column in a box, and a compressor screen that reads view-model state,
 * keeps many remembered holders, starts effects, builds a top bar and content, and shows dialogs
 * chosen by boolean holders. Each card first builds a dirty bit mask from changed (and defaults),
 * then either skips its body or emits nested node blocks. Every card opens four blocks with
 * composer.b0() and has four composer.q(true) calls, so the two counts must stay equal. Each
 * function ends by storing a restart lambda built from its arguments in composer.u().
 */
package app.compress

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.ads.nativead.NativeAd
import com.misalio.imageconverter.data.dto.ImageData

/**
 * App composables moved verbatim out of w4/ComposeHelpers.kt (compressor screen: image cards and the compressor screen).
 * They need screen classes no one has written yet, so this file stays out of the build.
 */
object CompressComposables {
        @JvmStatic
        fun CompressedImageCard(
            modifier: V0.p_2,
            uri: Uri?,
            data: ImageData,
            color: Long,
            composer: J0.q_2,
            changed: Int,
            defaults: Int
        ) {
            var badgeColor = color
            composer.Z(-643228449)
            // Modifier slot: when bits 0xe of changed are clear, the slot is 4 if
            // composer.g(modifier) returns true and 2 if not, ORed into changed. Otherwise changed
            // is used unchanged. For example, changed = 0 with g false gives dirty = 2.
            var dirty = if ((changed and 0xe) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            // uriDefault is 2 when bit 2 of defaults is set and 0 otherwise. A nonzero value marks
            // the uri slot with 0x10 and later selects Uri.EMPTY.
            val uriDefault = defaults and 2
            if (uriDefault != 0) {
                dirty = dirty or 0x10
            }
            // Data slot: 256 when composer.g(data) is true, 128 otherwise, and only when bits
            // 0x380 of changed are clear.
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.g(data)) 256 else 128)
            }
            // Color slot: 2048 only when defaults bit 8 is clear and composer.f(badgeColor) is
            // true. Otherwise it is 1024, so a defaulted color always lands on 1024.
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if ((defaults and 8) == 0 && composer.f(badgeColor)) 2048 else 1024)
            }
            // The skip test needs uriDefault == 2, (dirty and 0x16db) == 1170 and composer.D().
            // 1170 is 2 + 16 + 128 + 1024, the values each slot takes when its check is false. For
            // example, changed = 0, defaults = 2, g false for modifier and data, and f false give
            // exactly 1170. A uri passed without the default bit never meets uriDefault == 2, so
            // it never takes this branch.
            val imageUri: Uri?
            if (uriDefault == 2 && (dirty and 0x16db) == 1170 && composer.D()) {
                // Skip path: the uri is kept as passed and none of the layout code below runs.
                composer.S()
                imageUri = uri
            } else {
                composer.U()
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.S()
                    imageUri = uri
                } else {
                    // Defaults are applied only here: Uri.EMPTY for the uri when its default bit
                    // is set, and E8.a_2.a for the color when defaults bit 8 is set.
                    imageUri = if (uriDefault != 0) Uri.EMPTY else uri
                    if ((defaults and 8) != 0) {
                        badgeColor = E8.a_2.a
                    }
                }
                composer.r()
                // colors.a backs the top row and colors.b backs the info column further down.
                val colors = composer.l(E8.d_2.a) as j9.j
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val boxModifier = androidx.compose.foundation.layout.a_2.b(modifier.h(fillMaxSize), 1.0f)
                val boxPolicy = t0.p_2.e(V0.b_2.a, false)
                val boxHash = composer.P
                val boxLocals = composer.n()
                val boxMaterialized = V0.a_2.d(composer, boxModifier)
                val nodeFactory = u1.i_2.b
                // Computed once and checked before each of the four node blocks. J0.d_2.M() is
                // called whenever it is false.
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
                J0.d_2.Z(composer, boxPolicy, setMeasurePolicy)
                val setLocals = u1.i_2.e
                J0.d_2.Z(composer, boxLocals, setLocals)
                val setCompositeHash = u1.i_2.i
                if (composer.O || composer.N() != boxHash) {
                    com.mbridge.msdk.activity.a_2.p(boxHash, composer, boxHash, setCompositeHash)
                }
                val setModifier = u1.i_2.c
                J0.d_2.Z(composer, boxMaterialized, setModifier)
                // When Y5.b_2.l0(data) returns true, the caller's imageUri, possibly Uri.EMPTY, is
                // shown instead of data.uri. ImageInfoCard always shows data.uri.
                val shownUri = if (Y5.b_2.l0(data)) imageUri else data.uri
                val displayName = data.displayName
                val companion = V0.m_2.c
                pa.b_2.a(shownUri, displayName, fillMaxSize, s1.k.a, composer, 1573256, 1976)
                val topArrangement = t0.k.c
                val startAlignment = V0.b_2.m
                val columnPolicy = t0.t_2.a(topArrangement, startAlignment, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.n()
                // The column is materialized from the plain companion modifier, not from the
                // caller's modifier.
                val columnMaterialized = V0.a_2.d(composer, companion)
                if (!validApplier) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, columnPolicy, setMeasurePolicy)
                J0.d_2.Z(composer, columnLocals, setLocals)
                if (composer.O || composer.N() != columnHash) {
                    com.mbridge.msdk.activity.a_2.p(columnHash, composer, columnHash, setCompositeHash)
                }
                J0.d_2.Z(composer, columnMaterialized, setModifier)
                val columnScope = t0.w_2.a
                // c_2.b(companion, 1.0f) with colors.a as the background. ImageInfoCard builds its
                // top row the same way.
                val topRowModifier = androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.b(companion, 1.0f), colors.a as c1.o_2
                )
                // Unlike the column policies, this row policy uses t0.k.b, V0.b_2.j and the
                // trailing argument 6.
                val topRowPolicy = t0.Q_2.a(t0.k.b, V0.b_2.j, composer, 6)
                val topRowHash = composer.P
                val topRowLocals = composer.n()
                val topRowMaterialized = V0.a_2.d(composer, topRowModifier)
                if (!validApplier) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, topRowPolicy, setMeasurePolicy)
                J0.d_2.Z(composer, topRowLocals, setLocals)
                if (composer.O || composer.N() != topRowHash) {
                    com.mbridge.msdk.activity.a_2.p(topRowHash, composer, topRowHash, setCompositeHash)
                }
                J0.d_2.Z(composer, topRowMaterialized, setModifier)
                val sizeWithUnit = data.sizeWithUnit
                // Badge background: badgeColor with shape z0.e_2.b(24f), then the arguments 12f
                // and 8f. In this card the badge text is the size with its unit, while
                // ImageInfoCard puts the format there.
                val badgeModifier = androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.foundation.a_2.b(companion, badgeColor, z0.e_2.b(24f)), 12f, 8f
                )
                val badgeStyle = E8.e_2.m
                G0.l1_2.b(
                    sizeWithUnit, badgeModifier, E8.a_2.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, badgeStyle, composer, 0, 0, 65528
                )
                // Only the top row is closed here. The info column that follows is a sibling of
                // the row inside the same column.
                composer.q(true)
                // Placed between the top row and the info column, built from the column scope
                // t0.w_2.a, the companion and 1.0f.
                t0.c_2.a(composer, t0.w_2.a(columnScope, companion, 1.0f))
                val infoBackground = androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.b(companion, 1.0f), colors.b as c1.o_2
                )
                val infoPadding = 10f
                // Passes 10f as the first, third and fourth side arguments, 0.0f as the second,
                // and 2 last. ImageInfoCard instead passes one 10f to a_2.g.
                val infoModifier = androidx.compose.foundation.layout.a_2.k(
                    infoBackground, infoPadding, 0.0f, infoPadding, infoPadding, 2
                )
                val infoPolicy = t0.t_2.a(topArrangement, startAlignment, composer, 0)
                val infoHash = composer.P
                val infoLocals = composer.n()
                val infoMaterialized = V0.a_2.d(composer, infoModifier)
                if (!validApplier) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, infoPolicy, setMeasurePolicy)
                J0.d_2.Z(composer, infoLocals, setLocals)
                if (composer.O || composer.N() != infoHash) {
                    com.mbridge.msdk.activity.a_2.p(infoHash, composer, infoHash, setCompositeHash)
                }
                J0.d_2.Z(composer, infoMaterialized, setModifier)
                // data.resolution is shown as it is, followed by data.format. Both use E8.a_2.a
                // and style E8.e_2.i.
                val resolution = data.resolution
                val textColor = E8.a_2.a
                val infoStyle = E8.e_2.i
                G0.l1_2.b(
                    resolution, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    infoStyle, composer, 0, 0, 65530
                )
                G0.l1_2.b(
                    data.format, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    infoStyle, composer, 0, 0, 65530
                )
                // These three calls close the info column, the outer column and the box, bringing
                // the q(true) count to four, equal to the four b0() calls.
                composer.q(true)
                composer.q(true)
                composer.q(true)
            }
            // Both the skip and layout paths reach this point. The restart lambda gets imageUri
            // and badgeColor after defaults, together with the original changed and defaults.
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = X7.a_2(modifier, imageUri, data, badgeColor, changed, defaults)
            }
        }

        /**
         * Reads view-model flows, remembers dialog flags, starts effects, composes a top bar and
         * content, then shows whichever dialogs their holders allow.
         */
        @JvmStatic
        fun CompressorImageScreen(
            modifier: V0.p_2?,
            navController: d3.C_2,
            viewModel: Z7.y_2,
            billingManager: A7.i_2,
            adManager: z7.n_2,
            dailyLimitManager: C7.a_2,
            composer: J0.q_2,
            changed: Int
        ) {
            composer.Z(-2140355142)
            val companion = V0.m_2.c
            // activity is null when the context is not an Activity. That null is passed as it is
            // to the launcher callback, the effects, the content and the limit dialog.
            val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
            val activity = context as? Activity
            // Slot check: when composer.N() returns the empty marker J0.m_2.a, a helper builds a
            // holder from J0.d_2.D(composer). The holder is cast to J0.z and its field a is used
            // as the scope for the sheet.
            val scopeHolder = composer.N()
            val empty = J0.m_2.a
            val scope = ((if (scopeHolder === empty) {
                com.mbridge.msdk.activity.a_2.f(J0.d_2.D(composer), composer)
            } else {
                scopeHolder
            }) as J0.z).a
            // Each a.a_2.T call turns a view-model field into a state read during composition.
            // images, the processed count and the result are read below.
            val images = a.a_2.T(viewModel.c, composer)
            val processedCount = a.a_2.T(viewModel.k_2, composer)
            val compressResult = a.a_2.T(viewModel.l, composer)
            // Sums size over every element of images.value, and each element must be an ImageData.
            // An empty list gives 0; sizes 1200 and 3400 give 4600. The total goes only to the top
            // bar lambda.
            var totalSize = 0L
            for (image in images.value as Iterable<*>) {
                totalSize = (image as ImageData).size + totalSize
            }
            val settingsState = a.a_2.T(viewModel.g, composer)
            val outputState = a.a_2.T(viewModel.h, composer)
            // Every holder below follows one pattern. composer.N() is read, and on the empty
            // marker J0.d_2.S(initial, policy) is created and stored with composer.h0, so later
            // passes get the same holder back. The holders are read in a fixed order, each with
            // its own key.
            composer.X(1171823141)
            var detailsHolder = composer.N()
            val policy = J0.X_2.f
            if (detailsHolder === empty) {
                // Only showDetails starts as true. Every other dialog and sheet flag starts as
                // false.
                detailsHolder = J0.d_2.S(true, policy)
                composer.h0(detailsHolder)
            }
            val showDetails = detailsHolder as J0.d0_2
            var exitHolder = M6.e_2.c(composer, false, 1171825446)
            if (exitHolder === empty) {
                exitHolder = J0.d_2.S(false, policy)
                composer.h0(exitHolder)
            }
            val showExitDialog = exitHolder as J0.d0_2
            var sheetHolder = M6.e_2.c(composer, false, 1171828006)
            if (sheetHolder === empty) {
                sheetHolder = J0.d_2.S(false, policy)
                composer.h0(sheetHolder)
            }
            val showSheet = sheetHolder as J0.d0_2
            var sheetActionHolder = M6.e_2.c(composer, false, 1171830854)
            if (sheetActionHolder === empty) {
                sheetActionHolder = J0.d_2.S(false, policy)
                composer.h0(sheetActionHolder)
            }
            val sheetAction = sheetActionHolder as J0.d0_2
            var targetSizeDialogHolder = M6.e_2.c(composer, false, 1171833286)
            if (targetSizeDialogHolder === empty) {
                targetSizeDialogHolder = J0.d_2.S(false, policy)
                composer.h0(targetSizeDialogHolder)
            }
            val showTargetSizeDialog = targetSizeDialogHolder as J0.d0_2
            var unitHolder = M6.e_2.c(composer, false, 1171835408)
            if (unitHolder === empty) {
                // The size unit starts at O7.f_2.KB and the typed target text starts empty.
                unitHolder = J0.d_2.S(O7.f_2.KB, policy)
                composer.h0(unitHolder)
            }
            val sizeUnit = unitHolder as J0.d0_2
            var targetSizeTextHolder = M6.e_2.c(composer, false, 1171838031)
            if (targetSizeTextHolder === empty) {
                targetSizeTextHolder = J0.d_2.S("", policy)
                composer.h0(targetSizeTextHolder)
            }
            val targetSizeText = targetSizeTextHolder as J0.d0_2
            var targetSizeHolder = M6.e_2.c(composer, false, 1171840435)
            if (targetSizeHolder === empty) {
                // Unlike the others, this holder is created with J0.d_2.R(0L) and no policy, and
                // it is cast to J0.j0_2 rather than J0.d0_2.
                targetSizeHolder = J0.d_2.R(0L)
                composer.h0(targetSizeHolder)
            }
            val targetSize = targetSizeHolder as J0.j0_2
            var resolutionDialogHolder = M6.e_2.c(composer, false, 1171843334)
            if (resolutionDialogHolder === empty) {
                resolutionDialogHolder = J0.d_2.S(false, policy)
                composer.h0(resolutionDialogHolder)
            }
            val showResolutionDialog = resolutionDialogHolder as J0.d0_2
            var widthTextHolder = M6.e_2.c(composer, false, 1171845551)
            if (widthTextHolder === empty) {
                widthTextHolder = J0.d_2.S("", policy)
                composer.h0(widthTextHolder)
            }
            val widthText = widthTextHolder as J0.d0_2
            var heightTextHolder = M6.e_2.c(composer, false, 1171848079)
            if (heightTextHolder === empty) {
                heightTextHolder = J0.d_2.S("", policy)
                composer.h0(heightTextHolder)
            }
            val heightText = heightTextHolder as J0.d0_2
            var widthHolder = M6.e_2.c(composer, false, 1171850383)
            if (widthHolder === empty) {
                // Numeric width and height start at 0L, separate from the text fields typed in the
                // resolution dialog.
                widthHolder = J0.d_2.S(0L, policy)
                composer.h0(widthHolder)
            }
            val widthValue = widthHolder as J0.d0_2
            var heightHolder = M6.e_2.c(composer, false, 1171852719)
            if (heightHolder === empty) {
                heightHolder = J0.d_2.S(0L, policy)
                composer.h0(heightHolder)
            }
            val heightValue = heightHolder as J0.d0_2
            var progressHolder = M6.e_2.c(composer, false, 1171855302)
            if (progressHolder === empty) {
                progressHolder = J0.d_2.S(false, policy)
                composer.h0(progressHolder)
            }
            val showProgress = progressHolder as J0.d0_2
            var resultHolder = M6.e_2.c(composer, false, 1171857446)
            if (resultHolder === empty) {
                resultHolder = J0.d_2.S(false, policy)
                composer.h0(resultHolder)
            }
            val showResult = resultHolder as J0.d0_2
            var limitHolder = M6.e_2.c(composer, false, 1171859846)
            if (limitHolder === empty) {
                limitHolder = J0.d_2.S(false, policy)
                composer.h0(limitHolder)
            }
            val showLimitDialog = limitHolder as J0.d0_2
            var infoHolder = M6.e_2.c(composer, false, 1171862514)
            if (infoHolder === empty) {
                infoHolder = J0.d_2.S(false, policy)
                composer.h0(infoHolder)
            }
            val showInfo = infoHolder as J0.d0_2
            composer.q(false)
            val selectionState = a.a_2.T(viewModel.i, composer)
            // Built from billingManager.j through androidx.lifecycle.f0_2.a and a.a_2.R. Later
            // code reads it as Boolean? and as Boolean.
            val isPremium = a.a_2.R(androidx.lifecycle.f0_2.a(billingManager.j), composer)
            composer.X(1171871504)
            var adHolder = composer.N()
            if (adHolder === empty) {
                adHolder = J0.d_2.S(null, policy)
                composer.h0(adHolder)
            }
            val nativeAd = adHolder as J0.d0_2
            composer.q(false)
            val launcher = F.n_2.M(
                androidx.fragment.app.V_2(3),
                c8.a_2(0, showLimitDialog, showProgress, outputState, activity, context, viewModel, adManager),
                composer,
                8
            )
            // The key is processedCount as an Int. c8.h_2 receives the view model, the nav
            // controller, processedCount and showProgress.
            J0.d_2.f(
                composer,
                (processedCount.value as Number).toInt(),
                c8.h_2(viewModel, navController, processedCount, showProgress, null)
            )
            val result = compressResult.value as G8.c_2?
            composer.X(1171912935)
            val resultChanged = composer.g(compressResult)
            var resultEffect = composer.N()
            if (resultChanged || resultEffect === empty) {
                resultEffect = c8.i_2(compressResult, showProgress, showResult, null)
                composer.h0(resultEffect)
            }
            composer.q(false)
            J0.d_2.f(composer, result, resultEffect as w9.e_2)
            // Keyed on the constant j9.A_2.a rather than on any state.
            J0.d_2.f(composer, j9.A_2.a, c8.j(activity, adManager, nativeAd, null))
            val premium = isPremium.value as Boolean?
            composer.X(1171928097)
            // Same rebuild rule as the result effect, keyed on isPremium. c8.k also receives
            // showLimitDialog.
            val premiumChanged = composer.g(isPremium)
            var premiumEffect = composer.N()
            if (premiumChanged || premiumEffect === empty) {
                premiumEffect = c8.k(isPremium, showLimitDialog, null)
                composer.h0(premiumEffect)
            }
            composer.q(false)
            J0.d_2.f(composer, premium, premiumEffect as w9.e_2)
            // The screen modifier starts from the companion with background E8.a_2.s and c1.J_2.a.
            val screenModifier = androidx.compose.foundation.a_2.b(companion, E8.a_2.s, c1.J_2.a)
            // The top bar lambda receives images, the total size, isPremium, showDetails and
            // showExitDialog, so it can raise the exit dialog.
            val topBar = R0.f_2.b(
                600436854,
                c8.l_2(images, totalSize, isPremium, showDetails, showExitDialog, 0),
                composer
            )
            // Argument order: modifier, top bar, a second lambda c8.o_2 with sixteen captured
            // values, then content Y7.E_2 built from showDetails, images, nativeAd, viewModel and
            // isPremium.
            G0.i0_2.a(
                screenModifier,
                topBar,
                R0.f_2.b(
                    -1003567019,
                    c8.o_2(
                        selectionState, viewModel, settingsState, showTargetSizeDialog, showResolutionDialog,
                        outputState, navController, dailyLimitManager, context, launcher, activity, isPremium,
                        showInfo, showLimitDialog, adManager, showProgress
                    ),
                    composer
                ),
                null,
                null,
                0,
                0L,
                0L,
                null,
                R0.f_2.b(-1671882165, Y7.E_2(showDetails, images, nativeAd, viewModel, isPremium, 1), composer),
                composer,
                805306800,
                504
            )
            composer.X(1172156624)
            // onDismiss is remembered, while onConfirm c8.c_2 is rebuilt on every pass and gets
            // showExitDialog and navController.
            if (showExitDialog.value as Boolean) {
                val message = u8.f_2.f(2131886361, composer)
                composer.X(1172162597)
                var dismissHolder = composer.N()
                if (dismissHolder === empty) {
                    dismissHolder = B8.m_2(showExitDialog, 6)
                    composer.h0(dismissHolder)
                }
                val onDismiss = dismissHolder as w9.a_2
                composer.q(false)
                val onConfirm = c8.c_2(0, showExitDialog, navController)
                val premiumValue = isPremium.value as Boolean
                N3.f_2.a(null, message, onDismiss, onConfirm, premiumValue, nativeAd.value as NativeAd?, composer, 262528, 1)
            }
            // From here on, each dialog is chosen by casting the result of c_2.g(composer, false,
            // key, holder) to Boolean.
            if (androidx.recyclerview.widget.c_2.g(composer, false, 1172173581, showSheet) as Boolean) {
                composer.X(1172176461)
                var dismissHolder = composer.N()
                if (dismissHolder === empty) {
                    dismissHolder = B8.m_2(showSheet, 7)
                    composer.h0(dismissHolder)
                }
                val onDismiss = dismissHolder as w9.a_2
                composer.q(false)
                // The sheet gets the remembered scope cast to M9.c_2, along with showSheet and
                // sheetAction.
                pa.b_2.g(384, 3, composer, null, null, onDismiss, c8.d_2(scope as M9.c_2, showSheet, sheetAction, 0))
            }
            if (androidx.recyclerview.widget.c_2.g(composer, false, 1172191522, showProgress) as Boolean) {
                val count = (processedCount.value as Number).toInt()
                val title = u8.f_2.f(2131886473, composer)
                composer.X(1172197946)
                var dismissHolder = composer.N()
                if (dismissHolder === empty) {
                    dismissHolder = B8.m_2(showProgress, 8)
                    composer.h0(dismissHolder)
                }
                val onDismiss = dismissHolder as w9.a_2
                composer.q(false)
                // The flag passed to the loading dialog is true when isPremium is true or
                // P7.a_2.b() returns true.
                app.compress.CompressDialogs.loadingDialog(
                    null, count, title, onDismiss, c8.e_2(viewModel, showProgress, 0),
                    (isPremium.value as Boolean) || P7.a_2.b(), nativeAd.value as NativeAd?, composer, 2100224, 1
                )
            }
            if (androidx.recyclerview.widget.c_2.g(composer, false, 1172211305, showResult) as Boolean) {
                // Called on every pass through this branch while showResult is true, not once per
                // result.
                dailyLimitManager.b("compress")
                val title = u8.f_2.f(2131886403, composer)
                m1.c_2.c(
                    2131820567, 6, composer, androidx.compose.foundation.layout.a_2.i(companion, 16f, 0.0f, 2), title,
                    c8.e_2(viewModel, showResult, 1), c8.f_2(viewModel, context, outputState, showProgress)
                )
            }
            // The text and unit callbacks reuse Z7.b_2 with tags 6 and 5. The dismiss and clear
            // callbacks use B8.m_2 with tags 9 and 10, and each B8.m_2 tag in the function is
            // different.
            if (androidx.recyclerview.widget.c_2.g(composer, false, 1172238679, showTargetSizeDialog) as Boolean) {
                val text = targetSizeText.value as String
                val unit = sizeUnit.value as O7.f_2
                composer.X(1172244194)
                var textChangeHolder = composer.N()
                if (textChangeHolder === empty) {
                    textChangeHolder = Z7.b_2(targetSizeText, 6)
                    composer.h0(textChangeHolder)
                }
                val onTextChange = textChangeHolder as w9.c_2
                var unitChangeHolder = M6.e_2.c(composer, false, 1172247100)
                if (unitChangeHolder === empty) {
                    unitChangeHolder = Z7.b_2(sizeUnit, 5)
                    composer.h0(unitChangeHolder)
                }
                val onUnitChange = unitChangeHolder as w9.c_2
                var dismissHolder = M6.e_2.c(composer, false, 1172249961)
                if (dismissHolder === empty) {
                    dismissHolder = B8.m_2(showTargetSizeDialog, 9)
                    composer.h0(dismissHolder)
                }
                val onDismiss = dismissHolder as w9.a_2
                var clearHolder = M6.e_2.c(composer, false, 1172253122)
                if (clearHolder === empty) {
                    clearHolder = B8.m_2(targetSizeText, 10)
                    composer.h0(clearHolder)
                }
                val onClear = clearHolder as w9.a_2
                var confirmHolder = M6.e_2.c(composer, false, 1172256519)
                if (confirmHolder === empty) {
                    // The confirm callback B8.n_2 receives the typed text, the unit, the numeric
                    // target and the dialog flag.
                    confirmHolder = B8.n_2(targetSizeText, sizeUnit, targetSize, showTargetSizeDialog)
                    composer.h0(confirmHolder)
                }
                val onConfirm = confirmHolder as w9.a_2
                composer.q(false)
                Y5.b_2.H(null, text, unit, onTextChange, onUnitChange, onDismiss, onClear, onConfirm, composer, 14380032)
            }
            // Mirrors the target-size dialog. Width and height texts use Z7.b_2 tags 7 and 8, and
            // V7.a_2 gets both texts, both numeric holders and the dialog flag.
            if (androidx.recyclerview.widget.c_2.g(composer, false, 1172278278, showResolutionDialog) as Boolean) {
                val width = widthText.value as String
                val height = heightText.value as String
                composer.X(1172286751)
                var widthChangeHolder = composer.N()
                if (widthChangeHolder === empty) {
                    widthChangeHolder = Z7.b_2(widthText, 7)
                    composer.h0(widthChangeHolder)
                }
                val onWidthChange = widthChangeHolder as w9.c_2
                var heightChangeHolder = M6.e_2.c(composer, false, 1172289792)
                if (heightChangeHolder === empty) {
                    heightChangeHolder = Z7.b_2(heightText, 8)
                    composer.h0(heightChangeHolder)
                }
                val onHeightChange = heightChangeHolder as w9.c_2
                var dismissHolder = M6.e_2.c(composer, false, 1172283371)
                if (dismissHolder === empty) {
                    dismissHolder = B8.m_2(showResolutionDialog, 11)
                    composer.h0(dismissHolder)
                }
                val onDismiss = dismissHolder as w9.a_2
                var confirmHolder = M6.e_2.c(composer, false, 1172293111)
                if (confirmHolder === empty) {
                    confirmHolder = V7.a_2(widthText, heightText, widthValue, heightValue, showResolutionDialog, 2)
                    composer.h0(confirmHolder)
                }
                val onConfirm = confirmHolder as w9.a_2
                composer.q(false)
                a.a_2.I(null, width, height, onWidthChange, onHeightChange, onDismiss, onConfirm, composer, 1797120)
            }
            composer.q(false)
            // Checked with a plain .value read, outside the group closed just above.
            if (showLimitDialog.value as Boolean) {
                composer.X(1172316256)
                var dismissHolder = composer.N()
                if (dismissHolder === empty) {
                    dismissHolder = B8.m_2(showLimitDialog, 12)
                    composer.h0(dismissHolder)
                }
                val onDismiss = dismissHolder as w9.a_2
                composer.q(false)
                // Two resource strings, B8.j(activity, 3), and c8.b_2 with the launcher's callback
                // values.
                G.h_2.o(
                    null, onDismiss, u8.f_2.f(2131886516, composer), u8.f_2.f(2131886517, composer),
                    B8.j(activity, 3),
                    c8.b_2(0, showLimitDialog, showProgress, outputState, activity, context, viewModel, adManager),
                    composer, 48, 1
                )
            }
            // The restart lambda receives the companion, the five managers and view models,
            // changed, and 1.
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = Y7.D_2(companion, navController, viewModel, billingManager, adManager, dailyLimitManager, changed, 1)
            }
        }

        /**
         * Same box, column, badge and info layout as CompressedImageCard, with no defaults mask.
         * Here the badge shows the format and the info column shows the resolution and size.
         */
        @JvmStatic
        fun ImageInfoCard(modifier: V0.p_2, data: ImageData, badgeColor: Long, composer: J0.q_2, changed: Int) {
            // Three slots: modifier 4 or 2, data 32 or 16, and color 256 or 128. The skip needs
            // (dirty and 0x2db) == 146, that is 2 + 16 + 128, plus composer.D(). For example,
            // changed = 0 with g(data) true gives 2 | 32 | 128 = 162, and 162 and 0x2db = 130, so
            // the card does not skip.
            composer.Z(29283632)
            var dirty = if ((changed and 0xe) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(data)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.f(badgeColor)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composer.D()) {
                composer.S()
            } else {
                composer.U()
                // There are no defaults to apply, so this branch only calls composer.S() before
                // the layout runs.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.S()
                }
                composer.r()
                val colors = composer.l(E8.d_2.a) as j9.j
                // The box is built from c_2.b(modifier, 1.0f) and then a_2.b(…, 1.0f), rather than
                // from fillMaxSize as in CompressedImageCard.
                val boxModifier = androidx.compose.foundation.layout.a_2.b(
                    androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 1.0f
                )
                val boxPolicy = t0.p_2.e(V0.b_2.a, false)
                val boxHash = composer.P
                val boxLocals = composer.n()
                val boxMaterialized = V0.a_2.d(composer, boxModifier)
                val nodeFactory = u1.i_2.b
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
                J0.d_2.Z(composer, boxPolicy, setMeasurePolicy)
                val setLocals = u1.i_2.e
                J0.d_2.Z(composer, boxLocals, setLocals)
                val setCompositeHash = u1.i_2.i
                if (composer.O || composer.N() != boxHash) {
                    com.mbridge.msdk.activity.a_2.p(boxHash, composer, boxHash, setCompositeHash)
                }
                val setModifier = u1.i_2.c
                J0.d_2.Z(composer, boxMaterialized, setModifier)
                val uri = data.uri
                val displayName = data.displayName
                val companion = V0.m_2.c
                // Always data.uri, with no Y5.b_2.l0 check.
                pa.b_2.a(uri, displayName, androidx.compose.foundation.layout.c_2.c, s1.k.a, composer, 1573256, 1976)
                val topArrangement = t0.k.c
                val startAlignment = V0.b_2.m
                val columnPolicy = t0.t_2.a(topArrangement, startAlignment, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = V0.a_2.d(composer, companion)
                if (!validApplier) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, columnPolicy, setMeasurePolicy)
                J0.d_2.Z(composer, columnLocals, setLocals)
                if (composer.O || composer.N() != columnHash) {
                    com.mbridge.msdk.activity.a_2.p(columnHash, composer, columnHash, setCompositeHash)
                }
                J0.d_2.Z(composer, columnMaterialized, setModifier)
                val columnScope = t0.w_2.a
                val topRowModifier = androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.b(companion, 1.0f), colors.a as c1.o_2
                )
                val topRowPolicy = t0.Q_2.a(t0.k.b, V0.b_2.j, composer, 6)
                val topRowHash = composer.P
                val topRowLocals = composer.n()
                val topRowMaterialized = V0.a_2.d(composer, topRowModifier)
                if (!validApplier) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, topRowPolicy, setMeasurePolicy)
                J0.d_2.Z(composer, topRowLocals, setLocals)
                if (composer.O || composer.N() != topRowHash) {
                    com.mbridge.msdk.activity.a_2.p(topRowHash, composer, topRowHash, setCompositeHash)
                }
                J0.d_2.Z(composer, topRowMaterialized, setModifier)
                val format = data.format
                val badgeModifier = androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.foundation.a_2.b(companion, badgeColor, z0.e_2.b(24f)), 12f, 8f
                )
                val badgeStyle = E8.e_2.m
                G0.l1_2.b(
                    format, badgeModifier, E8.a_2.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    badgeStyle, composer, 0, 0, 65528
                )
                composer.q(true)
                t0.c_2.a(composer, t0.w_2.a(columnScope, companion, 1.0f))
                // A single 10f through a_2.g over the colors.b background.
                val infoModifier = androidx.compose.foundation.layout.a_2.g(
                    androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.c_2.b(companion, 1.0f), colors.b as c1.o_2
                    ),
                    10f
                )
                val infoPolicy = t0.t_2.a(topArrangement, startAlignment, composer, 0)
                val infoHash = composer.P
                val infoLocals = composer.n()
                val infoMaterialized = V0.a_2.d(composer, infoModifier)
                if (!validApplier) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, infoPolicy, setMeasurePolicy)
                J0.d_2.Z(composer, infoLocals, setLocals)
                if (composer.O || composer.N() != infoHash) {
                    com.mbridge.msdk.activity.a_2.p(infoHash, composer, infoHash, setCompositeHash)
                }
                J0.d_2.Z(composer, infoMaterialized, setModifier)
                // A formatted resource string filled with data.width and data.height, unlike
                // data.resolution in CompressedImageCard.
                val resolution = u8.f_2.g(2131886486, arrayOf<Any?>(data.width, data.height), composer)
                val textColor = E8.a_2.a
                val infoStyle = E8.e_2.i
                G0.l1_2.b(
                    resolution, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    infoStyle, composer, 0, 0, 65530
                )
                G0.l1_2.b(
                    data.sizeWithUnit, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, infoStyle, composer, 0, 0, 65530
                )
                // Closes the info column, the outer column and the box, so the q(true) count again
                // equals the four b0() calls.
                composer.q(true)
                composer.q(true)
                composer.q(true)
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                // l8.b_2 receives the four arguments as passed, since this card changes none of
                // them.
                restartScope.d = l8.b_2(modifier, data, badgeColor, changed)
            }
        }
}
