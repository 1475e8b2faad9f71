/*
 * Concrete binding for the radio list item, built from one scan of the inflated tree into a slot
 * array. The three child ids map to slots 1 to 3, and the item row arrives in slot 0. The
 * constructor passes the slots to the parent's fields, tags the root and marks everything dirty.
 * Dirty flags are read and written under the instance lock, and executeBindings only clears them.
 */
package com.renvanor.smd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvanor.smd.R;

public class ItemListRadioBindingImpl extends ItemListRadioBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The item row has no entry here; it arrives in slot 0.
        sViewsWithIds.put(R.id.ivSelection, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvCustomTime, 3);
    }

    public ItemListRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemListRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers follow the map: ivSelection takes 1, tvName takes 2 and tvCustomTime
        // takes 3, while layEmployeeItem takes slot 0.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.renvanor.smd.widget.CustomTextView) bindings[3]
            , (com.renvanor.smd.widget.CustomTextView) bindings[2]
            );
        // Slot 0 is the row passed as layEmployeeItem, so this clears that view's tag before
        // setRootTag runs.
        this.layEmployeeItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with bit 0 alone, then schedules a rebind through the
                // base class.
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
        // Any variable id is reported as set, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Rebinding only resets the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until invalidateAll in the constructor narrows the value to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
