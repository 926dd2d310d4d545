/*
 * Assembles the pickup number history screen: build makes a fresh interactor, inflates the view,
 * and feeds both into a Dagger component with the parent's dependencies, which then yields the
 * router. The component binds the view as the interactor's presenter. It fills the interactor's
 * injected fields from ParentComponent, so every value the interactor needs must be exposed there
 * under the same qualifier. Each build call produces its own interactor, view and component.
 */
package com.fenletor.gopick_2023.ribs.pickup_number_history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jakewharton.rxrelay2.Relay
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.fenletor.gopick_2023.ObjectMapper
import com.fenletor.gopick_2023.R
import com.fenletor.gopick_2023.WebAPI
import com.fenletor.gopick_2023.model.Components
import com.fenletor.gopick_2023.model.PickupNumber
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import javax.inject.Named
import javax.inject.Scope
import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import org.threeten.bp.format.DateTimeFormatter

class PickupNumberHistoryBuilder(dependency: ParentComponent) : ViewBuilder<PickupNumberHistoryView, PickupNumberHistoryRouter, PickupNumberHistoryBuilder.ParentComponent>(dependency) {

    /**
     * Builds a new [PickupNumberHistoryRouter].
     *
     * @param parentViewGroup parent view group that this router's view will be added to.
     * @return a new [PickupNumberHistoryRouter].
     */
    fun build(parentViewGroup: ViewGroup): PickupNumberHistoryRouter {
        // Created here rather than by Dagger, so that this same instance is bound into the
        // component and reaches the router.
        val interactor = PickupNumberHistoryInteractor()
        // createView calls inflateView below with the given parent as layout parent, and the view
        // is not attached yet.
        val view = createView(parentViewGroup)
        val component = DaggerPickupNumberHistoryBuilder_Component.builder()
            .parentComponent(dependency)
            .interactor(interactor)
            .view(view)
            .build()
        return component.pickupnumberhistoryRouter()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PickupNumberHistoryView {
        // attachToRoot is false, so the view gets layout params from the parent without being
        // added to it. The cast fails at runtime unless the layout's root element is
        // PickupNumberHistoryView.
        return inflater.inflate(R.layout.rib_pickupnumber_history, parentViewGroup, false) as PickupNumberHistoryView
    }

    interface BuilderComponent {
        fun pickupnumberhistoryRouter(): PickupNumberHistoryRouter
    }

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    internal annotation class PickupNumberHistoryInternal

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class PickupNumberHistoryScope

    /**
     * Dependencies from parent.
     */
    interface ParentComponent {
        fun pickupNumberHistoryInteractor(): PickupNumberHistoryInteractor.Listener

        fun context(): Context
        fun components(): Components
        fun objectMapper(): ObjectMapper
        fun webAPI(): WebAPI

        @Named("pickupNumberHistory")
        fun pickupNumberHistoryRelay(): Relay<Array<PickupNumber>>

        @Named("timeFormatter")
        fun timeFormatter(): DateTimeFormatter
    }

    @dagger.Module
    abstract class Module {

        /**
         * Lets the view stand in wherever the interactor asks for its presenter, so updateView and
         * backButtonClicked calls go straight to the view.
         */
        @Binds
        internal abstract fun presenter(view: PickupNumberHistoryView): PickupNumberHistoryInteractor.PickupNumberHistoryPresenter

        @dagger.Module
        companion object {

            @Provides
            @JvmStatic
            internal fun router(
                    component: Component,
                    view: PickupNumberHistoryView,
                    interactor: PickupNumberHistoryInteractor): PickupNumberHistoryRouter {
                return PickupNumberHistoryRouter(view, interactor, component)
            }

        }

    }

    /**
     * With ParentComponent as a dependency, this graph sees only the methods that ParentComponent
     * exposes. The interactor and view enter as bound instances through the Builder.
     */
    @dagger.Component(dependencies = [ParentComponent::class], modules = [Module::class])
    interface Component : InteractorBaseComponent<PickupNumberHistoryInteractor>, BuilderComponent {

        @dagger.Component.Builder
        interface Builder {

            @BindsInstance
            fun interactor(interactor: PickupNumberHistoryInteractor): Builder

            fun parentComponent(component: ParentComponent): Builder

            @BindsInstance
            fun view(view: PickupNumberHistoryView): Builder

            fun build(): Component
        }
    }
}
