/*
 * Keeps a ViewPager2, a dots indicator, a button and a FrameLayout of one layout, each found by id
 * under the root when the binding is built; the constructor then tags the root and marks the
 * binding dirty.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

/** Binding of the layout that com.misalio.imageconverter.DataBinderMapperImpl maps to this class; it holds the views the code binds. */
public class ActivityBoardingBinding extends LayoutBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final com.tbuonomo.viewpagerdotsindicator.DotsIndicator dotsIndicator;
    public final androidx.appcompat.widget.AppCompatButton btnNext;
    public final android.widget.FrameLayout adsContainer;
    public ActivityBoardingBinding(View root) {
        super(root);
        this.viewPager = root.findViewById(com.misalio.imageconverter.R.id.viewPager);
        this.dotsIndicator = root.findViewById(com.misalio.imageconverter.R.id.dotsIndicator);
        this.btnNext = root.findViewById(com.misalio.imageconverter.R.id.btnNext);
        this.adsContainer = root.findViewById(com.misalio.imageconverter.R.id.adsContainer);
        // Tags the root with this binding before invalidateAll, whose rebind only moves dirtyFlags
        // from 1 to 0, since LayoutBinding runs no expressions.
        setRootTag(root);
        invalidateAll();
    }
}
