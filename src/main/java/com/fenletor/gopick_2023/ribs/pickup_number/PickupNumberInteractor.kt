/*
 * Runs the pickup-number screen. It subscribes to the presenter's click streams and to injected
 * relays, turns each event into a PickupNumberViewModel update, and passes that update to
 * presenter.updateView. Create and cancel requests go to webAPI inside coroutines launched from
 * MainScope. Each coroutine switches to a computation dispatcher for the request and comes back to
 * the main scope to toggle the loading consumer and reset the form. didBecomeActive wires all
 * subscriptions and assigns isLoading. willResignActive cancels the coroutine scope, which also
 * drops any pending delete that the user never confirmed.
 */
package com.fenletor.gopick_2023.ribs.pickup_number

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.ralvato.deviceextensions.Device
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.ScopeProvider
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.fenletor.gopick_2023.ObjectMapper
import com.fenletor.gopick_2023.R
import com.fenletor.gopick_2023.WebAPI
import com.fenletor.gopick_2023.model.CallPickupNumberBody
import com.fenletor.gopick_2023.model.Components
import com.fenletor.gopick_2023.model.DeletePickupNumberBody
import com.fenletor.gopick_2023.model.ErrorResponse
import com.fenletor.gopick_2023.model.PickupNumber
import com.fenletor.gopick_2023.ribs.message_dialog.MessageDialogInteractor
import com.fenletor.gopick_2023.ribs.message_dialog.util.MessageDialogViewModel
import com.fenletor.gopick_2023.ribs.pickup_number.util.PickupNumberViewModel
import com.fenletor.gopick_2023.ribs.pickup_number.util.PickupNumbersDiffCallback
import com.fenletor.gopick_2023.ribs.pickup_number_history.PickupNumberHistoryInteractor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import org.threeten.bp.format.DateTimeFormatter

/**
 * Delegating CoroutineScope to MainScope makes each launch start on the Android main dispatcher,
 * and the scope lives exactly as long as this instance.
 */
class PickupNumberInteractor : Interactor<PickupNumberInteractor.PickupNumberPresenter, PickupNumberRouter>(), CoroutineScope by MainScope() {

    /**
     * The parent handles refresh; this interactor does not reload pickup numbers itself when the
     * refresh button is pressed.
     */
    interface Listener {
        fun refreshButtonClicked()
    }

    @Inject
    lateinit var listener: Listener

    /**
     * The view supplies user events as Rx streams, a consumer for the loading indicator, and a
     * single updateView sink that receives every state change.
     */
    interface PickupNumberPresenter {
        fun refreshButtonClicked(): Observable<Any>

        fun historyButtonClicked(): Observable<Any>

        fun createNumberButtonClicked(): Observable<CallPickupNumberBody>

        fun minusButtonClicked(): Observable<Int>

        fun plusButtonClicked(): Observable<Int>

        fun cancelClick(): Observable<DeletePickupNumberBody>

        fun isLoading(): Consumer<Boolean>

        fun updateView(viewModel: PickupNumberViewModel)
    }

    @Inject
    lateinit var presenter: PickupNumberPresenter

    @Inject
    lateinit var components: Components

    @Inject
    lateinit var context: Context

    @Inject
    @field:Named("timeFormatter")
    lateinit var timeFormatter: DateTimeFormatter

    /**
     * Each emission is the full current list, which the pipeline in didBecomeActive diffs against
     * the previous emission.
     */
    @Inject
    @field:Named("pickupNumbers")
    lateinit var pickupNumbers: Relay<Array<PickupNumber>>

    @Inject
    lateinit var objectMapper: ObjectMapper

    /**
     * Carries both the delete confirmation and the error dialogs built below.
     */
    @Inject
    @field:Named("showMessageDialog")
    lateinit var showMessageDialog: Relay<MessageDialogViewModel>

    @Inject
    lateinit var webAPI: WebAPI

    /**
     * Internal relays let callPickupNumber clear the form through the same updateView path that UI
     * events use. Being PublishRelays, they drop anything accepted before didBecomeActive
     * subscribes to them.
     */
    private val pickupNumberField: PublishRelay<String> = PublishRelay.create()
    private val qtyField: PublishRelay<Int> = PublishRelay.create()

