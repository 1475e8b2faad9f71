/*
 * Concrete binding for the customer item layout, built from a single scan of the inflated tree. A
 * static map gives each view id a slot in the scanned array. The constructor hands those slots to
 * the parent's fields and keeps slot 0, the root card, in its own field. The dirty-flag field is
 * guarded by the instance lock: invalidateAll sets it and asks for a rebind, and executeBindings
 * clears it without touching any view.
 */
package com.renvanor.smd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvanor.smd.R;

public class ItemCustomerBindingImpl extends ItemCustomerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because the constructor reads slot 0 as the root card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemHolder, 1);
        sViewsWithIds.put(R.id.layCustInfo, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvCardNumber, 4);
    }
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public ItemCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root card plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The slots follow the map, not the field order, so
        // tvCardNumber takes slot 4 and tvName takes slot 3.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.renvanor.smd.widget.CustomTextView) bindings[4]
            , (com.renvanor.smd.widget.CustomTextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view returns this
        // same object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are dropped. Any non-zero
                // value makes hasPendingBindings return true.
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
        // Every variable id is accepted and reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole rebind. After it, hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set. This initializer runs right after the base constructor returns
     * and before the constructor body, which then replaces the value with 0x1 through
     * invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
