/*
 * Multiplexes several callbacks behind one Consumer: kind selects a branch, and first, second and
 * the invoke argument are cast to whatever that branch needs, so mismatched values fail with a
 * ClassCastException only when invoked. Branches cover click forwarding, native-ad delivery,
 * cancelling a posted runnable, passing task results, camera callbacks, registering album items
 * with lazy list and grid scopes, and storing gallery paths before navigating. Kinds 4 and 5
 * return CaptureCallback's result; every other branch returns Unit.
 */
package app.ui.listener

import app.imageconverter.ui.AlbumGridContent
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.file.AlbumCatalog
import app.gallery2.GalleryViewModel
import app.camera.CaptureCallback
import com.google.android.gms.ads.nativead.NativeAd
import composables.ComposableLambda
import functions.Consumer
import handler.HandlerHolder
import lazygrid.GridItemType
import lazygrid.LazyGridItem
import lazygrid.LazyGridScope
import lazylist.LazyListScope
import listkey.ListItemKey
import app.home.HomeUiParts
import navigation.NavController
import app.navigation.Screen
import app.model.CompressLevel
import app.model.ConverterSettings
import tasks.ResultSink
import tasks.TaskResult
import w4.ComposeHelpers

class ActionLambda(val kind: Int, val first: Any, val second: Any) : Consumer<Any> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // The listener is handed the wrapped view, not the lambda argument
            0 -> (first as View.OnClickListener).onClick(second as View)
            1 -> {
                val ad = p1 as NativeAd
                val activity = first as Activity
                // An ad that arrives while the activity is finishing, destroyed or recreating is
                // destroyed and not passed on to the consumer.
                if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                    ad.destroy()
                    return Unit
                }
                (second as Consumer<Any>).invoke(ad)
            }
            2 -> {
                val handler = (first as HandlerHolder).handler
                val runnable = second as Runnable
                // removeCallbacks matches the exact runnable instance, so second must be the same
                // object that was posted.
                handler.removeCallbacks(runnable)
            }
            3 -> (first as ResultSink).accept((second as TaskResult).value)
            // The camera callbacks were moved verbatim to app.camera.CaptureCallback.
            4, 5 -> return CaptureCallback(kind, first, second).invoke(p1)
            6 -> {
                val onClick = p1 as LazyListScope
                val albums = AlbumCatalog.albumsList
                val size = albums.size
                val key = ListItemKey(albums, 7)
                val composable1 =
                    ComposableLambda(
                        -1091073711,
                        AlbumGridContent(albums, first as CompressLevel, second as Consumer<Any>, albums),
                        true,
                    )
                // One item is registered per album; an empty catalog registers zero items.
                onClick.items(size, key, composable1)
            }
            7 -> {
                val onClick = p1 as LazyGridScope
                val albums = AlbumCatalog.albumsGrid
                val times = albums.size
                val key2 = ListItemKey(albums, 11)
                val composable = ComposableLambda(
                    699646206,
                    AlbumGridContent(albums, first as ConverterSettings, second as Consumer<Any>),
                    true,
                )
                // Appends a single interval of times items to the grid scope's intervals.
                onClick.intervals.addInterval(times, LazyGridItem(null, GridItemType.DEFAULT, key2, composable))
            }
            else -> {
                // Reached for any kind outside 0 to 7, e.g. 8 or -1.
                val directoryPaths = p1 as List<*>
                val vm = first as GalleryViewModel
                val galleryVM = vm
                // The paths are stored in the view model's flow before the merge route is added.
                galleryVM.albumsFlow.value = directoryPaths
                HomeUiParts.addRouteComposable(second as NavController, Screen.PHOTO_GRID_MERGE, false)
            }
        }
        return Unit
    }
}
