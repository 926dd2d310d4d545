/*
 * Runs the startup steps in a fixed order and sends a localized progress message to the channel
 * before each one. The steps are: permissions, network, preparations, optional device
 * registration, device information, update check, then component initialization and restart
 * scheduling. The first failing check or step returns its Error at once, and a null result means
 * every step passed. A thrown exception is logged and returned as an Error, not rethrown:
 * ConnectionIssues for a SocketException, Unexpected for anything else.
 */
package com.fenletor.gopick_2023.ribs.initialize

import com.orhanobut.logger.Logger
import com.fenletor.gopick_2023.R
import kotlinx.coroutines.channels.Channel
import java.net.SocketException

internal suspend fun InitializeInteractor.initialization(progresses: Channel<String>): InitializeInteractor.Error? {
    return try {
        progresses.send(context.getString(R.string.initialize_progress_checkingPermissions))
        if (!checkRequiredPermissionsIsGranted()) return InitializeInteractor.Error.PermissionsDenied
        progresses.send(context.getString(R.string.initialize_progress_checkingNetworkConnectivity))
        if (!checkNetworkConnectivity()) return InitializeInteractor.Error.Network.NoActiveNetwork
        progresses.send(context.getString(R.string.initialize_progress_preparations))
        preparations(context)
        if (isRegisterDevice) {
            progresses.send(context.getString(R.string.initialize_progress_deviceRegistration))
            registerDevice()?.let { return it }
        }
        // This line is only reached after registration succeeds or is skipped. If registration
        // fails, the flag stays set, so the next call registers again.
        isRegisterDevice = false
        progresses.send(context.getString(R.string.initialize_progress_checkingDeviceRegistration))
        fetchDeviceInformation()?.let { return it }
        progresses.send(context.getString(R.string.initialize_progress_checkingForUpdates))
        checkingForUpdates(deviceInformation, progresses)?.let { return it }
        progresses.send(context.getString(R.string.initialize_progress_initialize))
        initializeComponents()
        scheduleRestart()
        null
    } catch (e: Exception) {
        if (e is SocketException) {
            Logger.t(InitializeInteractor.tag).e(e, "ConnectionIssues")
            InitializeInteractor.Error.Network.ConnectionIssues(e)
        } else {
            Logger.t(InitializeInteractor.tag).e(e, "Unexpected")
            InitializeInteractor.Error.Unexpected(e)
        }
    }
}
