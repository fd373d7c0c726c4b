/*
 * Connects a fragment layout's views to the fields of FragmentImageBinding and tracks whether a
 * rebind is pending. The public constructor has mapBindings fill a 14-slot array, using
 * sViewsWithIds to put ID-bearing views in slots 7 to 13. The private constructor then casts those
 * slots into the superclass fields, wraps slots 2 to 6 in LayoutShrimmerBinding, and finally calls
 * invalidateAll. The only shared state is mDirtyFlags: invalidateAll sets it, hasPendingBindings
 * reads it, and executeBindings clears it, with no variables to copy into views.
 */
package com.dalvanex.sadstatusandsadquotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvanex.sadstatusandsadquotes.R;

public class FragmentImageBindingImpl extends FragmentImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Key is a view ID and value is the slot mapBindings gives that view. The seven entries
        // take slots 7 to 13 of the 14-slot array; slots 0 to 6 are read in the private
        // constructor without appearing here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_no_internet, 7);
        sViewsWithIds.put(R.id.oppsImage, 8);
        sViewsWithIds.put(R.id.tv_no_internet, 9);
        sViewsWithIds.put(R.id.btnConnectToInternet, 10);
        sViewsWithIds.put(R.id.shimmer_view_container, 11);
        sViewsWithIds.put(R.id.layout_content, 12);
        sViewsWithIds.put(R.id.recyclerview, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Each of the five LayoutShrimmerBinding fields is null when its slot, 2 to 6, held no view.
     */
    @Nullable
    private final com.dalvanex.sadstatusandsadquotes.databinding.LayoutShrimmerBinding mboundView11;
    @Nullable
    private final com.dalvanex.sadstatusandsadquotes.databinding.LayoutShrimmerBinding mboundView12;
    @Nullable
    private final com.dalvanex.sadstatusandsadquotes.databinding.LayoutShrimmerBinding mboundView13;
    @Nullable
    private final com.dalvanex.sadstatusandsadquotes.databinding.LayoutShrimmerBinding mboundView14;
    @Nullable
    private final com.dalvanex.sadstatusandsadquotes.databinding.LayoutShrimmerBinding mboundView15;

    public FragmentImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 passed here must exceed the highest slot used, 13, or the casts in the private
        // constructor would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this binding observes no fields; slot 0 is the
        // root, handed over as the SwipeRefreshLayout.
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[9]
            );
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the tag on this view, as is done for swipeRefresh below, once mapBindings has
        // placed it in the array.
        this.mboundView1.setTag(null);
        // Each of slots 2 to 6 is checked for null before bind, so an absent view leaves its field
        // null instead of failing.
        this.mboundView11 = bindings[2] != null ? com.dalvanex.sadstatusandsadquotes.databinding.LayoutShrimmerBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView12 = bindings[3] != null ? com.dalvanex.sadstatusandsadquotes.databinding.LayoutShrimmerBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView13 = bindings[4] != null ? com.dalvanex.sadstatusandsadquotes.databinding.LayoutShrimmerBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView14 = bindings[5] != null ? com.dalvanex.sadstatusandsadquotes.databinding.LayoutShrimmerBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView15 = bindings[6] != null ? com.dalvanex.sadstatusandsadquotes.databinding.LayoutShrimmerBinding.bind((android.view.View) bindings[6]) : null;
        this.swipeRefresh.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Called last so the pending flag is set only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all dirty bits with the single bit 0x1 under the binding's monitor,
                // then requests the rebind outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction because mDirtyFlags starts as all ones, and stays true until
            // executeBindings sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change to an observed field never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since no view values depend on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
