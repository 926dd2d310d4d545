/*
 * Assembles the Initialize RIB. build creates a fresh interactor and inflates its view, then hands
 * both, along with the parent's dependencies, to the generated Dagger component, which constructs
 * the router. The parent must supply a listener, Components and a Context. The module binds the
 * view as the interactor's presenter and builds the router from the view, the interactor and the
 * component.
 */
package com.fenletor.gopick_2023.ribs.initialize

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.fenletor.gopick_2023.R
import com.fenletor.gopick_2023.model.Components
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import javax.inject.Qualifier
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmStatic

class InitializeBuilder(dependency: ParentComponent) :
  ViewBuilder<InitializeView, InitializeRouter, InitializeBuilder.ParentComponent>(dependency) {

  /**
   * Each call makes a new interactor, view and component graph; only the parent dependency is
   * reused between calls.
   */
  fun build(parentViewGroup: ViewGroup): InitializeRouter {
    val interactor = InitializeInteractor()
    val view = createView(parentViewGroup)
    return DaggerInitializeBuilder_Component.builder()
      .parentComponent(dependency)
      .interactor(interactor)
      .view(view)
      .build()
      .initializeRouter()
  }

  override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): InitializeView {
    // attachToRoot is false, so the view comes back unattached. The cast requires the layout's
    // root element to be an InitializeView, or a ClassCastException is thrown.
    return inflater.inflate(R.layout.rib_initialize, parentViewGroup, false) as InitializeView
  }

  /** Dependencies required. */
  interface ParentComponent {
    fun initializeListener(): InitializeInteractor.Listener
    fun components(): Components
    fun context(): Context
  }

  @dagger.Module
  abstract class Module {
    /** Presenter */
    @Binds
    internal abstract fun presenter(view: InitializeView): InitializeInteractor.InitializePresenter

    @dagger.Module
    companion object {
      /** Router */
      @Provides
      @JvmStatic
      internal fun router(
        component: Component,
        view: InitializeView,
        interactor: InitializeInteractor
      ): InitializeRouter {
        // The router receives the component itself, giving it access to everything exposed through
        // InteractorBaseComponent and BuilderComponent.
        return InitializeRouter(view, interactor, component)
      }
    }
  }

  @dagger.Component(dependencies = [ParentComponent::class], modules = [Module::class])
  interface Component : InteractorBaseComponent<InitializeInteractor>, BuilderComponent {
    @dagger.Component.Builder
    interface Builder {
      @BindsInstance fun interactor(interactor: InitializeInteractor): Builder

      @BindsInstance fun view(view: InitializeView): Builder

      /**
       * Unlike the two BindsInstance methods, this supplies a component dependency whose exposed
       * methods become bindings. build fails if any of the three setters was not called.
       */
      fun parentComponent(component: ParentComponent): Builder

      fun build(): Component
    }
  }

  /**
   * Provide is like kind of binding a component, the variable that can be used to be injected from
   * dependent component, that deliver the value from top component.
   */
  interface BuilderComponent {
    /**
     * build reads the finished router from the component through this method.
     */
    fun initializeRouter(): InitializeRouter
  }

  /** Qualifier for bindings internal to the Initialize RIB. */
  @Qualifier
  @Retention(AnnotationRetention.BINARY)
  annotation class InitializeInternal

  /** The InitializeScope is a Scope. */
  @Scope @Retention(AnnotationRetention.BINARY) annotation class InitializeScope
}