    /**
     * Assigned in didBecomeActive; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var isLoading: Consumer<Boolean>

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        // Interactor is a ScopeProvider, so every autoDisposable subscription below is disposed
        // when the interactor deactivates.
        val scopeProvider: ScopeProvider = this

        pickupNumberField
            .map {
                PickupNumberViewModel.updatePickupNumberField(pickupNumber = it)
            }
            .`as`(autoDisposable(scopeProvider))
            .subscribe {
                presenter.updateView(it)
            }

        qtyField
            .map {
                PickupNumberViewModel.updateQty(qty = it)
            }
            .`as`(autoDisposable(scopeProvider))
            .subscribe {
                presenter.updateView(it)
            }

        // Diff each new list against the previous one off the main thread
        pickupNumbers
            .observeOn(Schedulers.computation())
            .scan(PickupNumberViewModel.PickupNumbersData(arrayOf(), null)) { old, data ->
                PickupNumberViewModel.PickupNumbersData(
                    dataSource = data,
                    diffResult = DiffUtil.calculateDiff(
                        PickupNumbersDiffCallback(
                            old = old.dataSource,
                            new = data,
                            objectMapper.pickupNumber
                        )
                    )
                )
            }
            .skip(1)
            .map {
                // The scan seed is an empty array with a null diff, and skip(1) drops it. A first
                // real list of three numbers therefore arrives diffed against the empty array as
                // three insertions, and every later list is diffed against the one before it.
                PickupNumberViewModel.updatePickupNumbers(pickupNumbersData = it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposable(scopeProvider))
            .subscribe {
                // Runs on the main thread because of the preceding observeOn, even though the diff
                // was computed on a computation thread.
                presenter.updateView(it)
            }

        presenter.refreshButtonClicked()
            .`as`(autoDisposable(scopeProvider))
            .subscribe {
                listener.refreshButtonClicked()
            }

        presenter.historyButtonClicked()
            .`as`(autoDisposable(scopeProvider))
            .subscribe {
                // The history child is detached again through
                // PickupNumberHistoryListener.onFinished.
                router.attachHistory()
            }

        presenter.createNumberButtonClicked()
            .`as`(autoDisposable(scopeProvider))
            .subscribe {
                // A null or empty number is ignored entirely: no request is sent and the loading
                // state does not change.
                if (!it.number.isNullOrEmpty()) {
                    callPickupNumber(it)
                }
            }

        presenter.minusButtonClicked()
            .map {
                // The value from the view is used as the quantity unchanged; no clamping happens
                // here.
                PickupNumberViewModel.updateQty(qty = it)
            }
            .`as`(autoDisposable(scopeProvider))
            .subscribe {
                presenter.updateView(it)
            }

        presenter.plusButtonClicked()
            .map {
                PickupNumberViewModel.updateQty(qty = it)
            }
            .`as`(autoDisposable(scopeProvider))
            .subscribe {
                presenter.updateView(it)
            }

        // Only the first cancel tap in each 700 ms window passes, so a quick double tap opens a
        // single confirmation dialog.
        presenter.cancelClick()
            .throttleFirst(700L, TimeUnit.MILLISECONDS)
            .`as`(autoDisposable(scopeProvider))
            .subscribe {
                deletePickupNumber(it)
            }

        isLoading = presenter.isLoading()

        // Order types and the initial values are pushed once on each activation, after all
        // subscriptions are in place.
        presenter.updateView(
            PickupNumberViewModel.updateOrderTypes(
                orderTypesData = PickupNumberViewModel.OrderTypesData(
                    components.deviceInformation.orderTypes
                )
            )
        )

        // When the device has no role, controllableStates is passed as null.
        presenter.updateView(
            PickupNumberViewModel.initial(
                initialValue = PickupNumberViewModel.InitialValue(
                    timeFormatter = timeFormatter,
                    controllableStates = components.deviceInformation.role?.controllableStates,
                    inputType = components.deviceInformation.inputType,
                    numberLimit = components.deviceInformation.numberLimit
                )
            )
        )
    }

    override fun willResignActive() {
        super.willResignActive()

        // Cancels in-flight request coroutines and lazy delete jobs that were never started; a
        // cancelled lazy job does nothing if it is started later.
        cancel()
    }

    /**
     * Declared inner so it can reach router; the history child calls it when it finishes.
     */
    inner class PickupNumberHistoryListener : PickupNumberHistoryInteractor.Listener {

        override fun onFinished() {
            router.detachHistory()
        }
    }

