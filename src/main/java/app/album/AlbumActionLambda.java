/*
 * Holds three composable bodies chosen by index, and each one renders
 * AlbumComposables.SortOptionsSheet with the SortType currently held in albumState. On every
 * composition the captured states, view model and coroutine scope are handed unchanged to a new
 * SheetSelectionLambda and a new SheetLauncher. Only the integer tags given to those two differ
 * between branches. The object is invoked as a two-argument function taking the Composer and the
 * changed flags, and it always returns Unit.
 */
package app.album;

import app.imageconverter.ui.SheetLauncher;
import app.imageconverter.viewmodel.GalleryViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;



import app.model.SortType;


public final class AlbumActionLambda implements Function2 {

    /**
     * Selects the branch in invoke; 0 and 1 are explicit cases, and any other value falls to the
     * default branch.
     */
    public final int index;
    public final State albumState;
    public final GalleryViewModel navigator;
    public final CoroutineScope scope;
    public final MutableState onSelect;
    public final AnchoredDraggableState onDismiss;

    public AlbumActionLambda(State stateHolder, GalleryViewModel galleryViewModel, CoroutineScope coroutineScope, MutableState stateHolder2, AnchoredDraggableState viewportState, int i) {
        this.index = i;
        this.albumState = stateHolder;
        this.navigator = galleryViewModel;
        this.scope = coroutineScope;
        this.onSelect = stateHolder2;
        this.onDismiss = viewportState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the changed flags masked with 11 equal 2 and the composer reports it may
                // skip, the sheet is not emitted again and this group keeps its previous output.
                if ((intValue & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // albumState must hold a SortType or the cast throws; this branch tags the
                    // selection handler with 1 and the launcher with 4, while the other branches
                    // use 3 and 8, or 5 and 12.
                    AlbumComposables.SortOptionsSheet(null, (SortType) this.albumState.getValue(), new SheetSelectionLambda(this.albumState, this.navigator, this.scope, this.onSelect, this.onDismiss, 1), new SheetLauncher(this.scope, this.onDismiss, 4), composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    AlbumComposables.SortOptionsSheet(null, (SortType) this.albumState.getValue(), new SheetSelectionLambda(this.albumState, this.navigator, this.scope, this.onSelect, this.onDismiss, 3), new SheetLauncher(this.scope, this.onDismiss, 8), composer2, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    AlbumComposables.SortOptionsSheet(null, (SortType) this.albumState.getValue(), new SheetSelectionLambda(this.albumState, this.navigator, this.scope, this.onSelect, this.onDismiss, 5), new SheetLauncher(this.scope, this.onDismiss, 12), composer3, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
