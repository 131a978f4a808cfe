/*
 * Renders one of two screens from a callable that receives a composer and an int at invoke and
 * holds seven captured values. The private constructor stores a mode tag. The two public
 * constructors differ only in the order of the billing and ad managers, so that order picks the
 * screen: billing manager first gives mode 0 and BillingScreen, ad manager first gives mode 1 and
 * ImagePickerScreen. Both branches pass the same captured values in the same order, along with the
 * received composer.
 */
package app.album

import J0.d_2
import J0.q_2
import V0.p_2
import d3.C_2
import app.ads2.AdManager
import app.billing.BillingManager
import app.imageconverter.viewmodel.GalleryViewModel
import app.picker.ImagePickerScreen
import app.ui3.BillingScreen

/**
 * Restart lambda that renders [BillingScreen] or [ImagePickerScreen], depending on
 * which constructor built it.
 */
class AdNavigationLambda private constructor(
    private val mode: Int,
    private val modifier: p_2,
    private val navController: C_2,
    private val callbackScope: PickerScreenState,
    private val viewModel: GalleryViewModel,
    private val billingManager: BillingManager,
    private val adManager: AdManager,
    private val expInt: Int
) : (q_2, Int) -> Unit {

    /**
     * Builds the lambda that renders [BillingScreen].
     */
    constructor(
        modifier: p_2,
        navController: C_2,
        callbackScope: PickerScreenState,
        viewModel: GalleryViewModel,
        billingManager: BillingManager,
        adManager: AdManager,
        expInt: Int
    ) : this(0, modifier, navController, callbackScope, viewModel, billingManager, adManager, expInt)

    /**
     * Builds the lambda that renders [ImagePickerScreen].
     */
    constructor(
        modifier: p_2,
        navController: C_2,
        callbackScope: PickerScreenState,
        viewModel: GalleryViewModel,
        adManager: AdManager,
        billingManager: BillingManager,
        expInt: Int
    ) : this(1, modifier, navController, callbackScope, viewModel, billingManager, adManager, expInt)

    override fun invoke(composer: q_2, changed: Int) {
        // Only the constructors set mode, using just 0 and 1. Any value other than 0 falls to the
        // picker branch.
        when (this.mode) {
            0 -> {
                // The lowest bit of expInt is forced on before d0 gets it. For example, 6 becomes
                // 7 and 7 stays 7; the picker branch does the same.
                val changedValue = d_2.d0(expInt or 1)
                BillingScreen(
                    changedValue,
                    this.billingManager,
                    composer,
                    this.modifier,
                    this.callbackScope,
                    this.navController,
                    this.viewModel,
                    this.adManager
                )
            }

            else -> {
                val changedValue = d_2.d0(expInt or 1)
                ImagePickerScreen(
                    changedValue,
                    this.billingManager,
                    composer,
                    this.modifier,
                    this.callbackScope,
                    this.navController,
                    this.viewModel,
                    this.adManager
                )
            }
        }
    }
}
