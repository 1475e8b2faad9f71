/*
 * Concrete binding for the visitors list row. A static table assigns each child view id a slot
 * number, mapBindings fills a ten-slot array from the view tree with the root in slot 0, and the
 * second constructor picks out the slots by index. A dirty flag is the only binding state:
 * invalidateAll sets it to one and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.renvanor.smd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvanor.smd.R;

public class TodaysVisitorsListRowBindingImpl extends TodaysVisitorsListRowBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        // Slot numbers here must match the bindings[] indexes read in the constructor. For
        // example, R.id.tvTime maps to 1, and bindings[1] is passed as tvTime.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTime, 1);
        sViewsWithIds.put(R.id.layCustInfo, 2);
        sViewsWithIds.put(R.id.frProfileHolder, 3);
        sViewsWithIds.put(R.id.imgCust, 4);
        sViewsWithIds.put(R.id.txtNameInitial, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvIdNo, 7);
        sViewsWithIds.put(R.id.tvSubscription, 8);
        sViewsWithIds.put(R.id.tvStatus, 9);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public TodaysVisitorsListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 10 covers the root at slot 0 plus the nine ids mapped to 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public TodaysVisitorsListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, consistent with onFieldChange, which observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.renvanor.smd.widget.CircleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.renvanor.smd.widget.CustomTextView) bindings[7]
            , (com.renvanor.smd.widget.CustomTextView) bindings[6]
            , (com.renvanor.smd.widget.CustomTextView) bindings[9]
            , (com.renvanor.smd.widget.CustomTextView) bindings[8]
            , (com.renvanor.smd.widget.CustomTextView) bindings[1]
            , (com.renvanor.smd.widget.CustomTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, so the requested rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes and reads of the flags lock on this, so an invalidation on one thread and a
        // rebind on another do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, keeps nothing, and reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags and writes to no view. Afterwards hasPendingBindings returns false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set; invalidateAll replaces that with 1, and executeBindings
     * replaces it with 0.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
