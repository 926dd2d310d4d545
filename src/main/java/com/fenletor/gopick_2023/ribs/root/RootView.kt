/*
 * An empty FrameLayout that hosts the views the router adds and acts as the root interactor's
 * presenter.
 */
package com.fenletor.gopick_2023.ribs.root

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

@SuppressLint("ViewConstructor")
class RootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RootInteractor.RootPresenter {

}
