// Stands in for the app's mapper the data-binding compiler generates: the two data-binding layouts.
package com.dalvanex.sadstatusandsadquotes;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvanex.sadstatusandsadquotes.databinding.FragmentImageBindingImpl;
import com.dalvanex.sadstatusandsadquotes.databinding.FragmentLatestStatusBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG_FRAGMENT_IMAGE = "layout/fragment_image_0";
    private static final String TAG_FRAGMENT_LATEST_STATUS = "layout/fragment_latest_status_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Other layouts return null before the tag is read, so an untagged view from another
        // layout does not throw.
        if (layoutId != R.layout.fragment_image && layoutId != R.layout.fragment_latest_status) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must match the layout asked for: a fragment_image view tagged
        // "layout/fragment_latest_status_0" throws rather than getting the wrong binding class.
        if (layoutId == R.layout.fragment_image) {
            if (TAG_FRAGMENT_IMAGE.equals(tag)) {
                return new FragmentImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
        }
        // Only fragment_latest_status reaches here, since the first check let just the two layouts
        // through and fragment_image returned or threw above.
        if (TAG_FRAGMENT_LATEST_STATUS.equals(tag)) {
            return new FragmentLatestStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_latest_status is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Neither layout has a <merge> root, so there is never more than one root view to bind.
        return null;
    }

    /**
     * This is the reverse of getDataBinder's tag check. An unknown tag, or null, returns 0, which
     * is never a valid resource id.
     */
    @Override
    public int getLayoutId(String tag) {
        if (TAG_FRAGMENT_IMAGE.equals(tag)) {
            return R.layout.fragment_image;
        }
        if (TAG_FRAGMENT_LATEST_STATUS.equals(tag)) {
            return R.layout.fragment_latest_status;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No id is given a name, so every localId maps to null.
        return null;
    }
}
