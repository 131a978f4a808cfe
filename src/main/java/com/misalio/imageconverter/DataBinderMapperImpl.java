/*
 * Builds the data binding for any of this module's eight layouts from an inflated root view.
 * getDataBinder turns the layout id into an index through layoutIds and checks the root view's tag
 * against that layout's expected string. Depending on the layout, it then either calls the binding
 * constructor with the root view alone, or collects tagged children with mapBindings, clears the
 * root tag, attaches the binding with setRootTag and schedules a rebind. collectDependencies lists
 * the androidx base adapters mapper and the core module's mapper, which handles
 * activity_no_network. The view-array lookup, tag lookup and id-to-name conversion answer with
 * null or 0.
 */
package com.misalio.imageconverter;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ActivityBoardingBinding;
import binding.ActivityDirectStoreBinding;
import binding.ActivitySettingsBinding;
import binding.ActivitySplashBinding;
import binding.FragmentBoardingBinding;
import binding.ItemBenefitBinding;
import binding.ItemDirectStoreBinding;
import binding.ItemDirectStoreVer2Binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Layout resource id -> binding index
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        // Indices 1 to 8 match the switch cases in getDataBinder. The ids are not contiguous, and
        // any id left out of this table reads back as 0.
        layoutIds.put(2131492892, 1);
        layoutIds.put(2131492893, 2);
        layoutIds.put(2131492895, 3);
        layoutIds.put(2131492896, 4);
        layoutIds.put(2131492920, 5);
        layoutIds.put(2131492923, 6);
        layoutIds.put(2131492924, 7);
        layoutIds.put(2131492925, 8);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(2);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The core module's mapper is listed because its one layout is not in this table.
        mappers.add(new com.misalio.core.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from layoutIds yields index 0, which skips the tag check and returns null.
        int bindingIndex = layoutIds.get(layoutId);
        if (bindingIndex > 0) {
            // A missing tag on a registered layout throws a RuntimeException rather than returning
            // null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Each case accepts only its layout's string ending in _0 and otherwise throws
                // IllegalArgumentException naming the received tag, so a mismatch never falls
                // through to the next case.
                switch(bindingIndex) {
                    case 1:
                        if ("layout/activity_boarding_0".equals(tag)) {
                            // This binding takes the root view alone, with no child mapping, flag
                            // setup or rebind here, unlike cases 3 to 6.
                            return new ActivityBoardingBinding(view);
                        }

                        // The thrown message carries the actual tag, so a view inflated from a
                        // different layout shows which layout it came from.
                        throw new IllegalArgumentException("The tag for activity_boarding is invalid. Received: " + tag);
                    case 2:
                        if ("layout/activity_direct_store_0".equals(tag)) {
                            return new ActivityDirectStoreBinding(view);
                        }

                        throw new IllegalArgumentException("The tag for activity_direct_store is invalid. Received: " + tag);
                    case 3:
                        if ("layout/activity_settings_0".equals(tag)) {
                            // The array has 19 slots with the root ConstraintLayout at 0. Every
                            // index must hold the view type it is cast to below, or a
                            // ClassCastException is thrown.
                            Object[] views = ActivitySettingsBinding.mapBindings(view, 19, ActivitySettingsBinding.viewsWithIds);
                            LottieAnimationView firstAnimation = (LottieAnimationView)views[4];
                            ConstraintLayout firstLayout = (ConstraintLayout)views[10];
                            ConstraintLayout secondLayout = (ConstraintLayout)views[5];
                            ConstraintLayout rootLayout = (ConstraintLayout)views[0];
                            ConstraintLayout thirdLayout = (ConstraintLayout)views[1];
                            CardView cardView = (CardView)views[3];
                            AppCompatImageView firstImage = (AppCompatImageView)views[2];
                            AppCompatImageView secondImage = (AppCompatImageView)views[9];
                            AppCompatImageView thirdImage = (AppCompatImageView)views[13];
                            LinearLayoutCompat firstRow = (LinearLayoutCompat)views[15];
                            LinearLayoutCompat secondRow = (LinearLayoutCompat)views[14];
                            LinearLayoutCompat thirdRow = (LinearLayoutCompat)views[18];
                            LinearLayoutCompat fourthRow = (LinearLayoutCompat)views[16];
                            LinearLayoutCompat fifthRow = (LinearLayoutCompat)views[17];
                            LottieAnimationView secondAnimation = (LottieAnimationView)views[6];
                            AppCompatTextView firstText = (AppCompatTextView)views[11];
                            AppCompatTextView secondText = (AppCompatTextView)views[12];
                            AppCompatTextView thirdText = (AppCompatTextView)views[7];
                            AppCompatTextView fourthText = (AppCompatTextView)views[8];
                            // The constructor receives the root view and eight mapped views: the
                            // layout at index 10, the card at 3, the image at 2, and the five rows
                            // at 15, 14, 18, 16 and 17.
                            ActivitySettingsBinding binding = new ActivitySettingsBinding(view, firstLayout, cardView, firstImage, firstRow, secondRow, thirdRow, fourthRow, fifthRow);
                            // All bits are set while the root tag is cleared and setRootTag runs; the
                            // flags then drop to 1 under the binding's lock, before requestRebind runs.
                            binding.dirtyFlags = -1L;
                            // The root layout's layout-name tag is cleared before setRootTag
                            // attaches the binding to the view.
                            rootLayout.setTag((Object)null);
                            binding.setRootTag(view);
                            synchronized(binding) {
                                binding.dirtyFlags = 1L;
                            }

                            // The rebind is requested only after the binding is attached to the
                            // view and its flags have been lowered to 1.
                            binding.requestRebind();
                            return binding;
                        }

                        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                    case 4:
                        if ("layout/activity_splash_0".equals(tag)) {
                            // Six slots are filled, with the root ConstraintLayout at 0. Only the
                            // image at 3 and the VideoView at 2 reach the constructor.
                            Object[] views = ActivitySplashBinding.mapBindings(view, 6, ActivitySplashBinding.viewsWithIds);
                            AppCompatImageView firstImage = (AppCompatImageView)views[3];
                            ConstraintLayout rootLayout = (ConstraintLayout)views[0];
                            AppCompatImageView secondImage = (AppCompatImageView)views[1];
                            AppCompatTextView firstText = (AppCompatTextView)views[5];
                            AppCompatTextView secondText = (AppCompatTextView)views[4];
                            VideoView videoView = (VideoView)views[2];
                            ActivitySplashBinding binding = new ActivitySplashBinding(view, firstImage, videoView);
                            // Same flag sequence as activity_settings: -1 during setup, 1 under
                            // the lock before requestRebind.
                            binding.dirtyFlags = -1L;
                            rootLayout.setTag((Object)null);
                            binding.setRootTag(view);
                            synchronized(binding) {
                                binding.dirtyFlags = 1L;
                            }

                            binding.requestRebind();
                            return binding;
                        }

                        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                    case 5:
                        if ("layout/fragment_boarding_0".equals(tag)) {
                            // Three slots are filled: the root ConstraintLayout at 0, the
                            // VideoView at 1 and the image at 2.
                            Object[] views = FragmentBoardingBinding.mapBindings(view, 3, FragmentBoardingBinding.viewsWithIds);
                            AppCompatImageView imageView = (AppCompatImageView)views[2];
                            ConstraintLayout rootLayout = (ConstraintLayout)views[0];
                            VideoView videoView = (VideoView)views[1];
                            // Both child views are passed on, and the root is handled by the tag
                            // steps that follow, with the same flag order as the cases above.
                            FragmentBoardingBinding binding = new FragmentBoardingBinding(view, imageView, videoView);
                            binding.dirtyFlags = -1L;
                            rootLayout.setTag((Object)null);
                            binding.setRootTag(view);
                            synchronized(binding) {
                                binding.dirtyFlags = 1L;
                            }

                            binding.requestRebind();
                            return binding;
                        }

                        throw new IllegalArgumentException("The tag for fragment_boarding is invalid. Received: " + tag);
                    case 6:
                        if ("layout/item_benefit_0".equals(tag)) {
                            // Four slots are filled, and this item's root is a LinearLayoutCompat
                            // rather than a ConstraintLayout, so the cast at slot 0 differs from
                            // the other cases.
                            Object[] views = ItemBenefitBinding.mapBindings(view, 4, ItemBenefitBinding.viewsWithIds);
                            AppCompatImageView firstImage = (AppCompatImageView)views[2];
                            LinearLayoutCompat rootLayout = (LinearLayoutCompat)views[0];
                            AppCompatImageView secondImage = (AppCompatImageView)views[3];
                            AppCompatTextView textView = (AppCompatTextView)views[1];
                            // The constructor takes both images, from slots 2 and 3, and the text
                            // view from slot 1.
                            ItemBenefitBinding binding = new ItemBenefitBinding(view, firstImage, secondImage, textView);
                            binding.dirtyFlags = -1L;
                            rootLayout.setTag((Object)null);
                            binding.setRootTag(view);
                            synchronized(binding) {
                                binding.dirtyFlags = 1L;
                            }

                            binding.requestRebind();
                            return binding;
                        }

                        throw new IllegalArgumentException("The tag for item_benefit is invalid. Received: " + tag);
                    case 7:
                        if ("layout/item_direct_store_0".equals(tag)) {
                            // As in cases 1 and 2, the binding is built from the root view alone.
                            return new ItemDirectStoreBinding(view);
                        }

                        throw new IllegalArgumentException("The tag for item_direct_store is invalid. Received: " + tag);
                    case 8:
                        if ("layout/item_direct_store_ver_2_0".equals(tag)) {
                            // The tag for this layout variant ends in ver_2_0, so a view from
                            // item_direct_store fails this check.
                            return new ItemDirectStoreVer2Binding(view);
                        }

                        throw new IllegalArgumentException("The tag for item_direct_store_ver_2 is invalid. Received: " + tag);
                    // Reached only for an index outside 1 to 8, which layoutIds does not contain.
                    default:
                        return null;
                }
            }
        } else {
            // Unregistered layout ids return null without reading the view's tag.
            return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No multi-root binding is built here. The method throws only for an untagged first view
        // of a registered layout, and an empty array returns null.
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
