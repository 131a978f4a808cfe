/*
 * Builds the converter result screen and its smaller parts with a hand-driven composer: a top bar
 * with a back button and three action icons, an image card, an empty-list placeholder, a
 * two-button dialog and an image list with a native ad mixed in. Most functions fold the
 * composer's change checks into a dirty mask of three-bit slots and skip their body when every
 * slot reads unchanged. Otherwise they emit layout nodes in a fixed order: create or reuse, then
 * set policy, locals, key and modifier. ConvertScreen keeps remembered flags for the dialogs,
 * saving, expansion, rating, feedback and the native ad, and it hands the same state objects to
 * the top bar, bottom bar, content, back handler and dialogs. Every function ends by giving the
 * restart scope an object that holds its arguments.
 */
package app.convert

import G0.l1_2
import actions.InvokeAction
import actions.PlaceholderRestart
import app.ads2.AdManager
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.billing.BillingManager
import cards.CardSingletons
import com.google.android.gms.ads.nativead.NativeAd
import com.misalio.imageconverter.data.dto.ImageData
import composables.SharedComposables
import content.ActionDialogRestart
import content.ConvertContent
import convert.ConvertViewModel
import convertscreen.LeaveAction
import convertscreen.MessageEffect
import convertscreen.NativeAdEffect
import convertscreen.TopBarContent
import dialogs.HideAction
import gallery.GalleryViewModel
import gallery.MessageState
import items.ClickAction
import items.ImageItemCardRestart
import items.ItemAction
import lists.ImageListContent
import messages.MessageCloseAction
import navigation.ConfirmNavigation
import app.settings.prefs.SettingsPrefs
import preview.DialogButtons
import managers.DailyLimitManager
import rating.RatingManager
import screens.BackAction
import screens.BottomBarContent
import screens.ConvertScreenRestart
import app.compare.RatingDismissAction
import screens.RatingSubmitAction
import theme.AppColors
import theme.AppLocals
import theme.AppTypography
import theme.DefaultAction
import topbar.ActionTopBarRestart
import topbar.TopBarSingletons
import widgets.ImageListRestart

// App composables moved verbatim from app/ui/UiHelpers.kt (converter result screen and the image
// list pieces beside it). They drive the Composer by hand and call @Composable library functions
// with it, and they need screen classes nobody has written yet, so this file stays out of the
// build for the converter screen's helper.
object ConvertScreenUi {

