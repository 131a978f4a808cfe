package binding;

import android.util.SparseIntArray;
import android.view.View;

/** Binding of the layout that com.misalio.imageconverter.DataBinderMapperImpl maps to this class; it holds the views the code binds. */
public class ActivitySplashBinding extends LayoutBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(com.misalio.imageconverter.R.id.ivAppIcon, 3);
        viewsWithIds.put(com.misalio.imageconverter.R.id.vvAppIcon, 2);
    }
    public final androidx.appcompat.widget.AppCompatImageView ivAppIcon;
    public final android.widget.VideoView vvAppIcon;
    public ActivitySplashBinding(View root, androidx.appcompat.widget.AppCompatImageView ivAppIcon, android.widget.VideoView vvAppIcon) {
        super(root);
        this.ivAppIcon = ivAppIcon;
        this.vvAppIcon = vvAppIcon;
    }
}
