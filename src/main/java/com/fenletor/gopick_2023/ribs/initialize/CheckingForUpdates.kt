/*
 * Checks the device's reported app version and, when its code is above a fixed threshold,
 * downloads the update file, checks its size and MIME type, writes it into the interactor's APK
 * directory and hands it to App.update. Progress strings are sent to the channel along the way. It
 * returns null when no update is needed and an Error otherwise, so even an install that was
 * started ends in VersionOutOfDate.
 */
package com.fenletor.gopick_2023.ribs.initialize

import android.webkit.MimeTypeMap
import com.ralvato.appextensions.App
import com.ralvato.extensions.writeToDisk
import com.fenletor.gopick_2023.R
import com.fenletor.gopick_2023.model.DeviceInformation
import java.net.SocketException
import kotlinx.coroutines.channels.Channel

internal suspend fun checkingForUpdates(
    information: DeviceInformation,
    updateProgress: Channel<String>,
    interactor: InitializeInteractor
): InitializeInteractor.Error? {
    // The labelled run lets the no-update paths leave early with return@informationFrom and reach
    // the final null, while plain returns inside leave the whole function with an error.
    run informationFrom@{
        val appVersion = information.appVersion ?: return@informationFrom null

        try {
            if (appVersion.code <= 999903) {
                // Nothing to do if no updates
                with(interactor) {
                    // Delete the apk(s) left from the last update
                    apkDirectory.deleteRecursively()
                }

                return@informationFrom null
            }

            updateProgress.send(interactor.context.getString(R.string.initialize_progress_downloadUpdates, appVersion.name))

            val apkFile = appVersion.file
            val latestVersionResponse =
                interactor.webService.downloadFile(appVersion.filePath)

            // The body is never read on a size mismatch, so the response is closed here before
            // returning.
            if (apkFile.size != latestVersionResponse.contentLength()) {
                latestVersionResponse.close()
                return InitializeInteractor.Error.Update.CorruptedFile
            }

            updateProgress.send(interactor.context.getString(R.string.initialize_progress_writingUpdateFiles))

            // writeToDisk yielding null is reported as a write failure.
            val destinationFile = latestVersionResponse.byteStream()
                .writeToDisk(interactor.apkDirectory, apkFile.name)
                ?: return InitializeInteractor.Error.Update.FileWriteFailed
            // The type is derived from the written file's name extension, not from its contents.
            val extension = MimeTypeMap.getFileExtensionFromUrl(destinationFile.absolutePath)
            val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

            if (type != apkFile.mimetype) {
                return InitializeInteractor.Error.Update.InvalidFileType
            }

            updateProgress.send(interactor.context.getString(R.string.initialize_progress_installUpdates, appVersion.name))

            App.update(destinationFile)
        } catch (e: Exception) {
            // Socket errors are rethrown, any other failure is reported as a failed download
            if (e is SocketException) {
                throw e
            }

            return InitializeInteractor.Error.Update.DownloadFailed(exception = e)
        }

        // Reached only when App.update returns without throwing.
        return InitializeInteractor.Error.VersionOutOfDate
    }

    return null
}
