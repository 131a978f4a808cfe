/*
 * Builds the body of a composable callback that shows AppComposablesKt.PermissionRationale with
 * the current image count and three actions: a back-press action, an ad-show action and a save
 * action. mode 0 wires these to the compressor, using a SaveImageAction over a CompressViewModel,
 * while any other mode uses a SaveConvertedImageAction over a ConverterViewModel. The two branches
 * differ only in the trailing arguments and in the view model and save class, and each may skip
 * rebuilding entirely when the composer allows.
 */
package app.compare;

import H9.CoroutineScope;

import J0.Composer;
import J0.a1_2;
import J0.d0_2;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.l0_2;

import app.ads2.AdManager;

import app.album.CompressViewModel;

import app.conversion.ConverterViewModel;

import app.convert.AdShowAction;
import app.convert.SaveImageAction;

import app.converterscreen.SaveConvertedImageAction;

import app.imageconverter.viewmodel.GalleryViewModel;

import app.ui3.AppComposablesKt;

import d3.C_2;

import j9.Unit;

import java.util.List;

public final class ConverterScreenContent implements w9.e_2 {

    // 0 builds the compressor screen content, any other value the converter one
    public final int mode;

    public final a1_2 images;
    public final C_2 repository;
    public final d0_2 pendingState;
    public final d0_2 errorState;
    public final Activity activity;
    public final AdManager settings;
    public final GalleryViewModel navigator;
    public final Context context;
    /**
     * Declared as CoroutineScope but filled from an M9.c_2 parameter, and cast back to M9.c_2 when
     * the save actions are built.
     */
    public final CoroutineScope dispatcher;
    /**
     * Must be a CompressViewModel when mode is 0 and a ConverterViewModel otherwise, or the cast
     * in invoke throws ClassCastException.
     */
    public final l0_2 viewModel;
    public final d0_2 initialValue;

    public ConverterScreenContent(d0_2 images, C_2 repository, d0_2 pendingState, d0_2 errorState, Activity activity, AdManager settings, GalleryViewModel navigator, Context context, M9.c_2 dispatcher, l0_2 viewModel, d0_2 initialValue, int mode) {
        this.mode = mode;
        this.images = images;
        this.repository = repository;
        this.pendingState = pendingState;
        this.errorState = errorState;
        this.activity = activity;
        this.settings = settings;
        this.navigator = navigator;
        this.context = context;
        this.dispatcher = dispatcher;
        this.viewModel = viewModel;
        this.initialValue = initialValue;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0:
            {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Skips work when the changed bits masked with 0xB equal 2 and composer.D() holds:
                // changed 2 gives 2 & 0xB = 2, so composer.S() runs instead; changed 3 gives 3, so
                // the content is rebuilt.
                if ((changed & 0xB) == 2 && composer.D()) {
                    composer.S();
                } else {
                    // The count is read from the current list on every rebuild; an empty list
                    // passes 0.
                    List albumImages = (List) images.getValue();
                    int size = albumImages.size();
                    // The back-press and ad-show actions take 2 here and 5 in the converter
                    // branch; the save action takes 1 in both.
                    BackPressAction backPress = new BackPressAction(repository, pendingState, errorState, 2);
                    // images is stored as a1_2 but was passed in as d0_2, so the cast back holds
                    // for anything built through this constructor.
                    AdShowAction adShow = new AdShowAction(activity, settings, navigator, context, (d0_2) images, 2);
                    SaveImageAction saveImage = new SaveImageAction(activity, settings, (M9.c_2) dispatcher, (CompressViewModel) viewModel, context, repository, initialValue, pendingState, 1);
                    AppComposablesKt.PermissionRationale(size, 0, composer, null, backPress, adShow, saveImage);
                }
                return Unit.a;
            }

            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 0xB) == 2 && composer.D()) {
                    composer.S();
                } else {
                    List albumImages = (List) images.getValue();
                    int size = albumImages.size();
                    BackPressAction backPress = new BackPressAction(repository, pendingState, errorState, 5);
                    AdShowAction adShow = new AdShowAction(activity, settings, navigator, context, (d0_2) images, 5);
                    SaveConvertedImageAction saveImage = new SaveConvertedImageAction(activity, settings, (M9.c_2) dispatcher, (ConverterViewModel) viewModel, context, repository, initialValue, pendingState, 1);
                    // Same call shape as the compressor branch; only the three action objects
                    // differ.
                    AppComposablesKt.PermissionRationale(size, 0, composer, null, backPress, adShow, saveImage);
                }
                return Unit.a;
            }
        }
    }
}
