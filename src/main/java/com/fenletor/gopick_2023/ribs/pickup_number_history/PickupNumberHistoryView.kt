/*
 * Shows the history list and acts as the presenter the interactor talks to, exposing the back
 * button's clicks. updateView applies whichever parts a view model carries: a time formatter for
 * the adapter, and a new data array with an optional diff.
 */
package com.fenletor.gopick_2023.ribs.pickup_number_history

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.imageview.ShapeableImageView
import com.jakewharton.rxbinding2.view.RxView
import com.fenletor.gopick_2023.R
import com.fenletor.gopick_2023.ribs.pickup_number_history.util.PickupNumberHistoryAdapter
import com.fenletor.gopick_2023.ribs.pickup_number_history.util.PickupNumberHistoryViewModel
import io.reactivex.Observable

class PickupNumberHistoryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), PickupNumberHistoryInteractor.PickupNumberHistoryPresenter {

    private lateinit var pickupNumberHistoryAdapter: PickupNumberHistoryAdapter

    @BindView(R.id.imageView_pickup_number_history_back)
    lateinit var backButton: ShapeableImageView

    @BindView(R.id.recyclerView_pickup_number_history_list)
    lateinit var pickupNumberHistoryList: RecyclerView

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must run before the bound fields below are touched, since until then they are still
        // uninitialized.
        ButterKnife.bind(this)
        pickupNumberHistoryList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        pickupNumberHistoryAdapter = PickupNumberHistoryAdapter(context, this)
        pickupNumberHistoryList.adapter = pickupNumberHistoryAdapter
    }

    override fun updateView(viewModel: PickupNumberHistoryViewModel) {
        viewModel.initialValue?.let {
            pickupNumberHistoryAdapter.timeFormatter = it.timeFormatter
        }
        viewModel.pickupNumbersData?.let {
            // The new array is assigned before the diff is dispatched, so the adapter reads the
            // new items when the notified rows rebind.
            pickupNumberHistoryAdapter.dataSource = it.dataSource
            // Without a diff result, the whole list is redrawn.
            it.diffResult?.dispatchUpdatesTo(pickupNumberHistoryAdapter)
                ?: pickupNumberHistoryAdapter.notifyDataSetChanged()
        }
    }

    override fun backButtonClicked(): Observable<Any> {
        // Emits on each click of the back button while subscribed.
        return RxView.clicks(backButton)
    }
}
