/*
 * Connects the fragment_latest_status views to the FragmentLatestStatusBinding fields and tracks
 * whether a rebind is pending. The public constructor has mapBindings fill a 10-slot array, with
 * sViewsWithIds placing three ID-bearing views in slots 7 to 9. The private constructor passes
 * those slots and the root to the superclass, then wraps slots 2 to 6 in
 * LayoutShimmerLatestBinding. It ends by calling invalidateAll. mDirtyFlags is the only state:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.dalvanex.sadstatusandsadquotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvanex.sadstatusandsadquotes.R;

public class FragmentLatestStatusBindingImpl extends FragmentLatestStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 of the 10-slot array; slots 0 to 6 are read in the private constructor
        // without appearing in this table.
        sViewsWithIds.put(R.id.shimmer_view_container, 7);
        sViewsWithIds.put(R.id.layout_content, 8);
        sViewsWithIds.put(R.id.home_recyclerview, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Each of the five LayoutShimmerLatestBinding fields is null when its slot, 2 to 6, held no
     * view.
     */
    @Nullable
    private final com.dalvanex.sadstatusandsadquotes.databinding.LayoutShimmerLatestBinding mboundView11;
    @Nullable
    private final com.dalvanex.sadstatusandsadquotes.databinding.LayoutShimmerLatestBinding mboundView12;
    @Nullable
    private final com.dalvanex.sadstatusandsadquotes.databinding.LayoutShimmerLatestBinding mboundView13;
    @Nullable
    private final com.dalvanex.sadstatusandsadquotes.databinding.LayoutShimmerLatestBinding mboundView14;
    @Nullable
    private final com.dalvanex.sadstatusandsadquotes.databinding.LayoutShimmerLatestBinding mboundView15;

    public FragmentLatestStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one past the highest slot used, 9, so every cast below stays within the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLatestStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor: RecyclerView, RelativeLayout,
        // ShimmerFrameLayout, then the root SwipeRefreshLayout from slot 0.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (RelativeLayout) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // A null slot yields a null field instead of a bind call on a missing view.
        this.mboundView11 = bindings[2] != null ? com.dalvanex.sadstatusandsadquotes.databinding.LayoutShimmerLatestBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView12 = bindings[3] != null ? com.dalvanex.sadstatusandsadquotes.databinding.LayoutShimmerLatestBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView13 = bindings[4] != null ? com.dalvanex.sadstatusandsadquotes.databinding.LayoutShimmerLatestBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView14 = bindings[5] != null ? com.dalvanex.sadstatusandsadquotes.databinding.LayoutShimmerLatestBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView15 = bindings[6] != null ? com.dalvanex.sadstatusandsadquotes.databinding.LayoutShimmerLatestBinding.bind((android.view.View) bindings[6]) : null;
        // Clears the root's tag, as was done for mboundView1, after mapBindings has placed it.
        this.swipeRefreshLatest.setTag(null);
        setRootTag(root);
        // Runs last so the rebind request comes only after all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every dirty bit with 0x1 under the lock, then requests the rebind
                // outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since mDirtyFlags starts as all ones, until executeBindings
            // stores 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so the value is ignored and true is returned for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole bind step, since no view takes a value from a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
