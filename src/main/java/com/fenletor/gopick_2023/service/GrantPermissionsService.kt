/*
 * Contract for requesting permissions, with results reaching registered listeners as a
 * String-to-Boolean map, plus a string key naming the service.
 */
package com.fenletor.gopick_2023.service

interface GrantPermissionsService {
    interface Listener {
        fun onRequestPermissionsResult(result: Map<String, Boolean>)
    }

    fun grant(permissions: Array<String>)
    fun addGrantPermissionsListener(listener: Listener)
    fun removeGrantPermissionsListener(listener: Listener)
}

val GRANT_PERMISSIONS_SERVICE = "com.fenletor.ribs.grant_permissions_service"
