package com.fenletor.gopick_2023.ribs.initialize;

import android.content.Context;

import com.fenletor.gopick_2023.model.Components;

/**
 * Test class for {@link InitializeInteractor}.
 *
 * <p>Contains only a factory method that builds an {@link InitializeInteractor} with the given
 * dependencies set directly.
 */
public class TestInitializeInteractor {

    private TestInitializeInteractor() {}

    /**
     * Sets the four fields directly, with no null checks. The base Interactor's presenter field is
     * not set here.
     */
    public static InitializeInteractor create(InitializeInteractor.InitializePresenter presenter, InitializeInteractor.Listener listener, Context context, Components components) {

        InitializeInteractor interactor = new InitializeInteractor();
        interactor.presenter = presenter;
        interactor.listener = listener;
        interactor.context = context;
        interactor.components = components;

        return interactor;
    }
}