    /**
     * Draws a box with the back button, the first icon and a row holding the second and third
     * icons. Defaults bits 2, 4, 8, 0x10 and 0x20 mark iconMode (then 2) and the four actions
     * (then DefaultAction(7)) as omitted. Example: defaults = 0x3e with changed = 0 fills the
     * slots with 6, 16, 0x180, 0xc00, 0x6000 and 0x30000. Under 0x5b6db these read 2, 16, 128,
     * 1024, 8192 and 65536, which sum to 74898, so an all-default call can skip.
     */
    @JvmStatic
    fun ActionTopBar(
        modifier: V0.p_2?, iconMode: Int, onBack: w9.a_2?, onFirstAction: w9.a_2?, onSecondAction: w9.a_2?,
        onThirdAction: w9.a_2?, composer: J0.q_2, changed: Int, defaults: Int
    ) {
        var mode = iconMode
        var back = onBack
        var first = onFirstAction
        var second = onSecondAction
        var third = onThirdAction
        composer.Z(1132416854)
        // or 6 puts 0b110 in the modifier slot, so modifier is never checked and always reads as
        // 2, unchanged, under the mask.
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            // Slot values follow one scheme: 0b010 shifted (16, 128, 1024…) when the composer's
            // check returns false, and 0b100 shifted (32, 256, 2048…) when it returns true. A
            // defaulted parameter gets 0b110 shifted (0x180, 0xc00…).
            val modeBits = if ((defaults and 2) == 0 && composer.e(mode)) 32 else 16
            dirty = dirty or modeBits
        }
        val backDefault = defaults and 4
        if (backDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.i(onBack)) 256 else 128)
        }
        val firstDefault = defaults and 8
        if (firstDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.i(onFirstAction)) 2048 else 1024)
        }
        val secondDefault = defaults and 0x10
        if (secondDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composer.i(onSecondAction)) 16384 else 8192)
        }
        val thirdDefault = defaults and 0x20
        if (thirdDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (composer.i(onThirdAction)) 131072 else 65536)
        }
        val resultModifier: V0.p_2?
        if ((dirty and 0x5b6db) == 74898 && composer.D()) {
            composer.S()
            resultModifier = modifier
        } else {
            composer.U()
            val base = V0.m_2.c
            // With the low bit of changed set and the composer check false, defaults are not
            // applied again and the passed values are kept.
            if ((changed and 1) != 0 && !composer.B()) {
                composer.S()
                resultModifier = modifier
                dirty = if ((defaults and 2) != 0) dirty and 0x70.inv() else dirty
            } else {
                if ((defaults and 2) != 0) {
                    dirty = dirty and 0x70.inv()
                    mode = 2
                }
                if (backDefault != 0) {
                    back = DefaultAction(7)
                }
                if (firstDefault != 0) {
                    first = DefaultAction(7)
                }
                if (secondDefault != 0) {
                    second = DefaultAction(7)
                }
                if (thirdDefault != 0) {
                    third = DefaultAction(7)
                }
                resultModifier = base
            }
            composer.r()
            val barModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.b(resultModifier, 1.0F), c1.t_2.b, colorspace.J_2.a
            )
            // horizontalPadding (16) is used for both side values of the bar and again around the
            // first icon. 15 and 26 are the other two padding values.
            val horizontalPadding = 16f
            val paddedModifier = androidx.compose.foundation.layout.a_2.j(barModifier, horizontalPadding, 15f, horizontalPadding, 26f)
            val boxPolicy = t0.p_2.e(V0.b_2.a, false)
            // Each node below reads the key hash, the locals and the materialized modifier before
            // the node is started. It then applies them in the order policy, locals, key,
            // modifier.
            val boxKeyHash = composer.P
            val boxLocals = composer.n()
            val boxMaterialized = V0.a_2.d(composer, paddedModifier)
            val constructor = u1.i_2.b
            val hasApplier = composer.a is J0.e_2
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = u1.i_2.f
            J0.d_2.Z(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = u1.i_2.e
            J0.d_2.Z(composer, boxLocals, setLocalMap)
            val setKeyHash = u1.i_2.i
            // The key is written only for a new node or when composer.N() returns something other
            // than boxKeyHash.
            if (composer.O || composer.N() != boxKeyHash) {
                com.mbridge.msdk.activity.a_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = u1.i_2.c
            J0.d_2.Z(composer, boxMaterialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // (dirty shr 6) and 0xe moves onBack's slot (bits 7-9) into the button call's first
            // slot. 0x30000000 is a fixed pattern added on top.
            G0.b0_2.e(
                back, boxScope.a(base, V0.b_2.d), false, null, null, null, null, null, null, TopBarSingletons.backIcon,
                composer, ((dirty shr 6) and 0xe) or 0x30000000, 508
            )
            val firstIcon = u3.a_2.d(2131165438, composer, 0)
            val firstModifier = boxScope.a(base, V0.b_2.e)
            composer.X(-876204948)
            // The click wrapper is rebuilt only when the onFirstAction slot holds 2048. A
            // defaulted action (0xc00) or an unchanged one keeps the stored wrapper.
            val firstChanged = (dirty and 0x1c00) == 2048
            var firstClick = composer.N()
            val empty = J0.m_2.a
            if (firstChanged || firstClick === empty) {
                // The wrapper is handed to composer.h0 and later compared against what
                // composer.N() returns. While the slot stays unchanged the same InvokeAction
                // object is used again on later passes.
                firstClick = InvokeAction(first, 2)
                composer.h0(firstClick)
            }
            val onFirstClick = firstClick as w9.a_2
            composer.q(false)
            y9.a_2.l(
                firstIcon, null,
                androidx.compose.foundation.layout.a_2.i(a.a_2.u0(firstModifier, onFirstClick), horizontalPadding, 0.0F, 2),
                null, null, 0.0F, null, composer, 56, 120
            )
            val rowModifier = boxScope.a(base, V0.b_2.f)
            // The row holds the second icon, a 6-unit spacer and the third icon, centered with
            // V0.b_2.j.
            val rowPolicy = t0.Q_2.a(t0.k.a, V0.b_2.j, composer, 0)
            val rowKeyHash = composer.P
            val rowLocals = composer.n()
            val rowMaterialized = V0.a_2.d(composer, rowModifier)
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, rowPolicy, setMeasurePolicy)
            J0.d_2.Z(composer, rowLocals, setLocalMap)
            if (composer.O || composer.N() != rowKeyHash) {
                com.mbridge.msdk.activity.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            J0.d_2.Z(composer, rowMaterialized, setModifier)
            val secondIcon = u3.a_2.d(2131165439, composer, 0)
            composer.X(-667193173)
            // Same rule for the second action, with its slot value 16384.
            val secondChanged = (dirty and 0xe000) == 16384
            var secondClick = composer.N()
            if (secondChanged || secondClick === empty) {
                secondClick = InvokeAction(second, 3)
                composer.h0(secondClick)
            }
            val onSecondClick = secondClick as w9.a_2
            composer.q(false)
            y9.a_2.l(secondIcon, null, a.a_2.u0(base, onSecondClick), null, null, 0.0F, null, composer, 56, 120)
            t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(base, 6f))
            // The third icon follows the mode: 0, 2 or any other value.
            val thirdIconRes = when (mode) {
                // With iconMode defaulted, mode is 2, so 2131165466 is loaded.
                0 -> 2131165465
                2 -> 2131165466
                else -> 2131165467
            }
            val thirdIcon = u3.a_2.d(thirdIconRes, composer, 0)
            composer.X(-667172344)
            // Same rule for the third action, with its slot value 131072.
            val thirdChanged = (dirty and 0x70000) == 131072
            var thirdClick = composer.N()
            if (thirdChanged || thirdClick === empty) {
                thirdClick = InvokeAction(third, 4)
                composer.h0(thirdClick)
            }
            val onThirdClick = thirdClick as w9.a_2
            composer.q(false)
            y9.a_2.l(thirdIcon, null, a.a_2.u0(base, onThirdClick), null, null, 0.0F, null, composer, 56, 120)
            composer.q(true)
            composer.q(true)
        }
        val scope = composer.u()
        if (scope != null) {
            // The restarter receives mode and the four actions after defaults were filled in, with
            // the caller's original changed and defaults.
            scope.d = ActionTopBarRestart(resultModifier, mode, back, first, second, third, changed, defaults)
        }
    }

    /**
     * Draws a box with the item's uri and display name passed to the image call, followed by a
     * column holding an optional action row and an info row with resolution, size and format, each
     * on one of the gradients. Defaults bits 1, 2, 4 and 8 stand for modifier, data, showAction
     * (then true) and onAction. Example: defaults = 0xf gives slots 6, 16, 0x180 and 0xc00, which
     * under 0x16db read 2 + 16 + 128 + 1024 = 1170, so an all-default call can skip.
     */
    @JvmStatic
    fun ImageItemCard(
        modifier: V0.p_2?, data: ImageData?, showAction: Boolean, onAction: w9.c_2?, composer: J0.q_2, changed: Int,
        defaults: Int
    ) {
        var itemModifier = modifier
        var itemData = data
        var actionVisible = showAction
        var action = onAction
        composer.Z(14110922)
        val modifierDefault = defaults and 1
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            val dataBits: Int
            // A defaulted data is never compared and always counts as unchanged (16), even though
            // a fresh ImageData is built when defaults are applied.
            if ((defaults and 2) == 0) {
                dataBits = if (composer.g(data)) 32 else 16
            } else {
                dataBits = 16
            }
            dirty = dirty or dataBits
        }
        val visibleDefault = defaults and 4
        if (visibleDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.h(showAction)) 256 else 128)
        }
        val actionDefault = defaults and 8
        if (actionDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.i(onAction)) 2048 else 1024)
        }
        // 1170 is 0x492, the pattern 0b010 in each of the four parameter slots.
        if ((dirty and 0x16db) == 1170 && composer.D()) {
            composer.S()
        } else {
            composer.U()
            val base: V0.p_2 = V0.m_2.c
            // When this branch is taken, the four locals keep the passed values, nulls included.
            if ((changed and 1) != 0 && !composer.B()) {
                composer.S()
            } else {
                if (modifierDefault != 0) {
                    itemModifier = base
                }
                if ((defaults and 2) != 0) {
                    // Each time the defaults are applied, a new ImageData is created.
                    itemData = ImageData()
                }
                if (visibleDefault != 0) {
                    actionVisible = true
                }
                if (actionDefault != 0) {
                    action = H9.s_2(11)
                }
            }
            composer.r()
            // The gradients local supplies two values: a for the action row and b for the info
            // row.
            val gradients = composer.l(AppLocals.gradients) as j9.j
            val fill: FillElement = androidx.compose.foundation.layout.c_2.c
            // modifier must be non-null unless bit 1 of defaults is set; otherwise the !! throws
            // NullPointerException.
            val boxModifier = androidx.compose.foundation.layout.a_2.b(itemModifier!!.h(fill), 1.32F)
            val boxPolicy = t0.p_2.e(V0.b_2.a, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.n()
            val boxMaterialized = V0.a_2.d(composer, boxModifier)
            val constructor = u1.i_2.b
            val hasApplier = composer.a is J0.e_2
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = u1.i_2.f
            J0.d_2.Z(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = u1.i_2.e
            J0.d_2.Z(composer, boxLocals, setLocalMap)
            val setKeyHash = u1.i_2.i
            if (composer.O || composer.N() != boxKeyHash) {
                com.mbridge.msdk.activity.a_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = u1.i_2.c
            J0.d_2.Z(composer, boxMaterialized, setModifier)
            // In the same way, data must be non-null unless bit 2 of defaults is set.
            pa.b_2.a(itemData!!.uri, itemData.displayName, fill, s1.k.a, composer, 1573256, 1976)
            val verticalArrangement = t0.k.c
            val startAlignment = V0.b_2.m
            val columnPolicy = t0.t_2.a(verticalArrangement, startAlignment, composer, 0)
            val columnKeyHash = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = V0.a_2.d(composer, base)
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, columnPolicy, setMeasurePolicy)
            J0.d_2.Z(composer, columnLocals, setLocalMap)
            if (composer.O || composer.N() != columnKeyHash) {
                com.mbridge.msdk.activity.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            J0.d_2.Z(composer, columnMaterialized, setModifier)
            val columnScope = t0.w_2.a
            // The optional action row sits between X(-182676093) and the q(false) after the if,
            // and both calls run whether or not actionVisible is true.
            composer.X(-182676093)
            // The action row with its gradient background is drawn only when showAction is true,
            // which is also its default.
            if (actionVisible) {
                val actionRowModifier = androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.b(base, 1.0F), gradients.a as c1.o_2
                )
                val actionRowPolicy = t0.Q_2.a(t0.k.b, V0.b_2.j, composer, 6)
                val actionRowKeyHash = composer.P
                val actionRowLocals = composer.n()
                val actionRowMaterialized = V0.a_2.d(composer, actionRowModifier)
                if (!hasApplier) {
                    J0.d_2.M()
                    throw NullPointerException()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, actionRowPolicy, setMeasurePolicy)
                J0.d_2.Z(composer, actionRowLocals, setLocalMap)
                if (composer.O || composer.N() != actionRowKeyHash) {
                    com.mbridge.msdk.activity.a_2.p(actionRowKeyHash, composer, actionRowKeyHash, setKeyHash)
                }
                J0.d_2.Z(composer, actionRowMaterialized, setModifier)
                // ItemAction is built new on each pass from action and itemData, with no cached
                // lookup like the one the top bar uses for its icons.
                G0.b0_2.d(ItemAction(action, itemData, 3), null, false, null, null, CardSingletons.actionIcon, composer, 196608, 30)
                composer.q(true)
            }
            composer.q(false)
            t0.c_2.a(composer, t0.w_2.a(columnScope, base, 1.0F))
            val infoRowModifier = androidx.compose.foundation.layout.a_2.g(
                androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.b(base, 1.0F), gradients.b as c1.o_2
                ), 10f
            )
            val infoRowPolicy = t0.Q_2.a(t0.k.f, V0.b_2.k, composer, 54)
            val infoRowKeyHash = composer.P
            val infoRowLocals = composer.n()
            val infoRowMaterialized = V0.a_2.d(composer, infoRowModifier)
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, infoRowPolicy, setMeasurePolicy)
            J0.d_2.Z(composer, infoRowLocals, setLocalMap)
            if (composer.O || composer.N() != infoRowKeyHash) {
                com.mbridge.msdk.activity.a_2.p(infoRowKeyHash, composer, infoRowKeyHash, setKeyHash)
            }
            J0.d_2.Z(composer, infoRowMaterialized, setModifier)
            val infoColumnPolicy = t0.t_2.a(verticalArrangement, startAlignment, composer, 0)
            val infoColumnKeyHash = composer.P
            val infoColumnLocals = composer.n()
            val infoColumnMaterialized = V0.a_2.d(composer, base)
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, infoColumnPolicy, setMeasurePolicy)
            J0.d_2.Z(composer, infoColumnLocals, setLocalMap)
            if (composer.O || composer.N() != infoColumnKeyHash) {
                com.mbridge.msdk.activity.a_2.p(infoColumnKeyHash, composer, infoColumnKeyHash, setKeyHash)
            }
            J0.d_2.Z(composer, infoColumnMaterialized, setModifier)
            // resolution, sizeWithUnit and format all come from the same itemData, so a defaulted
            // card shows whatever a fresh ImageData holds.
            val resolution = itemData.resolution
            val textColor = AppColors.neutral
            val captionStyle = AppTypography.caption
            l1_2.b(
                resolution, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                captionStyle, composer, 0, 0, 65530
            )
            l1_2.b(
                itemData.sizeWithUnit, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                captionStyle, composer, 0, 0, 65530
            )
            composer.q(true)
            // format comes after the resolution and size texts and uses its own formatLabel style
            // instead of the caption style.
            l1_2.b(
                itemData.format, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                AppTypography.formatLabel, composer, 0, 0, 65530
            )
            composer.q(true)
            composer.q(true)
            composer.q(true)
        }
        val scope = composer.u()
        if (scope != null) {
            // The restarter gets the values after defaults, so a defaulted card passes its new
            // ImageData along.
            scope.d = ImageItemCardRestart(itemModifier, itemData, actionVisible, action, changed, defaults, 2)
        }
    }

    /**
     * Composes the whole converter screen. It reads the context and the view-model flows,
     * remembers the screen flags, runs the message and native-ad effects, and builds the scaffold
     * from top-bar, bottom-bar and content lambdas. It then adds a back handler and each dialog
     * whose flag is set. No dirty mask is built and there is no skip path, so the body runs on
     * every pass. Only changed's lowest slot (changed and 0xe) is forwarded to the scaffold.
     */
    @JvmStatic
    fun ConvertScreen(
        modifier: V0.p_2?, navController: d3.C_2, viewModel: ConvertViewModel, galleryViewModel: GalleryViewModel,
        adManager: AdManager, billingManager: BillingManager, appSharePreference: SettingsPrefs,
        ratingManager: RatingManager, dailyLimitManager: DailyLimitManager, composer: J0.q_2, changed: Int
    ) {
        composer.Z(-428679733)
        val base = V0.m_2.c
        val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
        // activity is null when the local context is not itself an Activity. That null is passed
        // on to the ad effect and the bottom bar.
        val activity: Activity? = if (context is Activity) context else null
        // The remembered value is reused when present, and only the first pass builds it. Its a
        // field becomes scope, which is later given to the bottom bar.
        val rememberedScope = composer.N()
        val empty = J0.m_2.a
        val scope = ((if (rememberedScope === empty) com.mbridge.msdk.activity.a_2.f(J0.d_2.D(composer), composer)
        else rememberedScope) as J0.z).a
        // The three flows become states here. Their values feed the remembered lists, the content
        // lambda and the message effect.
        val selectedImages = a.a_2.T(viewModel.selectedImages, composer)
        val resultImages = a.a_2.T(viewModel.resultImages, composer)
        val messageState = a.a_2.T(galleryViewModel.message, composer)
        composer.X(874523286)
        var selectedList = composer.N()
        if (selectedList === empty) {
            // The remembered list is built from the flow's value at first composition only. Later
            // emissions do not rebuild it.
            selectedList = J0.d_2.R(ia.l_2.z(selectedImages.value as List<*>))
            composer.h0(selectedList)
        }
        val selectedSnapshot = selectedList as J0.j0_2
        var resultList = M6.e_2.c(composer, false, 874526999)
        if (resultList === empty) {
            resultList = J0.d_2.R(ia.l_2.z(resultImages.value as List<*>))
            composer.h0(resultList)
        }
        val resultSnapshot = resultList as J0.j0_2
        // expanded starts true, while the save, leave, back, message and saving flags start false.
        var expandedValue = M6.e_2.c(composer, false, 874530216)
        val policy = J0.X_2.f
        if (expandedValue === empty) {
            expandedValue = J0.d_2.S(true, policy)
            composer.h0(expandedValue)
        }
        val expanded = expandedValue as J0.d0_2
        var saveDialogValue = M6.e_2.c(composer, false, 874532777)
        if (saveDialogValue === empty) {
            saveDialogValue = J0.d_2.S(false, policy)
            composer.h0(saveDialogValue)
        }
        val showSaveDialog = saveDialogValue as J0.d0_2
        var leaveDialogValue = M6.e_2.c(composer, false, 874535241)
        if (leaveDialogValue === empty) {
            leaveDialogValue = J0.d_2.S(false, policy)
            composer.h0(leaveDialogValue)
        }
        val showLeaveDialog = leaveDialogValue as J0.d0_2
        var backDialogValue = M6.e_2.c(composer, false, 874537577)
        if (backDialogValue === empty) {
            backDialogValue = J0.d_2.S(false, policy)
            composer.h0(backDialogValue)
        }
        val showBackDialog = backDialogValue as J0.d0_2
        var messageValue = M6.e_2.c(composer, false, 874539721)
        if (messageValue === empty) {
            messageValue = J0.d_2.S(false, policy)
            composer.h0(messageValue)
        }
        val showMessage = messageValue as J0.d0_2
        var savingValue = M6.e_2.c(composer, false, 874541929)
        if (savingValue === empty) {
            savingValue = J0.d_2.S(false, policy)
            composer.h0(savingValue)
        }
        val isSaving = savingValue as J0.d0_2
        composer.q(false)
        // premium comes from billingManager's premiumState and is passed only to the content
        // lambda.
        val premiumFlow = androidx.lifecycle.f0_2.a(billingManager.premiumState)
        val initialFalse = java.lang.Boolean.FALSE
        val premium = a.a_2.R(premiumFlow, composer)
        composer.X(874547827)
        var nativeAdValue = composer.N()
        if (nativeAdValue === empty) {
            // The native ad state starts null and is shared by NativeAdEffect and the content
            // lambda.
            val adState = J0.d_2.S(null, policy)
            composer.h0(adState)
            nativeAdValue = adState
        }
        val nativeAd = nativeAdValue as J0.d0_2
        var ratingValue = M6.e_2.c(composer, false, 874550451)
        if (ratingValue === empty) {
            // The rating prompt starts visible only if the stored rating preference is false and
            // the daily limit still allows "rating". This is evaluated once, when the state is
            // first remembered.
            val property = SettingsPrefs.properties[0]
            ratingValue = J0.d_2.S(
                !(appSharePreference.ratedPreference.getValue(appSharePreference, property) as Boolean) &&
                    dailyLimitManager.canShow("rating"),
                policy
            )
            composer.h0(ratingValue)
        }
        val showRating = ratingValue as J0.d0_2
        var feedbackValue = M6.e_2.c(composer, false, 874556021)
        if (feedbackValue === empty) {
            feedbackValue = J0.d_2.S(initialFalse, policy)
            composer.h0(feedbackValue)
        }
        // showFeedback starts false and is handed to RatingDismissAction as well as read below.
        val showFeedback = feedbackValue as J0.d0_2
        composer.q(false)
        val message = messageState.value
        composer.X(874558684)
        val messageChanged = composer.g(messageState)
        var messageEffect = composer.N()
        // The message effect is rebuilt whenever messageState changes.
        if (messageChanged || messageEffect === empty) {
            messageEffect = MessageEffect(messageState, showMessage, null)
            composer.h0(messageEffect)
        }
        val onMessage = messageEffect as w9.e_2
        composer.q(false)
        // J0.d_2.f receives the current message with the cached effect. The next call passes the
        // fixed j9.A_2.a with a new NativeAdEffect.
        J0.d_2.f(composer, message, onMessage)
        J0.d_2.f(composer, j9.A_2.a, NativeAdEffect(activity, adManager, nativeAd, null))
        // The lambdas share state objects: isSaving goes to the top bar, the bottom bar and the
        // back action. showBackDialog goes to the bottom bar and the back action, and the back
        // dialog below reads that same flag.
        val topBar = R0.f_2.b(-578198905, TopBarContent(expanded, navController, isSaving, showLeaveDialog), composer)
        G0.i0_2.a(
            base, topBar,
            R0.f_2.b(
                622942438,
                BottomBarContent(
                    resultImages, navController, isSaving, showBackDialog, activity, adManager, galleryViewModel, context,
                    scope, viewModel, showSaveDialog, 1
                ),
                composer
            ),
            null, null, 0, 0L, 0L, null,
            R0.f_2.b(
                1692122076,
                ConvertContent(
                    resultImages, selectedSnapshot, selectedImages, resultSnapshot, nativeAd, premium, expanded, viewModel,
                    navController, 2
                ),
                composer
            ),
            composer, (changed and 0xe) or 0x300001b0, 504
        )
        // BackAction gets navController, isSaving and showBackDialog, the same objects the bottom
        // bar uses.
        G.h_2.b(false, BackAction(navController, isSaving, showBackDialog, 3), composer, 0, 1)
        composer.X(874871876)
        if (showSaveDialog.value as Boolean) {
            // When firstResult is null or its format is anything but "PDF", string resource
            // 2131886496 is shown instead of 2131886495.
            val firstResult = k9.l_2.v0(viewModel.resultImages.value as List<*>) as ImageData?
            val saveMessage = u8.f_2.f(if (firstResult?.format == "PDF") 2131886495 else 2131886496, composer)
            composer.X(874882864)
            var hideSave = composer.N()
            if (hideSave === empty) {
                // Each dialog caches one HideAction for its own flag, with a distinct number (5,
                // 6, 7, 3, 4) per flag.
                hideSave = HideAction(showSaveDialog, 5)
                composer.h0(hideSave)
            }
            val onHideSave = hideSave as w9.a_2
            composer.q(false)
            F.n_2.i(null, saveMessage, onHideSave, composer, 384)
        }
        // The leave and back dialogs share ActionDialog and LeaveAction. They differ only in the
        // flag they use and the numbers passed: 1 and 5 for leave, 0 and 4 for back.
        if (androidx.recyclerview.widget.c_2.g(composer, false, 874886590, showLeaveDialog) as Boolean) {
            composer.X(874889101)
            var hideLeave = composer.N()
            if (hideLeave === empty) {
                hideLeave = HideAction(showLeaveDialog, 6)
                composer.h0(hideLeave)
            }
            val onHideLeave = hideLeave as w9.a_2
            composer.q(false)
            ActionDialog(
                null, onHideLeave, LeaveAction(navController, viewModel, context, showLeaveDialog, 1),
                ConfirmNavigation(5, showLeaveDialog, navController), composer, 48
            )
        }
        if (androidx.recyclerview.widget.c_2.g(composer, false, 874910842, showBackDialog) as Boolean) {
            composer.X(874913449)
            var hideBack = composer.N()
            if (hideBack === empty) {
                hideBack = HideAction(showBackDialog, 7)
                composer.h0(hideBack)
            }
            val onHideBack = hideBack as w9.a_2
            composer.q(false)
            ActionDialog(
                null, onHideBack, LeaveAction(navController, viewModel, context, showBackDialog, 0),
                ConfirmNavigation(4, showBackDialog, navController), composer, 48
            )
        }
        if (androidx.recyclerview.widget.c_2.g(composer, false, 874927743, showMessage) as Boolean) {
            // The text is read from messageState when the dialog is drawn and cast to
            // MessageState. MessageCloseAction receives galleryViewModel and showMessage.
            ia.d_2.e(
                0, 0, composer, null, (messageState.value as MessageState).text,
                MessageCloseAction(galleryViewModel, showMessage, 3)
            )
        }
        if (androidx.recyclerview.widget.c_2.g(composer, false, 874936365, showRating) as Boolean) {
            composer.X(874937788)
            var hideRating = composer.N()
            if (hideRating === empty) {
                hideRating = HideAction(showRating, 3)
                composer.h0(hideRating)
            }
            val onHideRating = hideRating as w9.a_2
            composer.q(false)
            // Both rating actions receive showRating. Only the dismiss action also gets
            // showFeedback, and only the submit action gets activity and ratingManager.
            SharedComposables.RatingDialog(
                48, 1, composer, null, onHideRating,
                RatingDismissAction(appSharePreference, showFeedback, showRating, 1),
                RatingSubmitAction(activity, appSharePreference, showRating, ratingManager, 1)
            )
        }
        composer.q(false)
        if (showFeedback.value as Boolean) {
            composer.X(874962439)
            var hideFeedback = composer.N()
            if (hideFeedback === empty) {
                hideFeedback = HideAction(showFeedback, 4)
                composer.h0(hideFeedback)
            }
            val onHideFeedback = hideFeedback as w9.a_2
            composer.q(false)
            G.h_2.a(null, null, onHideFeedback, composer, 384)
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            // The restarter stores the navigation controller, view models and managers with
            // changed, so a restart composes the screen with the same objects.
            restartScope.d = ConvertScreenRestart(
                base, navController, viewModel, galleryViewModel, adManager, billingManager, appSharePreference,
                ratingManager, dailyLimitManager, changed, 1
            )
        }
    }

    /**
     * Draws a row whose child column carries the cached click wrapper and holds an icon, a 5-unit
     * gap and a hint text. Only onClick is checked. With changed = 0 and an unchanged onClick,
     * dirty is 6 + 16 = 22, which reads 2 + 16 = 18 under 0x5b, so the body can be skipped.
     */
    @JvmStatic
    fun EmptyImagesPlaceholder(modifier: V0.p_2?, onClick: w9.a_2?, composer: J0.q_2, changed: Int) {
        composer.Z(232541134)
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.i(onClick)) 32 else 16)
        }
        val resultModifier: V0.p_2?
        if ((dirty and 0x5b) == 18 && composer.D()) {
            composer.S()
            resultModifier = modifier
        } else {
            val base = V0.m_2.c
            // The row's modifier is built from base, not modifier: first AppColors.muted with the
            // values 22 and -8, then the neutral color.
            val backgroundModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.b(a.a_2.t0(base, AppColors.muted, 22f, -8f), 1.0F),
                AppColors.neutral, colorspace.J_2.a
            )
            val padding = 16f
            // padding (16) fills three of the four values and 32 fills the fourth.
            val paddedModifier = androidx.compose.foundation.layout.a_2.j(backgroundModifier, padding, padding, padding, 32f)
            val centerVertically = V0.b_2.j
            val rowPolicy = t0.Q_2.a(t0.k.d, centerVertically, composer, 54)
            val rowKeyHash = composer.P
            val rowLocals = composer.n()
            val rowMaterialized = V0.a_2.d(composer, paddedModifier)
            val constructor = u1.i_2.b
            val hasApplier = composer.a is J0.e_2
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = u1.i_2.f
            J0.d_2.Z(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = u1.i_2.e
            J0.d_2.Z(composer, rowLocals, setLocalMap)
            val setKeyHash = u1.i_2.i
            if (composer.O || composer.N() != rowKeyHash) {
                com.mbridge.msdk.activity.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = u1.i_2.c
            J0.d_2.Z(composer, rowMaterialized, setModifier)
            val centerHorizontally = V0.b_2.n
            composer.X(1837161884)
            // The click wrapper is rebuilt only when the onClick slot holds 32.
            val clickChanged = (dirty and 0x70) == 32
            var click = composer.N()
            if (clickChanged || click === J0.m_2.a) {
                // The column's modifier receives this wrapper through a.a_2.u0.
                click = ClickAction(onClick, 8)
                composer.h0(click)
            }
            val onColumnClick = click as w9.a_2
            composer.q(false)
            val columnModifier = a.a_2.u0(base, onColumnClick)
            val columnPolicy = t0.t_2.a(t0.k.c, centerHorizontally, composer, 48)
            val columnKeyHash = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = V0.a_2.d(composer, columnModifier)
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, columnPolicy, setMeasurePolicy)
            J0.d_2.Z(composer, columnLocals, setLocalMap)
            if (composer.O || composer.N() != columnKeyHash) {
                com.mbridge.msdk.activity.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            J0.d_2.Z(composer, columnMaterialized, setModifier)
            y9.a_2.l(u3.a_2.d(2131165456, composer, 0), u8.f_2.f(2131886390, composer), null, null, null, 0.0F, null, composer, 8, 124)
            t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(base, 5f))
            // The hint text passes 0L as its color and 65534 as its last mask, where the other
            // texts in this file pass 65530.
            l1_2.b(
                u8.f_2.f(2131886389, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                AppTypography.hint, composer, 0, 1572864, 65534
            )
            composer.q(true)
            composer.q(true)
            // After the body runs, resultModifier is base, and that is what the restarter stores.
            resultModifier = base
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = PlaceholderRestart(resultModifier, onClick, changed, 3)
        }
    }

    /**
     * Shows a dialog that gets onDismiss directly and a content lambda holding DialogButtons with
     * onPrimary and onSecondary. Example: changed = 0 with all three callbacks unchanged gives 6 +
     * 16 + 128 + 1024 = 1174, which reads 1170 under 0x16db and allows a skip.
     */
    @JvmStatic
    fun ActionDialog(
        modifier: V0.p_2?, onDismiss: w9.a_2?, onPrimary: w9.a_2?, onSecondary: w9.a_2?, composer: J0.q_2, changed: Int
    ) {
        composer.Z(-457955984)
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.i(onDismiss)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.i(onPrimary)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.i(onSecondary)) 2048 else 1024)
        }
        val resultModifier: V0.p_2?
        if ((dirty and 0x16db) == 1170 && composer.D()) {
            composer.S()
            resultModifier = modifier
        } else {
            val base = V0.m_2.c
            // (dirty shr 3) and 0xe moves onDismiss's slot (bits 4-6) into the dialog call's first
            // slot, and 0x1b0 adds a fixed pattern.
            y9.a_2.i(
                onDismiss, U1.r_2(3), R0.f_2.b(-758962425, DialogButtons(base, onPrimary, onSecondary, 0), composer),
                composer, ((dirty shr 3) and 0xe) or 0x1b0, 0
            )
            resultModifier = base
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = ActionDialogRestart(resultModifier, onDismiss, onPrimary, onSecondary, changed, 4)
        }
    }

    /**
     * Copies images into a new list and adds the ad to it unless hideAd is true or ad is null. It
     * then hands both lists with onClick to u0.b_2.a. There is no skip test, so the body runs on
     * every pass.
     */
    @JvmStatic
    fun ImageListWithAd(
        modifier: V0.p_2?, images: List<*>, onClick: w9.c_2?, hideAd: Boolean, ad: NativeAd?, composer: J0.q_2,
        changed: Int
    ) {
        composer.Z(-1252186972)
        if ((changed and 0xe) == 0) {
            composer.g(modifier)
        }
        if ((changed and 0x380) == 0) {
            composer.i(onClick)
        }
        if ((changed and 0x1c00) == 0) {
            composer.h(hideAd)
        }
        // Because a fresh list is built on each pass, images itself stays unchanged when the ad is
        // inserted.
        val items = ArrayList<Any?>()
        items.addAll(images)
        // The ad goes in second place, or last when the list is empty.
        if (!hideAd && ad != null) {
            if (1 <= items.size) {
                // Example: [a, b, c] becomes [a, ad, b, c], and an empty list becomes [ad]. The
                // unmodified images list is passed on alongside items.
                items.add(1, ad)
            } else {
                items.add(ad)
            }
        }
        // spacing (8) is both one of the four padding values and the gap passed to t0.k.g.
        val listModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F)
        val spacing = 8f
        val noPadding = 0f
        u0.b_2.a(
            listModifier, null, t0.M_2(noPadding, noPadding, noPadding, spacing), false, t0.k.g(spacing), null, null, false,
            ImageListContent(items, images, onClick, 3), composer, 24960, 234
        )
        val scope = composer.u()
        if (scope != null) {
            // The restarter stores the caller's modifier and every argument as passed.
            scope.d = ImageListRestart(modifier, images, onClick, hideAd, ad, changed, 0)
        }
    }
}
