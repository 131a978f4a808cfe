/*
 * Builds the data binding for the one layout this module registers, activity_no_network, from an
 * inflated root view. getDataBinder turns the layout id into an index through layoutIds and checks
 * the root view's tag against the expected layout string. It then collects the tagged child views
 * with ActivityNoNetworkBinding.mapBindings, builds the binding from them, stores it on the view
 * and schedules its first rebind. collectDependencies names the androidx base adapters mapper as
 * the one dependency, and the remaining overrides answer with null or 0.
 */
package com.misalio.core;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import corebinding.ActivityNoNetworkBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Layout resource id -> binding index
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        // This is the only entry, and getDataBinder handles index 1 as activity_no_network; any
        // other id reads back as 0.
        layoutIds.put(2131492894, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an id not in the table, so an unregistered layout falls
        // to the null return at the bottom.
        int bindingIndex = layoutIds.get(layoutId);
        if (bindingIndex > 0) {
            // A missing tag on a registered layout throws, while an unknown layout id only returns
            // null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                if (bindingIndex == 1) {
                    // Only the exact string layout/activity_no_network_0 is accepted; any other
                    // tag throws with the received value in the message.
                    if (!"layout/activity_no_network_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_no_network is invalid. Received: " + tag);
                    }

                    // mapBindings fills an array of 5 slots using the positions in viewsWithIds,
                    // with slot 0 holding the root ConstraintLayout.
                    Object[] views = ActivityNoNetworkBinding.mapBindings(view, 5, ActivityNoNetworkBinding.viewsWithIds);
                    ConstraintLayout rootLayout = (ConstraintLayout)views[0];
                    AppCompatImageView imageView = (AppCompatImageView)views[4];
                    AppCompatTextView firstText = (AppCompatTextView)views[3];
                    AppCompatTextView secondText = (AppCompatTextView)views[2];
                    LottieAnimationView animationView = (LottieAnimationView)views[1];
                    // The constructor takes the root view plus three mapped views; each cast above
                    // throws ClassCastException if the layout's view at that slot changes type.
                    ActivityNoNetworkBinding binding = new ActivityNoNetworkBinding(view, imageView, rootLayout, firstText);
                    // All bits are set while the tags are rewired, then reset to 1 under the
                    // binding's lock before requestRebind runs.
                    binding.dirtyFlags = -1L;
                    // The layout-name tag is cleared from the root layout, and the keyed tag on
                    // the next line attaches the binding to the view.
                    binding.rootLayout.setTag((Object)null);
                    view.setTag(2131296451, binding);
                    synchronized(binding) {
                        binding.dirtyFlags = 1L;
                    }

                    // The rebind is requested only after the binding is stored on the view and its
                    // flags have been reset to 1.
                    binding.requestRebind();
                    return binding;
                } else {
                    // Reached only for an index other than 1, which layoutIds does not contain.
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This never builds a binding: it throws only when the first view of a registered layout
        // has no tag, and otherwise returns null.
        if (views.length > 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Lookups by tag are not used: the app binds through the layout id.
        return 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // The layouts declare no binding variables.
        return null;
    }
}
