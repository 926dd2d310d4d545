/*
 * Builds the GoPick RIB. build makes a fresh interactor and inflated view, then hands them with
 * the parent's dependencies to a Dagger component, which wires the router together with the
 * pickup-number screen and message-dialog child builders. The component also implements both
 * children's ParentComponent interfaces, so the module's bindings are what those children receive.
 * Each shared stream exists once per component as a scoped relay: writers inject the Relay, and
 * readers inject a hidden Observable under the same name.
 */
package com.fenletor.gopick_2023.ribs.gopick

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.fenletor.gopick_2023.ObjectMapper
import com.fenletor.gopick_2023.R
import com.fenletor.gopick_2023.WebAPI
import com.fenletor.gopick_2023.model.Components
import com.fenletor.gopick_2023.model.MQTTMessage
import com.fenletor.gopick_2023.model.PickupNumber
import com.fenletor.gopick_2023.ribs.message_dialog.MessageDialogBuilder
import com.fenletor.gopick_2023.ribs.message_dialog.util.MessageDialogViewModel
import com.fenletor.gopick_2023.ribs.network_monitor.Network
import com.fenletor.gopick_2023.ribs.pickup_number.PickupNumberBuilder
import com.fenletor.gopick_2023.ribs.pickup_number.PickupNumberInteractor
import com.fenletor.gopick_2023.ribs.pickup_number.PickupNumberScreen
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import io.reactivex.Observable
import java.util.Locale
import javax.inject.Named
import javax.inject.Qualifier
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmStatic
import org.threeten.bp.format.DateTimeFormatter

