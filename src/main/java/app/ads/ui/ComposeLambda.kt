/*
 * Renders one of five pieces of Compose content, chosen by kind, from four untyped captured
 * values. Each constructor only stores its arguments, and invoke later casts them back to the
 * types its branch needs, so a caller must pair each kind with values of those types or the casts
 * fail at run time. Kinds 0 and 1 pass the current list, a click handler, a premium flag and the
 * current native ad to one of two layouts. Kind 2 shows conversion options, kind 3 resolves a Hilt
 * view model before showing the media screen, and every other kind shows the home screen content.
 */
package app.ads.ui

import J0.a1_2
import J0.d0_2
import J0.q_2
import actions.ConversionAction
import android.app.Activity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.ads2.AdManager
import app.billing.BillingManager
import app.ui.UiHelpers
import app.ui3.NativeAdBox
import app.hilt.factory.g_2
import com.google.android.gms.ads.nativead.NativeAd
import d3.C_2
import functions.ComposeFunction4
import layouts.OffsetUtils
import optionsgrid.ConversionOptionsGrid
import optionslist.ConversionOptionsList
import premium.PremiumStatus
import screens.MediaScreen
import selection.ListItemHandler

/**
 * Composable content lambda shared by several screens; [kind] selects which content is shown.
 */
class ComposeLambda : ComposeFunction4 {

    /**
     * Selects the branch of invoke: 0 to 3 each have their own branch, and any other value falls
     * to the last one.
     */
    @JvmField
    val kind: Int

    /**
     * The four slots hold whatever the constructor received, and their meaning depends on kind, as
     * the casts in invoke show.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val tertiary: Any?

    constructor(listState: d0_2?, adState: d0_2?, viewModel: ViewModel?, flagState: d0_2?, kind: Int) {
        // Used by kinds 0 and 1: the list state goes to primary, the ad state to secondary, the
        // view model to extra and the flag state to tertiary, matching the casts in those
        // branches.
        this.kind = kind
        primary = listState
        secondary = adState
        extra = viewModel
        tertiary = flagState
    }

    /**
     * Fills the same four slots but takes them in the order primary, tertiary, secondary, extra,
     * which differs from the first constructor. Its untyped parameters let kinds 2 to 4 pass an
     * Activity, an AdManager or a BillingManager.
     */
    constructor(primary: Any?, tertiary: Any?, secondary: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.tertiary = tertiary
        this.secondary = secondary
        this.extra = extra
    }

