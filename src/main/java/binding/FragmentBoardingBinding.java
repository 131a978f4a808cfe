package binding;

import android.util.SparseIntArray;
import android.view.View;

/** Binding of the layout that com.misalio.imageconverter.DataBinderMapperImpl maps to this class; it holds the views the code binds. */
public class FragmentBoardingBinding extends LayoutBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(com.misalio.imageconverter.R.id.ivBoarding, 2);
        viewsWithIds.put(com.misalio.imageconverter.R.id.vvBoarding, 1);
    }
    public final androidx.appcompat.widget.AppCompatImageView ivBoarding;
    public final android.widget.VideoView vvBoarding;
    public FragmentBoardingBinding(View root, androidx.appcompat.widget.AppCompatImageView ivBoarding, android.widget.VideoView vvBoarding) {
        super(root);
        this.ivBoarding = ivBoarding;
        this.vvBoarding = vvBoarding;
    }
}
