package app.album;

import albums.AlbumPickerKt;

import app.imageconverter.ui.SheetLauncher;
import app.imageconverter.viewmodel.GalleryViewModel;

import com.misalio.imageconverter.data.dto.Album;

import core.Unit;

import coroutines.CoroutineScope;

import functions.ComposeFunction2;

import runtime.Composer;
import runtime.MutableStateHolder;
import runtime.StateHolder;

import scopes.ContextScope;

import viewport.ViewportState;

import java.util.List;

/**
 * Three composable bodies chosen by index. Each renders AlbumPicker with the current list and
 * selected album; only the tags passed to AlbumSelectionLambda and SheetLauncher differ.
 */
public final class AlbumContentLambda implements ComposeFunction2 {

    public final int index;
    public final MutableStateHolder albumsState;
    public final MutableStateHolder albumState;
    public final GalleryViewModel navigator;
    public final CoroutineScope scope;
    public final StateHolder onDelete;
    public final ViewportState onEdit;

    public AlbumContentLambda(StateHolder stateHolder, StateHolder stateHolder2, GalleryViewModel galleryViewModel, ContextScope coroutineScope, StateHolder stateHolder3, ViewportState viewportState, int i) {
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
        // Index 0 uses selection tag 0 and sheet tag 3, and index 1 uses 2 and 7. Any other index,
        // including negative ones, uses 4 and 11.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // 11 masks bits 0, 1 and 3. The group is skipped only when those bits equal
                // exactly 2 and the composer reports skipping; otherwise it renders.
                if ((intValue & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Album.$stable is shifted into bit 6 and ORed with 64. A $stable of 0 or 1
                    // therefore gives 64 either way, since 1 << 6 is 64.
                    AlbumPickerKt.AlbumPicker(null, (List) this.albumsState.getValue(), (Album) this.albumState.getValue(), new AlbumSelectionLambda((StateHolder) this.albumState, this.navigator, (ContextScope) this.scope, this.onDelete, this.onEdit, 0), new SheetLauncher((ContextScope) this.scope, this.onEdit, 3), composer, (Album.$stable << 6) | 64);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    AlbumPickerKt.AlbumPicker(null, (List) this.albumsState.getValue(), (Album) this.albumState.getValue(), new AlbumSelectionLambda((StateHolder) this.albumState, this.navigator, (ContextScope) this.scope, this.onDelete, this.onEdit, 2), new SheetLauncher((ContextScope) this.scope, this.onEdit, 7), composer2, (Album.$stable << 6) | 64);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    AlbumPickerKt.AlbumPicker(null, (List) this.albumsState.getValue(), (Album) this.albumState.getValue(), new AlbumSelectionLambda((StateHolder) this.albumState, this.navigator, (ContextScope) this.scope, this.onDelete, this.onEdit, 4), new SheetLauncher((ContextScope) this.scope, this.onEdit, 11), composer3, (Album.$stable << 6) | 64);
                }
                return Unit.INSTANCE;
        }
    }
}
