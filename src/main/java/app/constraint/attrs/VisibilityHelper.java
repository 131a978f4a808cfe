/*
 * Abstract ConstraintHelper that can copy its own visibility and elevation onto the views it
 * references. init sets the two flags from styled attributes, and onAttachedToWindow applies them
 * to each referenced view when the parent is a ConstraintLayout. Later setVisibility and
 * setElevation calls, and constraint-set application, hand that parent to the inherited
 * applyLayoutFeatures. Subclasses supply applyConstraints.
 */
package app.constraint.attrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.constraintlayout.core.widgets.VirtualLayout;
import androidx.constraintlayout.widget.ConstraintHelper;

public abstract class VisibilityHelper extends ConstraintHelper {

    /**
     * Set only by init; false unless the matching attribute appears in XML.
     */
    public boolean useVisibility;
    public boolean useElevation;

    public VisibilityHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        // Views built without XML attributes pass null, and both flags stay false.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleAttrs.helperAttrs);
            // getIndexCount counts only attributes actually present, so the loop visits just
            // those, matched by their index in StyleAttrs.helperAttrs.
            final int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                // Indices 6 and 22 turn on visibility and elevation propagation.
                if (attr == 6) {
                    useVisibility = true;
                } else if (attr == 22) {
                    useElevation = true;
                }
            }
            // The TypedArray must be recycled once read; the flags are already copied into fields.
            a.recycle();
        }
    }

    public abstract void applyConstraints(VirtualLayout widget, int width, int height);

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With neither flag set, attaching does nothing beyond the superclass.
        if (useVisibility || useElevation) {
            ViewParent parent = getParent();
            if (parent != null && parent instanceof ConstraintLayout) {
                ConstraintLayout container = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // mCount and mIds are the helper's referenced ids. An id with no view in the
                // container is skipped.
                for (int i = 0; i < mCount; i++) {
                    final View view = container.getViewById(mIds[i]);
                    if (view == null) {
                        continue;
                    }
                    if (useVisibility) view.setVisibility(visibility);
                    // Elevation is added to the view's current translationZ, not assigned. For
                    // example, translationZ 2 plus elevation 4 gives 6. Elevation of 0 or less
                    // adds nothing.
                    if (useElevation && elevation > 0) {
                        view.setTranslationZ(view.getTranslationZ() + elevation);
                    }
                }
            }
        }
    }

    /**
     * The container is refreshed through applyLayoutFeatures only when the parent is a ConstraintLayout. With no
     * parent or any other parent, the new value stays on this view alone.
     */
    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // The superclass runs first, so this view holds the new value before the container is
        // refreshed.
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    @Override
    public final void applyLayoutFeaturesInConstraintSet(ConstraintLayout c) {
        // Applying a constraint set reuses the same refresh path as the setters.
        applyLayoutFeatures(c);
    }
}
