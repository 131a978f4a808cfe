/*
 * Keeps seven views of one layout (a close image, two RecyclerViews, three text views and two
 * LinearLayoutCompat rows) in final fields, found by id under the root; the constructor then tags
 * the root and schedules one rebind.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

/** Binding of the layout that com.misalio.imageconverter.DataBinderMapperImpl maps to this class; it holds the views the code binds. */
public class ActivityDirectStoreBinding extends LayoutBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final androidx.appcompat.widget.AppCompatImageView imvClose;
    public final androidx.recyclerview.widget.RecyclerView rvFeatures;
    public final androidx.appcompat.widget.AppCompatTextView txtBenefits;
    public final androidx.recyclerview.widget.RecyclerView rvProducts;
    public final androidx.appcompat.widget.AppCompatTextView tvContinue;
    public final androidx.appcompat.widget.LinearLayoutCompat llPrivacyPolicy;
    public final androidx.appcompat.widget.LinearLayoutCompat llTermsConditions;
    /**
     * findViewById searches only root and its descendants, so a view missing from the inflated
     * layout leaves its field null here instead of failing; code that uses these fields depends on
     * the layout holding every id.
     */
    public ActivityDirectStoreBinding(View root) {
        super(root);
        this.imvClose = root.findViewById(com.misalio.imageconverter.R.id.imvClose);
        this.rvFeatures = root.findViewById(com.misalio.imageconverter.R.id.rvFeatures);
        this.txtBenefits = root.findViewById(com.misalio.imageconverter.R.id.txtBenefits);
        this.rvProducts = root.findViewById(com.misalio.imageconverter.R.id.rvProducts);
        this.tvContinue = root.findViewById(com.misalio.imageconverter.R.id.tvContinue);
        this.llPrivacyPolicy = root.findViewById(com.misalio.imageconverter.R.id.llPrivacyPolicy);
        this.llTermsConditions = root.findViewById(com.misalio.imageconverter.R.id.llTermsConditions);
        // With the fields set, the binding is tagged and marked dirty; the rebind that follows
        // does nothing but clear dirtyFlags.
        setRootTag(root);
        invalidateAll();
    }
}
