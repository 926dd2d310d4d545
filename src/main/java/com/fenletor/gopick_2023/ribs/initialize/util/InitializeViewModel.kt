package com.fenletor.gopick_2023.ribs.initialize.util

import com.fenletor.gopick_2023.ribs.initialize.InitializeInteractor

/**
 * Each field is optional; InitializeView leaves the part of the screen whose field is null as it
 * is.
 */
data class InitializeViewModel(
    val versionName: String? = null,
    val progressText: String? = null,
    val error: InitializeInteractor.Error? = null,
)