    /**
     * Sets loading to true on the main thread, then performs the request on a computation thread.
     * After a success, an error body or a caught exception, it clears the number field, resets qty
     * to 0 and turns loading off.
     */
    private fun callPickupNumber(body: CallPickupNumberBody) = launch {
        isLoading.accept(true)
        withContext(Schedulers.computation().asCoroutineDispatcher()) {
            try {
                val response = webAPI.callPickupNumber(
                    deviceId = Device.androidId,
                    requestBody = body
                )
                // Retrofit fills errorBody only for non-2xx responses, so a successful call shows
                // no dialog.
                response.errorBody()?.let {
                    // Parses the error body with the app's Retrofit converter; when the error
                    // field is null, a dialog with an empty message is shown.
                    val errorResponse = components.retrofit
                        .responseBodyConverter<ErrorResponse>(
                            ErrorResponse::class.java,
                            arrayOf()
                        )
                        .convert(it)
                    showErrorDialog(errorResponse?.error ?: "")
                }
            } catch (e: Exception) {
                // The exception message may be null, and the dialog model accepts a null message.
                showErrorDialog(e.message)
            }
        }
        // Runs on the main dispatcher after withContext returns, so the relay subscribers update
        // the view on the main thread.
        pickupNumberField.accept("")
        qtyField.accept(0)
        isLoading.accept(false)
    }

    /**
     * Builds the delete request as a lazy job and then asks the user for confirmation. Only the
     * positive button starts the job, and unlike the create path it leaves the form fields
     * untouched.
     */
    private fun deletePickupNumber(body: DeletePickupNumberBody) {
        // Runs only once the user confirms the dialog
        val deletePickupNumberJob = launch(start = CoroutineStart.LAZY) {
            isLoading.accept(true)
            withContext(Schedulers.computation().asCoroutineDispatcher()) {
                try {
                    val response = webAPI.cancelPickupNumber(
                        deviceId = Device.androidId,
                        requestBody = body
                    )
                    response.errorBody()?.let {
                        val errorResponse = components.retrofit
                            .responseBodyConverter<ErrorResponse>(
                                ErrorResponse::class.java,
                                arrayOf()
                            )
                            .convert(it)
                        showErrorDialog(errorResponse?.error ?: "")
                    }
                } catch (e: Exception) {
                    showErrorDialog(e.message)
                }
            }
            isLoading.accept(false)
        }
        showMessageDialog.accept(
            MessageDialogViewModel(
                title = context.getString(R.string.gopick_warning),
                message = context.getString(R.string.gopick_confirmDeleteWarning),
                negativeTitle = context.getString(R.string.gopick_cancel),
                positiveTitle = context.getString(R.string.gopick_enter),
                listener = object : MessageDialogInteractor.Listener {
                    override fun onPositiveClicked() {
                        // Job.start has no effect after the first call, so repeated positive
                        // clicks send only one request.
                        deletePickupNumberJob.start()
                    }

                    override fun onNegativeClicked() {}
                }
            )
        )
    }

    /**
     * Called from inside withContext, so the relay accept happens on a computation thread rather
     * than the main thread.
     */
    fun showErrorDialog(message: String?) {
        val viewModel = MessageDialogViewModel(
            title = context.getString(R.string.gopick_message),
            message = message,
            negativeTitle = null,
            positiveTitle = context.getString(R.string.gopick_enter),
            listener = object : MessageDialogInteractor.Listener {
                override fun onPositiveClicked() {}

                override fun onNegativeClicked() {}
            }
        )
        showMessageDialog.accept(viewModel)
    }
}
