/*
 * Reads the album list and the selected Album from two Compose State holders at each composition.
 * It passes them into PickerWidgetsKt.AlbumPicker together with a fresh SheetSelectionLambda and
 * SheetLauncher built from the same captured scope and state objects. Because both holders are
 * read inside the composable body, a change to either of them makes this content recompose. invoke
 * receives the Composer and the changed flags and returns Unit.
 */
package app.album;


import app.imageconverter.ui.SheetLauncher;
import app.imageconverter.viewmodel.GalleryViewModel;

import com.misalio.imageconverter.data.dto.Album;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;



import java.util.List;

/**
 * Three composable bodies chosen by index. Each renders AlbumPicker with the current list and
 * selected album; only the tags passed to SheetSelectionLambda and SheetLauncher differ.
 */
public final class AlbumContentLambda implements Function2 {

    /**
     * Branch selector for invoke; any value other than 0 or 1 takes the default branch, which uses
     * tags 4 and 11.
     */
    public final int index;
    /**
     * Must hold a java.util.List, since every branch casts its value without a check.
     */
    public final State albumsState;
    /**
     * Holds the selected Album; the same holder is both read here for AlbumPicker and passed to
     * SheetSelectionLambda.
     */
    public final State albumState;
    public final GalleryViewModel navigator;
    public final CoroutineScope scope;
    public final MutableState onDelete;
    public final AnchoredDraggableState onEdit;

    public AlbumContentLambda(State stateHolder, State stateHolder2, GalleryViewModel galleryViewModel, CoroutineScope coroutineScope, MutableState stateHolder3, AnchoredDraggableState viewportState, int i) {
        this.index = i;
        this.albumsState = stateHolder;
        this.albumState = stateHolder2;
        this.navigator = galleryViewModel;
        this.scope = coroutineScope;
        this.onDelete = stateHolder3;
        this.onEdit = viewportState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Skips re-emitting the picker when the changed flags masked with 11 equal 2 and
                // the composer allows skipping, so the group's previous output is kept.
                if ((intValue & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The final argument is built as (Album.$stable << 6) | 64 and is identical in
                    // all three branches; only the tags 0 and 3 set here tell this branch apart.
                    PickerWidgetsKt.AlbumPicker(null, (List) this.albumsState.getValue(), (Album) this.albumState.getValue(), new SheetSelectionLambda(this.albumState, this.navigator, this.scope, this.onDelete, this.onEdit, 0), new SheetLauncher(this.scope, this.onEdit, 3), composer, (Album.$stable << 6) | 64);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    PickerWidgetsKt.AlbumPicker(null, (List) this.albumsState.getValue(), (Album) this.albumState.getValue(), new SheetSelectionLambda(this.albumState, this.navigator, this.scope, this.onDelete, this.onEdit, 2), new SheetLauncher(this.scope, this.onEdit, 7), composer2, (Album.$stable << 6) | 64);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    PickerWidgetsKt.AlbumPicker(null, (List) this.albumsState.getValue(), (Album) this.albumState.getValue(), new SheetSelectionLambda(this.albumState, this.navigator, this.scope, this.onDelete, this.onEdit, 4), new SheetLauncher(this.scope, this.onEdit, 11), composer3, (Album.$stable << 6) | 64);
                }
                return Unit.INSTANCE;
        }
    }
}
