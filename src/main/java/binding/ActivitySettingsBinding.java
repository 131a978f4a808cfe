/*
 * Keeps nine views of one layout: eight are passed in from the slots viewsWithIds assigns, and one
 * text view is found by id under the root. This constructor neither tags the root nor calls
 * invalidateAll, so dirtyFlags keeps its initial -1 and hasPendingBindings reports true until
 * executeBindings runs.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

/** Binding of the layout that com.misalio.imageconverter.DataBinderMapperImpl maps to this class; it holds the views the code binds. */
public class ActivitySettingsBinding extends LayoutBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(com.misalio.imageconverter.R.id.clProActivatedCard, 10);
        viewsWithIds.put(com.misalio.imageconverter.R.id.cvPro, 3);
        viewsWithIds.put(com.misalio.imageconverter.R.id.ivBack, 2);
        viewsWithIds.put(com.misalio.imageconverter.R.id.lnEmail, 15);
        viewsWithIds.put(com.misalio.imageconverter.R.id.lnManageSubscription, 14);
        viewsWithIds.put(com.misalio.imageconverter.R.id.lnPrivacy, 18);
        viewsWithIds.put(com.misalio.imageconverter.R.id.lnReview, 16);
        viewsWithIds.put(com.misalio.imageconverter.R.id.lnShare, 17);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout clProActivatedCard;
    public final androidx.cardview.widget.CardView cvPro;
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    public final androidx.appcompat.widget.LinearLayoutCompat lnEmail;
    public final androidx.appcompat.widget.LinearLayoutCompat lnManageSubscription;
    public final androidx.appcompat.widget.LinearLayoutCompat lnPrivacy;
    public final androidx.appcompat.widget.LinearLayoutCompat lnReview;
    public final androidx.appcompat.widget.LinearLayoutCompat lnShare;
    public final androidx.appcompat.widget.AppCompatTextView buyPro;
    /**
     * Each argument must be the array entry at its id's slot; passing two views of the same type
     * in the wrong order still compiles.
     */
    public ActivitySettingsBinding(View root, androidx.constraintlayout.widget.ConstraintLayout clProActivatedCard, androidx.cardview.widget.CardView cvPro, androidx.appcompat.widget.AppCompatImageView ivBack, androidx.appcompat.widget.LinearLayoutCompat lnEmail, androidx.appcompat.widget.LinearLayoutCompat lnManageSubscription, androidx.appcompat.widget.LinearLayoutCompat lnPrivacy, androidx.appcompat.widget.LinearLayoutCompat lnReview, androidx.appcompat.widget.LinearLayoutCompat lnShare) {
        super(root);
        this.clProActivatedCard = clProActivatedCard;
        this.cvPro = cvPro;
        this.ivBack = ivBack;
        this.lnEmail = lnEmail;
        this.lnManageSubscription = lnManageSubscription;
        this.lnPrivacy = lnPrivacy;
        this.lnReview = lnReview;
        this.lnShare = lnShare;
        // buyPro has no slot in viewsWithIds, so it is found by id instead and is null when the
        // layout lacks it.
        this.buyPro = root.findViewById(com.misalio.imageconverter.R.id.buyPro);
    }
}
