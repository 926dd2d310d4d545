/*
 * Assembles a message dialog RIB. build inflates the view, makes a new interactor and hands both
 * to a Dagger component, together with the dialog's texts and click listener. The component's
 * module supplies the router. The @Named strings bound in the component's builder fill the
 * interactor's @Named fields, and the view is bound as the interactor's presenter. Each call of
 * build makes a new component, so nothing is shared between dialogs.
 */
package com.fenletor.gopick_2023.ribs.message_dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.fenletor.gopick_2023.R
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import javax.inject.Named
import kotlin.jvm.JvmStatic

/**
 * Builds a message dialog whose texts and listener are bound into its component.
 */
class MessageDialogBuilder(dependency: ParentComponent) :
    ViewBuilder<MessageDialogView, MessageDialogRouter, MessageDialogBuilder.ParentComponent>(dependency) {

    /**
     * title and positiveTitle must be non-null, while message and negativeTitle may be null; the
     * interactor also treats an empty negativeTitle as absent.
     */
    fun build(
        viewGroup: ViewGroup,
        title: String,
        message: String?,
        negativeTitle: String?,
        positiveTitle: String,
        listener: MessageDialogInteractor.Listener
    ): MessageDialogRouter {
        val interactor = MessageDialogInteractor()
        // createView goes through inflateView below, so this is a freshly inflated
        // MessageDialogView, not yet added to viewGroup.
        val view = createView(viewGroup)
        return DaggerMessageDialogBuilder_Component.builder()
            .parentComponent(dependency)
            .interactor(interactor)
            .view(view)
            .title(title)
            .message(message)
            .negativeTitle(negativeTitle)
            .positiveTitle(positiveTitle)
            .messageDialogListener(listener)
            .build()
            .messagedialogRouter()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): MessageDialogView {
        // attachToRoot is false, so the parent only supplies layout params and the view is not
        // added to it here.
        return inflater.inflate(R.layout.rib_messagedialog, parentViewGroup, false) as MessageDialogView
    }

    interface ParentComponent

    @dagger.Module
    abstract class Module {

        /**
         * The view itself serves as the interactor's presenter.
         */
        @Binds
        internal abstract fun presenter(view: MessageDialogView): MessageDialogInteractor.MessageDialogPresenter

        @dagger.Module
        companion object {

            @Provides
            @JvmStatic
            internal fun router(
                component: Component,
                view: MessageDialogView,
                interactor: MessageDialogInteractor
            ): MessageDialogRouter {
                return MessageDialogRouter(view, interactor, component)
            }
        }
    }

    @dagger.Component(dependencies = [ParentComponent::class], modules = [Module::class])
    interface Component : InteractorBaseComponent<MessageDialogInteractor>, BuilderComponent {

        @dagger.Component.Builder
        interface Builder {
            @BindsInstance
            fun interactor(interactor: MessageDialogInteractor): Builder

            @BindsInstance
            fun view(view: MessageDialogView): Builder

            @BindsInstance
            fun title(@Named("title") title: String): Builder

            @BindsInstance
            fun message(@Named("message") message: String?): Builder

            @BindsInstance
            fun negativeTitle(@Named("negativeTitle") negativeTitle: String?): Builder

            @BindsInstance
            fun positiveTitle(@Named("positiveTitle") positiveTitle: String): Builder

            @BindsInstance
            fun messageDialogListener(listener: MessageDialogInteractor.Listener): Builder

            fun parentComponent(component: ParentComponent): Builder

            fun build(): Component
        }
    }

    interface BuilderComponent {
        fun messagedialogRouter(): MessageDialogRouter
    }
}
