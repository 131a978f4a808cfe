/*
 * Returns composable lambdas for the dialog card and the bottom bar area. One wraps AdCardContent
 * in a padded card with 36dp rounded corners and passes the flag, the ad and both callbacks
 * through unchanged. The other puts a banner ad above the action bar and builds the bar's handlers
 * from the nav controller, the activity and the view model.
 */
package app.imageinfo.ui

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import banners.BannerAd
import com.google.android.gms.ads.nativead.NativeAd
import config.AdConfig
import dialogs.AdCardContent
import handlers.ViewModelLambda
import navigation.ActivityLambda
import navigation.NavControllerLambda
import screens.ActionBar
import viewmodels.MainViewModel

/**
 * Rounded card wrapping the native ad dialog content.
 */
fun DialogContentLambda(
    modifier: Modifier,
    showNativeAd: Boolean,
    nativeAd: NativeAd,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
): @Composable () -> Unit = {
    Card(
        modifier = modifier.padding(horizontal = 16.dp),
        shape = RoundedCornerShape(36.dp),
    ) {
        AdCardContent(showNativeAd, nativeAd, onPrimaryClick, onSecondaryClick)
    }
}

/**
 * Column with a banner ad (only when ads are shown) followed by the action bar.
 */
fun DialogContentLambda(
    enabled: Boolean,
    isPremium: MutableState<Boolean>,
    navController: NavHostController,
    activity: Activity,
    viewModel: MainViewModel,
): @Composable () -> Unit = {
    Column {
        // The banner is drawn only when the user is not premium and AdConfig.isAdFree() is false.
        if (!isPremium.value && !AdConfig.isAdFree()) {
            BannerAd(null)
        }
        // These handlers are not remembered, so they are created anew each time this column
        // recomposes.
        val onNavControllerAction = NavControllerLambda(navController, 15)
        val onActivityAction = ActivityLambda(activity, 8)
        val onViewModelAction = ViewModelLambda(6, viewModel, navController)
        // This is the exact negation of the banner condition, so ActionBar gets true exactly when
        // no banner was drawn above it.
        val hideAds = isPremium.value || AdConfig.isAdFree()
        ActionBar(null, onNavControllerAction, onActivityAction, onViewModelAction, enabled, hideAds)
    }
}
