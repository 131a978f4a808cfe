/*
 * Keeps two image views and a label of one item layout, all passed to the constructor from the
 * slots viewsWithIds assigns; nothing is looked up by id.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

/** Binding of the layout that com.misalio.imageconverter.DataBinderMapperImpl maps to this class; it holds the views the code binds. */
public class ItemBenefitBinding extends LayoutBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(com.misalio.imageconverter.R.id.ivCheck, 2);
        viewsWithIds.put(com.misalio.imageconverter.R.id.ivIcon, 3);
        viewsWithIds.put(com.misalio.imageconverter.R.id.tvLabel, 1);
    }
    public final androidx.appcompat.widget.AppCompatImageView ivCheck;
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;
    public final androidx.appcompat.widget.AppCompatTextView tvLabel;
    public ItemBenefitBinding(View root, androidx.appcompat.widget.AppCompatImageView ivCheck, androidx.appcompat.widget.AppCompatImageView ivIcon, androidx.appcompat.widget.AppCompatTextView tvLabel) {
        super(root);
        this.ivCheck = ivCheck;
        this.ivIcon = ivIcon;
        this.tvLabel = tvLabel;
    }
}
