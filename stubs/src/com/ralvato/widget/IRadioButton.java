// Stand-in for the maker's widget library: IRadioButton, a checkable child of an IRadioGroup.
package com.ralvato.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IRadioButton {
    int getViewId();

    boolean isChecked();

    void setChecked(boolean checked);

    void setListener(@Nullable Listener listener);

    interface Listener {
        void onCheckedChanged(@NonNull IRadioButton radioButton, boolean isChecked);
    }
}
