/*
 * Holds the arguments for one of two album-row composables and passes them on when invoked with a
 * J0.q_2 and an Integer. Which constructor ran fixes kind. Kind 0 calls
 * ContentHelpers.showAlbumRow with an Album. Kind 1 calls AlbumItemUi.showTextLabel with a String.
 * The album field is typed Object so both constructors can share it, and invoke casts it back to
 * match the kind.
 */
package app.imageconverter.ui;

import com.misalio.imageconverter.data.dto.Album;

import app.content.ContentHelpers;
import app.album.AlbumItemUi;

public final class AlbumRowBlock implements w9.e_2 {
    public final V0.p_2 modifier;
    public final int index;
    /**
     * Each constructor sets this and kind together, so the Album or String cast in invoke always
     * matches the stored value.
     */
    public final Object album;
    public final boolean selected;
    public final w9.a_2 onClick;
    public final int changed;
    // Selects which composable this block renders
    public final int kind;

    public AlbumRowBlock(final V0.p_2 modifier, final int index, final Album album, final boolean selected, final w9.a_2 onClick, final int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.index = index;
        this.album = album;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    public AlbumRowBlock(final V0.p_2 modifier, final String album, final boolean selected, final w9.a_2 onClick, final int index, final int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.album = album;
        this.selected = selected;
        this.onClick = onClick;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final J0.q_2 composer = (J0.q_2) p0;
        ((Integer) p1).intValue();
        switch (kind) {
            case 0: {
                ContentHelpers.showAlbumRow(this.modifier, this.index, (Album) this.album, this.selected, this.onClick, composer, J0.d_2.d0(this.changed | 1));
                return j9.A_2.a;
            }
            default: {
                // In kind 1 it is index, not changed, that gets its low bit set before going
                // through J0.d_2.d0; changed goes last as given.
                AlbumItemUi.showTextLabel(this.modifier, (String) this.album, this.selected, this.onClick, composer, J0.d_2.d0(this.index | 1), this.changed);
                return j9.A_2.a;
            }
        }
    }
}
