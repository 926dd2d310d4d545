/*
 * Contract with change-request and reload operations, plus a string key naming the service.
 */
package com.fenletor.gopick_2023.service

interface PreferencesService {
    fun requestChange()
    fun reload()
}

val PREFERENCES_SERVICE = "com.fenletor.ribs.preferences_service"
