/*
 * Creates the interactor's WebService proxy from its retrofit instance.
 */
package com.fenletor.gopick_2023.ribs.initialize

internal suspend fun InitializeInteractor.createWebService(): InitializeInteractor.WebService = retrofit.create(InitializeInteractor.WebService::class.java)
