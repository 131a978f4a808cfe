/*
 * Keeps six views of one card layout, found by id under the root: three text views, a
 * LinearLayoutCompat container, an image and one more text view; the constructor then tags the
 * root and marks the binding dirty.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

/** Binding of the layout that com.misalio.imageconverter.DataBinderMapperImpl maps to this class; it holds the views the code binds. */
public class ItemDirectStoreVer2Binding extends LayoutBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final androidx.appcompat.widget.AppCompatTextView tvBestValue;
    public final androidx.appcompat.widget.LinearLayoutCompat cardBackground;
    public final androidx.appcompat.widget.AppCompatImageView ivRadio;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    public final androidx.appcompat.widget.AppCompatTextView tvDescription;
    public final androidx.appcompat.widget.AppCompatTextView tvPrice;
    public ItemDirectStoreVer2Binding(View root) {
        super(root);
        this.tvBestValue = root.findViewById(com.misalio.imageconverter.R.id.tvBestValue);
        this.cardBackground = root.findViewById(com.misalio.imageconverter.R.id.cardBackground);
        this.ivRadio = root.findViewById(com.misalio.imageconverter.R.id.ivRadio);
        this.tvTitle = root.findViewById(com.misalio.imageconverter.R.id.tvTitle);
        this.tvDescription = root.findViewById(com.misalio.imageconverter.R.id.tvDescription);
        this.tvPrice = root.findViewById(com.misalio.imageconverter.R.id.tvPrice);
        setRootTag(root);
        // invalidateAll sets dirtyFlags to 1 and requestRebind schedules executeBindings, which
        // sets it back to 0; with no variables, setVariable returns false for every id.
        invalidateAll();
    }
}