    /**
     * Only value and rawComposer are read, and scope and changed are ignored in every branch.
     * Every branch returns Unit.
     */
    override fun invoke(
        scope: Any?,
        value: Any?,
        rawComposer: Any?,
        changed: Any?
    ): Any {
        when (kind) {
            0 -> {
                // value picks between the two layouts, and it must be a non-null Boolean or the
                // cast fails.
                val showFirstLayout = value as Boolean
                val composer = rawComposer as q_2
                val adState: a1_2 = secondary as d0_2
                val flagState = tertiary as a1_2
                val viewModel = extra as Z7.y
                val listState = primary as a1_2

                if (showFirstLayout) {
                    // Each X call in this method is matched by q(false) on the same path, and each
                    // branch uses its own key.
                    composer.X(-497515549)
                    // ListItemAction gets 0 here and 1 in the other layout, and both share the
                    // same list state and view model.
                    NativeAdBox(
                        null,
                        listState.value as List<*>,
                        ListItemAction(listState, viewModel, 0),
                        (flagState.value as Boolean) || PremiumStatus.isPremium(),
                        adState.value as NativeAd?,
                        composer,
                        32832
                    )
                    composer.q(false)
                } else {
                    composer.X(-496906244)
                    val list = listState.value as List<*>
                    val modifier: V0.p_2 = androidx.compose.foundation.layout.a_2.i(V0.m_2.c, 16f, 0.0f, 2)
                    // The flag state is read first, and because || short-circuits,
                    // PremiumStatus.isPremium() is consulted only when the flag is false.
                    val isPremium = (flagState.value as Boolean) || PremiumStatus.isPremium()
                    val nativeAd = adState.value as NativeAd?
                    UiHelpers.NativeAdList(
                        modifier,
                        list,
                        ListItemAction(listState, viewModel, 1),
                        isPremium,
                        nativeAd,
                        composer,
                        32838
                    )
                    composer.q(false)
                }
                return Unit
            }

            1 -> {
                val showFirstLayout = value as Boolean
                val composer = rawComposer as q_2
                // secondary is cast to d0_2 but held as a1_2, so d0_2 must be a subtype of a1_2;
                // the same holds in kind 0.
                val adState: a1_2 = secondary as d0_2
                val flagState = tertiary as a1_2
                // Same shape as kind 0, except that the view model is an e8.r and ItemGrid with
                // ListItemHandler takes the place of NativeAdBox with ListItemAction.
                val viewModel = extra as e8.r
                val listState = primary as a1_2

                if (showFirstLayout) {
                    composer.X(-662905707)
                    OffsetUtils.ItemGrid(
                        null,
                        listState.value as List<*>,
                        ListItemHandler(listState, viewModel, 0),
                        (flagState.value as Boolean) || PremiumStatus.isPremium(),
                        adState.value as NativeAd?,
                        composer,
                        32832
                    )
                    composer.q(false)
                } else {
                    composer.X(-662208083)
                    val list = listState.value as List<*>
                    val modifier: V0.p_2 = androidx.compose.foundation.layout.a_2.i(V0.m_2.c, 16f, 0.0f, 2)
                    val isPremium = (flagState.value as Boolean) || PremiumStatus.isPremium()
                    val nativeAd = adState.value as NativeAd?
                    UiHelpers.NativeAdList(
                        modifier,
                        list,
                        ListItemHandler(listState, viewModel, 1),
                        isPremium,
                        nativeAd,
                        composer,
                        32838
                    )
                    composer.q(false)
                }

                return Unit
            }

            2 -> {
                // extra, secondary and tertiary are cast to C_2, Activity and AdManager here, so
                // this kind must be built with the second constructor.
                val showGrid = value as Boolean
                val composer = rawComposer as q_2
                val navController = extra as C_2
                val activity = secondary as Activity
                val adManager = tertiary as AdManager
                val listState = primary as a1_2

                if (showGrid) {
                    composer.X(-1717398612)
                    // Only the list's size is passed, not its contents. The four actions share the
                    // same ad manager, activity and C_2 value and differ only by code: 0 to 3 for
                    // the grid and 4 to 7 for the list.
                    ConversionOptionsGrid.show(
                        null,
                        (listState.value as List<*>).size,
                        ConversionAction(adManager, activity, navController, 0),
                        ConversionAction(adManager, activity, navController, 1),
                        ConversionAction(adManager, activity, navController, 2),
                        ConversionAction(adManager, activity, navController, 3),
                        composer,
                        0
                    )
                    composer.q(false)
                } else {
                    composer.X(-1715855928)
                    ConversionOptionsList.show(
                        null,
                        (listState.value as List<*>).size,
                        ConversionAction(adManager, activity, navController, 4),
                        ConversionAction(adManager, activity, navController, 5),
                        ConversionAction(adManager, activity, navController, 6),
                        ConversionAction(adManager, activity, navController, 7),
                        composer,
                        0
                    )
                    composer.q(false)
                }

                return Unit
            }

            3 -> {
                val composer = rawComposer as q_2

                // Resolves the Hilt view model from the current ViewModelStoreOwner
                composer.Y(1890788296)
                // Throws IllegalStateException when no ViewModelStoreOwner is found, so this
                // branch cannot render without one.
                val owner: ViewModelStoreOwner = Z2.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

                val factory: g_2 = UiHelpers.createHiltViewModelFactory(owner, composer)
                composer.Y(1729797275)

                // Owners that implement HasDefaultViewModelProviderFactory supply their own
                // default creation extras, and any other owner gets Y2.a_2.b.
                val extras: Y2.b_2 = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    Y2.a_2.b
                }
                // Requested by its class, y8.r, with the owner, factory and extras found above, so
                // the cast to y8.r below matches.
                val viewModel: ViewModel = ia.d_2.Y(y8.r::class.java, owner, factory, extras, composer)
                // These two q(false) calls close the two Y calls opened above, inner first.
                composer.q(false)
                composer.q(false)

                val galleryViewModel = viewModel as y8.r
                val mediaViewModel = tertiary as k8.m
                // primary, tertiary, secondary and extra are cast to C_2, k8.m, AdManager and
                // BillingManager for the media screen.
                MediaScreen.Content(
                    null,
                    primary as C_2,
                    mediaViewModel,
                    galleryViewModel,
                    secondary as AdManager,
                    extra as BillingManager,
                    composer,
                    299584
                )

                return Unit
            }

            else -> {
                // Reached for kind 4 and for any other value outside 0 to 3. secondary is cast to
                // y8.r here, the same class that kind 3 resolves through the factory.
                val composer = rawComposer as q_2
                val settingsViewModel = tertiary as p8.l

                UiHelpers.HomeScreenContent(
                    null,
                    primary as C_2,
                    settingsViewModel,
                    secondary as y8.r,
                    extra as BillingManager,
                    composer,
                    37440
                )

                return Unit
            }
        }
    }
}
