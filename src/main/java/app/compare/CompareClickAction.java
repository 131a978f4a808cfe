/*
 * Opens a compare screen for a tapped image: mode 0 works on a CompressViewModel and the
 * compressor compare route, and any other mode works on a ConverterViewModel and the converter
 * compare route. Each branch stores the tapped image in the view model, finds the output image at
 * the same position the tapped image holds in the images list, sets it as the compare target when
 * one is found, then adds the route through HomeUiParts.
 */
package app.compare;

import app.navigation.Screen;

import J0.a1_2;

import K9.Y_2;

import androidx.lifecycle.l0_2;

import app.album.CompressViewModel;

import app.conversion.ConverterViewModel;

import app.home.HomeUiParts;

import com.misalio.imageconverter.data.dto.ImageData;

import d3.C_2;

import j9.Unit;

import java.util.List;

import w9.Function0;

public final class CompareClickAction implements Function0 {
    /**
     * Chooses the branch in invoke, so owner must be the view model type that mode expects or the
     * cast there fails.
     */
    public final int mode;
    public final l0_2 owner;
    /**
     * Kept as Object although the constructor takes ImageData; it is passed as-is to the state
     * holders and to indexOf.
     */
    public final Object image;
    public final C_2 tracker;
    public final a1_2 images;

    public CompareClickAction(l0_2 owner, ImageData image, C_2 tracker, a1_2 images, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.image = image;
        this.tracker = tracker;
        this.images = images;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                CompressViewModel viewModel = (CompressViewModel) owner;
                Y_2 selected = viewModel.selectedImage;
                Object image = this.image;
                selected.l(image);

                List items = (List) viewModel.outputImages.getValue();
                List selection = (List) images.getValue();
                ImageData data = (ImageData) k9.l_2.w0(selection.indexOf(image), items);
                // When no output image matches, the compare target keeps its earlier value and
                // navigation still happens.
                if (data != null) {
                    Y_2 target = viewModel.compareImage;
                    // Dereferencing here throws NullPointerException at once if the state holder
                    // is missing.
                    target.getClass();
                    target.m(null, data);
                }

                Screen screen = Screen.COMPRESSOR_COMPARE;
                HomeUiParts.addRouteComposable(tracker, screen, false);
                return Unit.a;
            }

            default: {
                ConverterViewModel viewModel = (ConverterViewModel) owner;
                Y_2 album = viewModel.inputImage;
                Object image = this.image;
                album.l(image);

                List loading = (List) viewModel.outputImages.getValue();
                List selection = (List) images.getValue();
                // Same position pairing as the compressor branch, against the converter's own
                // output list.
                ImageData data = (ImageData) k9.l_2.w0(selection.indexOf(image), loading);
                if (data != null) {
                    Y_2 pending = viewModel.outputImage;
                    pending.getClass();
                    pending.m(null, data);
                }

                Screen screen = Screen.CONVERTER_COMPARE;
                HomeUiParts.addRouteComposable(tracker, screen, false);
                return Unit.a;
            }
        }
    }
}
