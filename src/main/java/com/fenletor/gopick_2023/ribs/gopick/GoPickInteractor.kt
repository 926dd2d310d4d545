/*
 * Connects injected streams to the presenter and router while the interactor is active. Dialog
 * requests attach a message dialog. Product icon clicks ask the preferences service for a change.
 * Network and MQTT connection states become view updates. Pickup lists reach the two relays by two
 * routes: MQTT messages, routed by the last segment of their topic, and a coroutine fetch loop.
 * That loop starts when the connection reports true and when the pickup number child's refresh
 * button is clicked. A single job field keeps only one loop running, and the MainScope is
 * cancelled on resign.
 */
package com.fenletor.gopick_2023.ribs.gopick

import android.content.Context
import com.jakewharton.rxrelay2.Relay
import com.ralvato.appextensions.Preferences
import com.ralvato.deviceextensions.Device
import com.orhanobut.logger.Logger
import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.fenletor.gopick_2023.ObjectMapper
import com.fenletor.gopick_2023.R
import com.fenletor.gopick_2023.WebAPI
import com.fenletor.gopick_2023.model.Components
import com.fenletor.gopick_2023.model.MQTTMessage
import com.fenletor.gopick_2023.model.PickupNumber
import com.fenletor.gopick_2023.model.PickupNumberList
import com.fenletor.gopick_2023.ribs.gopick.util.GoPickViewModel
import com.fenletor.gopick_2023.ribs.message_dialog.MessageDialogInteractor
import com.fenletor.gopick_2023.ribs.message_dialog.util.MessageDialogViewModel
import com.fenletor.gopick_2023.ribs.network_monitor.Network
import com.fenletor.gopick_2023.ribs.pickup_number.PickupNumberInteractor
import com.fenletor.gopick_2023.service.PREFERENCES_SERVICE
import com.fenletor.gopick_2023.service.PreferencesService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asCoroutineDispatcher

/**
 * Delegating CoroutineScope to MainScope means every launch here belongs to that one scope, which
 * cancel() in willResignActive ends.
 */
