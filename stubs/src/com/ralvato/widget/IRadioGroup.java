// Stand-in for the maker's widget library: IRadioGroup, a group that keeps one IRadioButton
// checked and can merge into a parent group as a subgroup.
package com.ralvato.widget;

import android.util.SparseArray;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IRadioGroup {
    int getCheckedButtonId();

    @NonNull
    SparseArray<IRadioButton> getButtons();

    @NonNull
    IRadioButton.Listener getButtonListener();

    @NonNull
    OnHierarchyChangeListener getHierarchyChangeListener();

    @Nullable
    Listener getListener();

    void setListener(@Nullable Listener listener);

    void check(int id);

    void checkNoEvent(int id);

    void asSubgroup(@NonNull IRadioGroup parentGroup);

    interface Listener {
        void onCheckedChanged(
            @NonNull IRadioGroup group,
            @Nullable IRadioButton oldButton,
            @Nullable IRadioButton newButton
        );
    }

    interface OnHierarchyChangeListener extends ViewGroup.OnHierarchyChangeListener {
    }
}
