/*
 * Turns slider callbacks into view-model updates, and the constructor's action code picks what
 * happens. Action 0 writes the incoming number as an int into the progress flow. Any other action
 * writes it as a float into the compress format flow and marks the level Custom. It then switches
 * to Low, Medium or High when the truncated value equals that preset's truncated value.
 */
package app.ads.ui;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.model.CompressLevel;

import app.album.CompressViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class QualitySliderListener implements Function1<Object, Unit> {

    public final int action;

    public final CompressViewModel viewModel;

    public QualitySliderListener(CompressViewModel compressViewModel, int action) {
        this.action = action;
        this.viewModel = compressViewModel;
    }

    @Override
    public final Unit invoke(Object obj) {
        // Only 0 is tested explicitly; every other code, such as 1, takes the default branch.
        switch (this.action) {
            case 0:
                // The argument must be a Number, or the cast throws ClassCastException.
                int intValue = ((Number) obj).intValue();
                MutableStateFlow<Integer> progressState = this.viewModel.getProgress();
                progressState.getClass();
                progressState.setValue(Integer.valueOf(intValue));
                return Unit.INSTANCE;
            default:
                float floatValue = ((Number) obj).floatValue();
                CompressViewModel compressViewModel = this.viewModel;
                MutableStateFlow<Float> formatState = compressViewModel.getCompressFormat();
                formatState.getClass();
                formatState.setValue(Float.valueOf(floatValue));
                // Custom is set first so that a value between presets stays Custom; a preset match
                // below overwrites it.
                compressViewModel.setCompressType(CompressLevel.Custom);
                // snap to a preset level when the slider hits its value
                int rounded = (int) floatValue;
                // Both sides are truncated, not rounded: a slider value of 49.9 becomes 49, so it
                // matches a preset whose value lies between 49 and 50 but not one at 50.
                if (rounded == ((int) CompressLevel.Low.getValue())) {
                    compressViewModel.setCompressType(CompressLevel.Low);
                } else if (rounded == ((int) CompressLevel.Medium.getValue())) {
                    compressViewModel.setCompressType(CompressLevel.Medium);
                } else if (rounded == ((int) CompressLevel.High.getValue())) {
                    compressViewModel.setCompressType(CompressLevel.High);
                }
                return Unit.INSTANCE;
        }
    }
}