class GoPickInteractor :
    Interactor<GoPickInteractor.GoPickPresenter, GoPickRouter>(),
    CoroutineScope by MainScope() {

    interface GoPickPresenter {
        fun productIconClicked(): Observable<Any>
        fun updateView(viewModel: GoPickViewModel)
    }

    @Inject
    lateinit var presenter: GoPickPresenter

    @Inject
    lateinit var components: Components

    @Inject
    @Named("showMessageDialog")
    lateinit var showMessageDialog: Relay<MessageDialogViewModel>

    @Inject
    lateinit var network: Observable<Network>

    @Inject
    @Named("mqttConnection")
    lateinit var mqttConnection: Observable<Boolean>

    @Inject
    @Named("mqttPublisher")
    lateinit var mqttPublisher: Relay<MQTTMessage>

    @Inject
    @Named("mqttSubscriber")
    lateinit var mqttSubscriber: Observable<MQTTMessage>

    @Inject
    lateinit var context: Context

    @Inject
    @Named("pickupNumbers")
    lateinit var pickupNumbersRelay: Relay<Array<PickupNumber>>

    @Inject
    @Named("pickupNumberHistory")
    lateinit var updatePickupHistoryRelay: Relay<Array<PickupNumber>>

    @Inject
    lateinit var objectMapper: ObjectMapper

    @Inject
    lateinit var webAPI: WebAPI

    /**
     * Handle to the current fetch loop. Each fetchLatestData call cancels it and then replaces it.
     */
    private var fetchLatestData: Job? = null

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        // Both buttons detach the dialog before forwarding the click to the requester's optional
        // listener, so that listener runs with the dialog already gone.
        showMessageDialog
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { viewModel ->
                router.attachMessageDialog(
                    title = viewModel.title,
                    message = viewModel.message.orEmpty(),
                    negativeTitle = viewModel.negativeTitle.orEmpty(),
                    positiveTitle = viewModel.positiveTitle,
                    listener = object : MessageDialogInteractor.Listener {
                        override fun onNegativeClicked() {
                            router.detachMessageDialog()
                            viewModel.listener?.onNegativeClicked()
                        }

                        override fun onPositiveClicked() {
                            router.detachMessageDialog()
                            viewModel.listener?.onPositiveClicked()
                        }
                    }
                )
            }
        presenter.productIconClicked()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                // Here context is the injected Android Context field, not a coroutine context.
                val appSettings =
                    this.context.getSystemService(PREFERENCES_SERVICE) as PreferencesService
                appSettings.requestChange()
            }
        // The view model is built on the computation scheduler and applied on the main thread.
        network
            .observeOn(Schedulers.computation())
            .map { GoPickViewModel.networkConnectivity(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { presenter.updateView(it) }

        // doOnNext runs before subscribe, so on true the fetch starts before the connected state
        // is shown. On false the view only updates.
        mqttConnection
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { connected -> if (connected) fetchLatestData() }
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { connected -> presenter.updateView(GoPickViewModel.isConnected(connected)) }
        // Messages are parsed on the computation scheduler, so the relays receive values from that
        // thread.
        mqttSubscriber
            .observeOn(Schedulers.computation())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { processMQTTMessage(it) }

        // If no shop is set, the shop code is empty. When nothing is stored, show-shop defaults to
        // true and show-date to false.
        presenter.updateView(
            GoPickViewModel.initial(
                GoPickViewModel.InitialValue(
                    shopCode = this.components.deviceInformation.shop?.name.orEmpty(),
                    isShowShop = Preferences.getBoolean(
                        key = this.context.getString(R.string.pref_showShopCode_key),
                        defaultValue = true
                    ),
                    isShowDate = Preferences.getBoolean(
                        key = this.context.getString(R.string.pref_showDate_key),
                        defaultValue = false
                    )
                )
            )
        )
        router.attachPickupNumber()
    }

    override fun willResignActive() {
        super.willResignActive()
        // Cancels the MainScope, which also stops any fetch loop still retrying.
        cancel()
    }

    private fun processMQTTMessage(message: MQTTMessage) {
        try {
            // Takes the last path segment. For example, "shop/a1/current-pickup-list" matches
            // "shop", "/a1" and "/current-pickup-list", which become "current-pickup-list" once
            // the slash is stripped. With no match, last() throws NoSuchElementException, which
            // the catch below handles.
            val topicName = """(/?[\w-]+)""".toRegex().findAll(message.topic)
                .map { matchResult -> matchResult.groupValues[1] }
                .map { it.removePrefix("/") }
                .toList().last()
            // Topics matching neither Action value are ignored.
            when (topicName) {
                Action.CurrentPickupList.value -> {
                    // A null parse result becomes an IllegalArgumentException through
                    // requireNotNull, so it is logged like any other parse error.
                    updatePickupNumber(requireNotNull(objectMapper.pickupNumberList.fromJson(message.payload)))
                }
                Action.HistoryPickupList.value -> {
                    updatePickupHistory(requireNotNull(objectMapper.pickupNumberHistory.fromJson(message.payload)))
                }
            }
        } catch (error: Exception) {
            // Any failure is logged with the raw payload and the message is dropped. Nothing is
            // retried.
            Logger.e(error, "payload@${message.payload}")
        }
    }

    private fun fetchLatestData() {
        fetchLatestData?.cancel()
        // The loop runs on the RxJava IO scheduler used as a coroutine dispatcher, so relay
        // updates from it come from IO threads.
        fetchLatestData = launch(context = Schedulers.io().asCoroutineDispatcher()) {
            // Each flag turns true once its list has been delivered, so later passes retry only
            // the fetch that failed.
            var fetchedPickupNumbers = false
            var fetchedPickupNumberHistory = false
            // Retry every 2 seconds until both lists have been fetched
            while (true) {
                if (!fetchedPickupNumbers) {
                    try {
                        updatePickupNumber(webAPI.fetchPickupNumbers(Device.androidId))
                        fetchedPickupNumbers = true
                    } catch (error: Exception) {
                        Logger.e("FetchedPickupNumbers: ${error.message}")
                        // Rethrowing lets cancel() end the loop instead of being logged as a fetch
                        // failure. Kotlin's coroutine CancellationException is this same Java
                        // type.
                        if (error is CancellationException) throw error
                    }
                }
                if (!fetchedPickupNumberHistory) {
                    try {
                        updatePickupHistory(webAPI.fetchPickupNumberHistory(Device.androidId))
                        fetchedPickupNumberHistory = true
                    } catch (error: Exception) {
                        Logger.e("FetchedPickupNumberHistory: ${error.message}")
                        if (error is CancellationException) throw error
                    }
                }
                // Leaves the loop only after both lists have been delivered at least once in this
                // job.
                if (fetchedPickupNumbers and fetchedPickupNumberHistory) break
                // The two-second pause is a cancellable suspension point, so cancelling the job
                // also interrupts a wait between retries.
                delay(timeMillis = 2000)
            }
        }
    }

    private fun updatePickupNumber(pickupNumbers: PickupNumberList) {
        // Only the numbers array goes to the relay; the rest of the PickupNumberList is dropped.
        pickupNumbersRelay.accept(pickupNumbers.numbers)
    }

    private fun updatePickupHistory(pickupNumbers: PickupNumberList) {
        updatePickupHistoryRelay.accept(pickupNumbers.numbers)
    }

    /**
     * Each value is compared against the last topic segment extracted in processMQTTMessage.
     */
    private enum class Action(val value: String) {
        CurrentPickupList("current-pickup-list"),
        HistoryPickupList("history-pickup-list")
    }

    /**
     * A refresh click restarts the fetch loop, cancelling any loop already running and retrying
     * both lists from scratch.
     */
    inner class PickupNumberListener : PickupNumberInteractor.Listener {
        override fun refreshButtonClicked() {
            fetchLatestData()
        }
    }
}
