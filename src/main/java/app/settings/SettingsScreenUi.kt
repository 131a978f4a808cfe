/*
 * Builds the settings screen. It reads the context and a scroll state, and remembers state for the
 * dialog flag, the two keep-EXIF preference flags, the store products and the subscriptions. It
 * also turns billing LiveData into Compose state. Store items are reloaded when purchase status or
 * product details change, and everything is handed to a Scaffold whose top bar is SettingsTopBar
 * and whose body is ScreenContent. Remembered slots are matched by position, so the order of the
 * group and rememberedValue calls must stay the same between compositions. The call ends by giving
 * its restart scope a SettingsScreenRestart.
 */
package app.settings

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.billing.BillingManager
import app.settings.prefs.SettingsPrefs
import app.ui.actions.LoadStoreItemsCoroutine
import app.ui3.composeWith
import com.misalio.core.data.Subscription
import com.misalio.core.data.ZennoToItemDetail

// App composable moved verbatim from app/ui/compose/UiHelpers.kt: the Compose settings screen (route
// SETTINGS; its callers app/ui/actions/CollectorAction.kt and ui/imagelist/ImageListContent.kt).
// Library composables are called inside app.ui3.composeWith; the Scaffold's slots are the first
// commit's lowered lambdas (SettingsTopBar, ScreenContent) cast to composable types.
@Suppress("UNCHECKED_CAST")
object SettingsScreenUi {

    @JvmStatic
    fun showSettingsContent(
        appSharePreference: SettingsPrefs,
        billingManager: BillingManager,
        modifier: Modifier?,
        navController: NavController,
        composer: Composer,
        changed: Int
    ) {
        // This must pair with endRestartGroup at the end. Every early return would have to close
        // it first.
        composer.startRestartGroup(-1876810945)
        val companion = Modifier
        // These are assigned inside the composeWith block and read right after. If that block has
        // not run, reading them throws UninitializedPropertyAccessException.
        lateinit var context: Context
        lateinit var scrollState: ScrollState
        composeWith(composer, 0) {
            context = LocalContext.current
            scrollState = rememberScrollState()
        }
        // Any context that is not itself an Activity, such as a wrapper, gives null here, and
        // ScreenContent receives that null.
        val activity = if (context is Activity) context as Activity else null
        composer.startReplaceGroup(-1399669979)
        // On first composition the slot returns Composer.Empty, so a new state is created and
        // stored. Later compositions get that same object back, which keeps its value.
        var rememberedDialog = composer.rememberedValue()
        val empty = Composer.Empty
        // Under structural equality, writing the value a state already holds does not trigger
        // recomposition.
        val policy = structuralEqualityPolicy<Boolean>()
        if (rememberedDialog === empty) {
            rememberedDialog = mutableStateOf(false, policy)
            composer.updateRememberedValue(rememberedDialog)
        }
        val dialogState = rememberedDialog as MutableState<*>
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1399667617)
        var rememberedFirst = composer.rememberedValue()
        if (rememberedFirst === empty) {
            // The switches are seeded from the preferences only on first composition; later
            // preference writes are not shown here.
            rememberedFirst = mutableStateOf(appSharePreference.keepEXIFData, policy)
            composer.updateRememberedValue(rememberedFirst)
        }
        val firstSwitchState = rememberedFirst as MutableState<*>
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1399664402)
        var rememberedSecond = composer.rememberedValue()
        if (rememberedSecond === empty) {
            rememberedSecond = mutableStateOf(appSharePreference.dontShowKeepExifDialogAgain, policy)
            composer.updateRememberedValue(rememberedSecond)
        }
        val secondSwitchState = rememberedSecond as MutableState<*>
        // The store lists are remembered snapshot state, so LoadStoreItemsCoroutine writing into
        // them recomposes the screen.
        var rememberedProducts = composer.rememberedValue()
        // This and the next slot sit in the group opened for secondSwitchState, so that group
        // holds three slots in fixed order.
        if (rememberedProducts === empty) {
            // Product details are nullable and start empty, while subscriptions below are
            // non-null.
            rememberedProducts = mutableStateOf<List<ZennoToItemDetail>?>(emptyList())
            composer.updateRememberedValue(rememberedProducts)
        }
        val productsRef = rememberedProducts as MutableState<List<ZennoToItemDetail>?>
        var rememberedProduct = composer.rememberedValue()
        if (rememberedProduct === empty) {
            rememberedProduct = mutableStateOf<List<Subscription>>(emptyList())
            composer.updateRememberedValue(rememberedProduct)
        }
        val productRef = rememberedProduct as MutableState<List<Subscription>>
        composer.endReplaceGroup()
        lateinit var purchasedState: androidx.compose.runtime.State<Boolean>
        composeWith(composer, 0) {
            // The remembered flow is collected once rather than per recomposition. It shows
            // hasPurchases until its first emission, and product details start as null.
            purchasedState = remember { billingManager.purchaseStatusLiveData.asFlow() }.collectAsState(billingManager.hasPurchases)
            val productDetails = remember { billingManager.productDetailsLiveData.asFlow() }.collectAsState(null)
            // Reloaded whenever the purchase status or the product details change.
            LaunchedEffect(purchasedState.value, productDetails.value) {
                // A change in either key cancels the running load and starts a new one.
                LoadStoreItemsCoroutine(productRef, billingManager, productsRef).load()
            }
            Scaffold(
                companion,
                topBar = rememberComposableLambda(928141059, true, SettingsTopBar(navController, 0))
                    as @Composable () -> Unit,
                // A ComposableLambda can't be cast to a one-parameter composable type (Kotlin's cast
                // reads it as a Function2), so the lowered body is called from a composable lambda.
                content = { padding ->
                    ScreenContent(
                        scrollState, purchasedState, activity, firstSwitchState, appSharePreference,
                        secondSwitchState, dialogState, productsRef, context
                    ).invoke(padding, currentComposer, 0)
                }
            )
        }
        val scope = composer.endRestartGroup()
        // A null scope means no restart was needed, and nothing is registered.
        if (scope != null) {
            // On recomposition the restart object reenters this function with the saved
            // preferences, billing manager and nav controller.
            scope.updateScope(SettingsScreenRestart(appSharePreference, billingManager, companion, navController, changed))
        }
    }
}
