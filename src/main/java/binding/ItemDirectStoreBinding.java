/*
 * Keeps seven views of one row layout, two LinearLayoutCompat containers and five text views,
 * found by id under the given root; the constructor then tags the root and schedules a rebind that
 * only clears dirtyFlags.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

/** Binding of the layout that com.misalio.imageconverter.DataBinderMapperImpl maps to this class; it holds the views the code binds. */
public class ItemDirectStoreBinding extends LayoutBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final androidx.appcompat.widget.LinearLayoutCompat lnDsItem;
    public final androidx.appcompat.widget.LinearLayoutCompat lnDsTrial;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    public final androidx.appcompat.widget.AppCompatTextView tvPrice;
    public final androidx.appcompat.widget.AppCompatTextView tvDescription;
    public final androidx.appcompat.widget.AppCompatTextView tvTrialLabel;
    public final androidx.appcompat.widget.AppCompatTextView tvSubPrice;
    /**
     * Each lookup is limited to this row's root, so when the layout is inflated several times
     * every binding gets its own row's views; ids such as tvTitle and tvPrice also occur in
     * ItemDirectStoreVer2Binding without clashing.
     */
    public ItemDirectStoreBinding(View root) {
        super(root);
        this.lnDsItem = root.findViewById(com.misalio.imageconverter.R.id.lnDsItem);
        this.lnDsTrial = root.findViewById(com.misalio.imageconverter.R.id.lnDsTrial);
        this.tvTitle = root.findViewById(com.misalio.imageconverter.R.id.tvTitle);
        this.tvPrice = root.findViewById(com.misalio.imageconverter.R.id.tvPrice);
        this.tvDescription = root.findViewById(com.misalio.imageconverter.R.id.tvDescription);
        this.tvTrialLabel = root.findViewById(com.misalio.imageconverter.R.id.tvTrialLabel);
        this.tvSubPrice = root.findViewById(com.misalio.imageconverter.R.id.tvSubPrice);
        setRootTag(root);
        invalidateAll();
    }
}
