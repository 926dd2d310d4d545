/*
 * Runs the root of the tree. While it is active, it bridges PaperCupPhone events from the EventBus
 * into the root-scoped relays and reacts to connection changes and incoming messages. It also
 * forwards outgoing messages to PaperCupPhoneAdapter, then attaches the network monitor and
 * initialize children. A successful initialization swaps the initialize child for GoPick. Status
 * uploads run as coroutines in the interactor's MainScope, which is cancelled on deactivation.
 */
package com.fenletor.gopick_2023.ribs.root

import android.content.Context
import com.jakewharton.rxrelay2.Relay
import com.ralvato.appextensions.App
import com.ralvato.deviceextensions.Device
import com.ralvato.papercupphone.PaperCupPhone
import com.ralvato.papercupphone.PaperCupPhoneAdapter
import com.orhanobut.logger.Logger
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.fenletor.gopick_2023.model.MQTTConnection
import com.fenletor.gopick_2023.model.MQTTMessage
import com.fenletor.gopick_2023.ribs.initialize.InitializeInteractor
import com.fenletor.gopick_2023.ribs.network_monitor.Network
import com.fenletor.gopick_2023.ribs.network_monitor.NetworkMonitorInteractor
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RootInteractor :
    Interactor<RootInteractor.RootPresenter, RootRouter>(),
    CoroutineScope by MainScope() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var networkRelay: Relay<Network>

    /**
     * The unqualified Relay<Boolean> is the connection relay that starts at false.
     */
    @Inject
    lateinit var mqttConnection: Relay<Boolean>

    /**
     * Unqualified, so this is the incoming-message relay, not the named publisher.
     */
    @Inject
    lateinit var mqttSubscriber: Relay<MQTTMessage>

    @Named("mqttPublisher")
    @Inject
    lateinit var mqttPublisher: Relay<MQTTMessage>

    @Inject
    lateinit var presenter: RootPresenter

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        EventBus.getDefault().register(this)

        // MQTT related(START)
        mqttConnection
            .observeOn(Schedulers.computation())
            .filter { it }
            .`as`(autoDisposable(this))
            .subscribe { uploadDeviceStatus() }

        mqttSubscriber
            .observeOn(Schedulers.computation())
            .`as`(autoDisposable(this))
            .subscribe(::processMQTTMessage)

        mqttPublisher
            .observeOn(Schedulers.computation())
            .`as`(autoDisposable(this))
            .subscribe {
                PaperCupPhoneAdapter.publishMessage(it.topic, it.payload, 1, false)
            }
        // MQTT related(END)

        router.attachNetworkMonitor()
        // The children are attached after the subscriptions above, so anything published during
        // attach reaches a subscriber instead of vanishing in a PublishRelay.
        router.attachInitialize()
    }

    override fun willResignActive() {
        super.willResignActive()

        EventBus.getDefault().unregister(this)
        // Cancelling the MainScope stops pending upload coroutines; autoDisposable ends the Rx
        // subscriptions as well.
        cancel()
    }

    // MQTT related(START)

    private enum class Action(val value: String) {
        ReloadConfig("reload-config")
    }

    /**
     * POSTING runs on the poster's thread; the serialized relays accept calls from any thread, and
     * observeOn moves processing onto the computation scheduler.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onMessageEvent(event: PaperCupPhone.Event.IncomingMessage) {
        mqttSubscriber.accept(
            MQTTMessage(
                topic = event.topic,
                payload = event.message
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onMessageEvent(event: PaperCupPhone.Event.ConnectionStatus) {
        mqttConnection.accept(event.isConnected)
    }

    private fun informConnected() {
        mqttPublisher.accept(
            MQTTMessage(
                topic = "pick/connected/${Device.androidId}",
                payload = MQTTConnection.Connected.value
            )
        )
    }

    private fun uploadDeviceStatus() {
        // Runs on the computation scheduler inside this interactor's scope, so cancel() in
        // willResignActive stops it.
        launch(Schedulers.computation().asCoroutineDispatcher()) {
            informConnected()
        }
    }

    private fun processMQTTMessage(message: MQTTMessage) {
        try {
            // Example: the topic "a/b/reload-config" yields "a", "b", "reload-config", which
            // triggers a relaunch; "$" is not matched, so "$CONNECTED/x" yields "CONNECTED", "x"
            // and is caught by the exact comparison instead; an empty topic makes last() throw,
            // which is logged.
            val regex = """(/?[\w-]+)""".toRegex()
            val topicComponents = regex
                .findAll(message.topic)
                .map { it.groupValues[1].removePrefix("/") }
                .toList()
            if (topicComponents.last() == Action.ReloadConfig.value) {
            App.relaunch()
        } else if (message.topic == "\$CONNECTED/${Device.androidId}") {
            uploadDeviceStatus()
        }
        } catch (e: Exception) {
            Logger.e(e, "topic@${message.topic} payload@${message.payload}")
        }
    }

    // MQTT related(END)

    inner class NetworkMonitorListener : NetworkMonitorInteractor.Listener {
        override fun onActiveNetworkStatusChanged(network: Network) {
            networkRelay.accept(network)
        }
    }

    inner class InitializeListener : InitializeInteractor.Listener {
        override fun onInitializationResult(result: Boolean) {
            // A failed result leaves initialize attached and GoPick unattached.
            if (!result) {
                return
            }
            router.detachInitialize()
            router.attachGoPick()
        }
    }

    interface RootPresenter
}
