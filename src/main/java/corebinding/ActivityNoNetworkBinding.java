/*
 * Keeps the views of a no-network layout as final fields, set once by the constructor after the
 * root view goes to LayoutBinding, plus a static table that pairs two of those views' resource ids
 * with integers.
 */
package corebinding;

import android.util.SparseIntArray;
import android.view.View;

import binding.LayoutBinding;

/** Binding of the layout that com.misalio.core.DataBinderMapperImpl maps to this class; it holds the views the code binds. */
public class ActivityNoNetworkBinding extends LayoutBinding {
    /**
     * Filled once by the static block when the class loads; rootLayout has no entry in it.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(com.misalio.imageconverter.R.id.ivNoNetwork, 4);
        viewsWithIds.put(com.misalio.imageconverter.R.id.tvTitle, 3);
    }
    public final androidx.appcompat.widget.AppCompatImageView ivNoNetwork;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    public ActivityNoNetworkBinding(View root, androidx.appcompat.widget.AppCompatImageView ivNoNetwork, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatTextView tvTitle) {
        super(root);
        this.ivNoNetwork = ivNoNetwork;
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
    }
}
