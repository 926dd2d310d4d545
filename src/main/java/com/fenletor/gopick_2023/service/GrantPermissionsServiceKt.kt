package com.fenletor.gopick_2023.service

/**
 * String key that names GrantPermissionsService, distinct from PREFERENCES_SERVICE.
 */
val GRANT_PERMISSIONS_SERVICE = "com.fenletor.ribs.grant_permissions_service"
