/*
 * Drives the history list. Each array of pickup numbers pushed through the named relay is diffed
 * against the previous array off the main thread, wrapped in a view model and handed to the
 * presenter on the main thread. Back button clicks are forwarded to the listener as onFinished.
 * Both subscriptions are tied to the interactor through AutoDispose, and the coroutine scope is
 * cancelled when the interactor resigns.
 */
package com.fenletor.gopick_2023.ribs.pickup_number_history

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.jakewharton.rxrelay2.Relay
import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.fenletor.gopick_2023.ObjectMapper
import com.fenletor.gopick_2023.WebAPI
import com.fenletor.gopick_2023.model.Components
import com.fenletor.gopick_2023.model.PickupNumber
import com.fenletor.gopick_2023.ribs.pickup_number_history.util.PickupNumberHistoryDiffCallback
import com.fenletor.gopick_2023.ribs.pickup_number_history.util.PickupNumberHistoryViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.threeten.bp.format.DateTimeFormatter

class PickupNumberHistoryInteractor : Interactor<PickupNumberHistoryInteractor.PickupNumberHistoryPresenter, PickupNumberHistoryRouter>(), CoroutineScope by MainScope() {

    /**
     * All lateinit fields are filled by Dagger through the builder's Component. Reading one before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: PickupNumberHistoryPresenter

    @Inject
    lateinit var listener: Listener

    @Inject
    lateinit var components: Components

    @Inject
    lateinit var webAPI: WebAPI

    @Inject
    lateinit var objectMapper: ObjectMapper

    @Inject
    lateinit var context: Context

    @Inject
    @field:Named("pickupNumberHistory")
    lateinit var pickupNumberHistory: Relay<Array<PickupNumber>>

    @Inject
    @field:Named("timeFormatter")
    lateinit var timeFormatter: DateTimeFormatter

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        // scan starts from an empty array with no diff, so the first real array is diffed against
        // nothing and arrives as all inserts. skip(1) drops that seed. For example, after [A, B]
        // arrives, a following [A, B, C] is diffed against [A, B].
        pickupNumberHistory
            .observeOn(Schedulers.computation())
            .scan(PickupNumberHistoryViewModel.PickupNumbersData(arrayOf(), null)) { old, data ->
                PickupNumberHistoryViewModel.PickupNumbersData(
                    data,
                    DiffUtil.calculateDiff(
                        PickupNumberHistoryDiffCallback(
                            old.dataSource,
                            data,
                            objectMapper.pickupNumber
                        )
                    )
                )
            }
            .skip(1)
            .map(PickupNumberHistoryViewModel::updatePickupNumbers)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(presenter::updateView)
        presenter.backButtonClicked()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                listener.onFinished()
            }
        // This runs synchronously right after subscribing, while relay results arrive only after a
        // hop to the computation thread and back to the main thread. So the adapter gets its time
        // formatter before any list data.
        presenter.updateView(PickupNumberHistoryViewModel.initial(timeFormatter))
    }

    override fun willResignActive() {
        super.willResignActive()
        // Cancels the MainScope this class delegates to, ending any coroutines launched in it.
        cancel()
    }

    interface PickupNumberHistoryPresenter {
        fun backButtonClicked(): Observable<Any>
        fun updateView(viewModel: PickupNumberHistoryViewModel)
    }

    interface Listener {
        fun onFinished()
    }
}