class GoPickBuilder(dependency: ParentComponent) :
    ViewBuilder<GoPickView, GoPickRouter, GoPickBuilder.ParentComponent>(dependency) {

    /**
     * The parent must supply these. The Named qualifiers tell apart the MQTT bindings, which share
     * related types.
     */
    interface ParentComponent {

        fun components(): Components

        fun context(): Context

        fun network(): Observable<Network>

        @Named("mqttPublisher")
        fun mqttPublisher(): Relay<MQTTMessage>

        @Named("mqttSubscriber")
        fun mqttSubscriber(): Observable<MQTTMessage>

        @Named("mqttConnection")
        fun mqttConnection(): Observable<Boolean>
    }

    /**
     * Each call gives a new interactor, view and component. The view is created before the
     * component because the component binds it as an instance.
     */
    fun build(parentViewGroup: ViewGroup): GoPickRouter {
        val interactor = GoPickInteractor()
        val view = createView(parentViewGroup)
        val component = DaggerGoPickBuilder_Component.builder()
            .parentComponent(dependency)
            .interactor(interactor)
            .view(view)
            .build()

        return component.gopickRouter()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): GoPickView {
        // attachToRoot is false, so the view is not added to the parent here. The cast fails if
        // the layout's root is not a GoPickView.
        return inflater.inflate(R.layout.rib_gopick, parentViewGroup, false) as GoPickView
    }

    interface BuilderComponent {
        fun gopickRouter(): GoPickRouter
    }

    @GoPickScope
    @dagger.Component(
        dependencies = [ParentComponent::class],
        modules = [GoPickBuilder.Module::class]
    )
    /**
     * Because it extends both children's ParentComponent, the same component object is passed to
     * PickupNumberBuilder and MessageDialogBuilder in router.
     */
    interface Component : InteractorBaseComponent<GoPickInteractor>, BuilderComponent,
        PickupNumberBuilder.ParentComponent, MessageDialogBuilder.ParentComponent {

        @dagger.Component.Builder
        interface Builder {
            @BindsInstance fun interactor(interactor: GoPickInteractor): Builder
            fun parentComponent(component: ParentComponent): Builder
            @BindsInstance fun view(view: GoPickView): Builder
            fun build(): Component
        }
    }

    @dagger.Module
    abstract class Module {

        /**
         * The view is bound as the interactor's presenter, so the interactor drives this view.
         */
        @Binds
        internal abstract fun presenter(view: GoPickView): GoPickInteractor.GoPickPresenter

        @dagger.Module
        companion object {

            /**
             * The child builders get this component as their parent. The ScreenStack draws on the
             * GoPick view's container.
             */
            @Provides
            @JvmStatic
            internal fun router(
                component: Component,
                view: GoPickView,
                interactor: GoPickInteractor,
                screenStack: ScreenStack
            ) = GoPickRouter(
                view, interactor, component, screenStack,
                PickupNumberScreen(PickupNumberBuilder(component)),
                MessageDialogBuilder(component)
            )

            /**
             * Unscoped, so each injection gets a new ScreenStack over the same container.
             */
            @Provides
            @JvmStatic
            internal fun screenStack(view: GoPickView) = ScreenStack(view.container)

            @Provides
            @JvmStatic
            internal fun objectMapper(components: Components) = components.objectMapper

            @Provides
            @JvmStatic
            internal fun webAPI(components: Components) = components.webAPI

            /**
             * The pattern comes from a string resource. Locale.ENGLISH keeps month and day names
             * from following the device language.
             */
            @Provides
            @Named("timeFormatter")
            @JvmStatic
            internal fun timeFormatter(
                context: Context,
            ): DateTimeFormatter =
                DateTimeFormatter.ofPattern(context.getString(R.string.gopick_time_format), Locale.ENGLISH)

            /**
             * Scoped, so writer and readers share one relay per component. It starts with an empty
             * array, so a new subscriber gets an empty array at once rather than waiting for the
             * first update. toSerialized makes accept calls from several threads safe to mix.
             */
            @Provides
            @Named("pickupNumberHistory")
            @GoPickScope
            @JvmStatic
            internal fun pickupNumberHistoryRelay(): Relay<Array<PickupNumber>> = BehaviorRelay.createDefault<Array<PickupNumber>>(arrayOf()).toSerialized()

            /**
             * hide wraps the scoped relay as a plain Observable, so readers cannot cast it back
             * and push values. The wrapper itself is unscoped, but every wrapper reads the same
             * relay.
             */
            @Provides
            @Named("pickupNumberHistory")
            @JvmStatic
            internal fun pickupNumberHistory(@Named("pickupNumberHistory") relay: Relay<Array<PickupNumber>>): Observable<Array<PickupNumber>> = relay.hide()

            @Provides
            @Named("pickupNumbers")
            @GoPickScope
            @JvmStatic
            internal fun pickupNumbersRelay(): Relay<Array<PickupNumber>> = BehaviorRelay.createDefault<Array<PickupNumber>>(arrayOf()).toSerialized()

            @Provides
            @Named("pickupNumbers")
            @JvmStatic
            internal fun pickupNumbers(@Named("pickupNumbers") relay: Relay<Array<PickupNumber>>): Observable<Array<PickupNumber>> = relay.hide()

            /**
             * A PublishRelay replays nothing, so a subscriber sees only the dialog requests made
             * after it subscribes.
             */
            @Provides
            @Named("showMessageDialog")
            @GoPickScope
            @JvmStatic
            internal fun showMessageDialogRelay() = PublishRelay.create<MessageDialogViewModel>().toSerialized()

            @Provides
            @Named("showMessageDialog")
            @JvmStatic
            internal fun showMessageDialog(@Named("showMessageDialog") relay: Relay<MessageDialogViewModel>): Observable<MessageDialogViewModel> = relay.hide()

            /**
             * PickupNumberListener is an inner class, so callbacks from the pickup-number child
             * reach this component's interactor instance.
             */
            @Provides
            @JvmStatic
            internal fun pickupNumberListener(interactor: GoPickInteractor): PickupNumberInteractor.Listener =
                interactor.PickupNumberListener()
        }
    }

    @Qualifier @Retention(AnnotationRetention.BINARY) internal annotation class GoPickInternal
    /**
     * Providers marked with this scope yield one instance for the life of a Component.
     */
    @Scope @Retention(AnnotationRetention.BINARY) internal annotation class GoPickScope
}
