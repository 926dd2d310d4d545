/*
 * Runs the startup screen's device initialization and reports the outcome to a listener. On
 * activation it wires the presenter's retry, error-icon and product-icon click streams, shows a
 * version label and starts the first attempt. Each attempt is a coroutine on the main scope that
 * runs `initialization` while progress strings flow through a channel to `collectProgress`. A
 * returned `Error` is shown, may trigger a permission request, reports false and schedules a retry
 * in 15 seconds; a null result reports true, with a three-second minimum on screen. `preparations`
 * and `fetchDeviceInformation` fill the shared lateinit fields, which `initializeComponents` then
 * copies into `Components`.
 */
package com.fenletor.gopick_2023.ribs.initialize

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ralvato.appextensions.App
import com.ralvato.deviceextensions.Device
import com.orhanobut.logger.Logger
import com.squareup.moshi.Moshi
import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.fenletor.gopick_2023.ObjectMapper
import com.fenletor.gopick_2023.R
import com.fenletor.gopick_2023.WebAPI
import com.fenletor.gopick_2023.model.Components
import com.fenletor.gopick_2023.model.DeviceInformation
import com.fenletor.gopick_2023.model.ErrorResponse
import com.fenletor.gopick_2023.model.RegisterDevice
import com.fenletor.gopick_2023.preferences.PasswordDialogFragment
import com.fenletor.gopick_2023.ribs.initialize.util.InitializeViewModel
import com.fenletor.gopick_2023.ribs.network_monitor.Network
import com.fenletor.gopick_2023.service.GRANT_PERMISSIONS_SERVICE
import com.fenletor.gopick_2023.service.GrantPermissionsService
import com.fenletor.gopick_2023.service.PREFERENCES_SERVICE
import com.fenletor.gopick_2023.service.PreferencesService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.net.SocketException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

/**
 * Also acts as a CoroutineScope, so every bare `launch` below is a child of `mainScope` and ends
 * when the interactor resigns.
 */
class InitializeInteractor :
    Interactor<InitializeInteractor.InitializePresenter, InitializeRouter>(), GrantPermissionsService.Listener,
    CoroutineScope {

    /**
     * Cancelled in willResignActive; after that, nothing launched from this scope runs.
     */
    private val mainScope: CoroutineScope = MainScope()
    /**
     * Delegating here, rather than creating a new scope, ties `initialize`, `scheduleRetry` and
     * the progress collector to one cancellable job.
     */
    override val coroutineContext: CoroutineContext get() = mainScope.coroutineContext

    interface InitializePresenter {
        fun updateView(viewModel: InitializeViewModel)

        fun retry(): Observable<Any>
        fun errorIconClicked(): Observable<Any>
        fun productIconClicked(): Observable<Any>
    }

    /**
     * Called with false after each failed attempt and with true after each successful one.
     */
    interface Listener {
        fun onInitializationResult(result: Boolean)
    }

    @Inject lateinit var context: Context
    @Inject lateinit var presenter: InitializePresenter
    @Inject lateinit var listener: Listener

    @Inject lateinit var components: Components
    /**
     * Set in didBecomeActive to the app-specific "apks" folder, or to a folder under public
     * Downloads when that is unavailable.
     */
    internal lateinit var apkDirectory: File
    /**
     * Set by preparations; reading it or the next two fields before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var moshi: Moshi
    internal lateinit var retrofit: Retrofit
    internal lateinit var webService: WebService
    /**
     * Set only when fetchDeviceInformation passes every check.
     */
    internal lateinit var deviceInformation: DeviceInformation
    /**
     * Set to false here only when registration answers 409.
     */
    internal var isRegisterDevice = false
    internal val TIMEOUT_SECONDS = 60L

    private lateinit var grantPermissionsService: GrantPermissionsService

    /**
     * The running attempt; initialize cancels it before starting a new one, so at most one attempt
     * runs at a time.
     */
    private var initialization: Job? = null
    /**
     * A pending 15-second retry. It clears itself when it fires; initialize and error-icon clicks
     * cancel it.
     */
    private var scheduledRetry: Job? = null
    /**
     * The last failure, set by initializationFailed and read by the error-icon click; null until
     * the first failure.
     */
    private var errorException: Error? = null

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        val publicExternal = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            context.getString(R.string.app_name),
        )
        // getExternalFilesDir returns null when shared storage is not available, hence the
        // fallback.
        apkDirectory = context.applicationContext.getExternalFilesDir("apks")
            ?: File(publicExternal, "apks")

        grantPermissionsService = context.getSystemService(GRANT_PERMISSIONS_SERVICE) as GrantPermissionsService
        // Lets onRequestPermissionsResult reach this interactor; undone in willResignActive.
        grantPermissionsService.addGrantPermissionsListener(this)

        // A retry click starts an attempt at once. autoDisposable ends the subscription with the
        // interactor's lifecycle.
        presenter.retry()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { initialize() }

        presenter.errorIconClicked()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                // Clicks before any failure do nothing.
                val error = errorException ?: return@subscribe
                // The pending retry is cancelled so it cannot fire while the dialog is open. The
                // first dialog callback schedules a retry only if errorException still equals the
                // error held by the weak reference.
                if (error == Error.Device.UnregisteredDevice) {
                    scheduledRetry?.cancel(); scheduledRetry = null
                    val reference = WeakReference(error)
                    PasswordDialogFragment.newInstance(
                        { if (reference.get() == errorException) scheduleRetry() },
                        PasswordDialogReactivate(reference, this),
                    ).show((context as FragmentActivity).supportFragmentManager.beginTransaction(), "PasswordDialog")
                } else {
                    // Only errors that carry an exception open a dialog; its text is the full
                    // stack trace, and dismissing it schedules a new 15-second retry.
                    val exception = error.exception ?: return@subscribe
                    scheduledRetry?.cancel(); scheduledRetry = null
                    AlertDialog.Builder(context).apply {
                        setMessage(StringWriter().also { exception.printStackTrace(PrintWriter(it)) }.toString())
                        setOnDismissListener { scheduleRetry() }
                        create().show()
                    }
                }
            }

        // Ten clicks on the product icon within ten seconds of the first one request a preferences change
        val lastProductIconClicked = BehaviorSubject.createDefault(0).toSerialized()
        // The flag is 0 while idle and 1 while a ten-click window is open. Only the first click of
        // a burst sets it, and that opens a window. skip(9).take(1) emits on the tenth click. The
        // timeout is materialized so that a slow burst ends its window as an error notification
        // instead of ending the whole subscription. Either way the flag resets to 0, and only a
        // real tenth click reaches requestChange.
        presenter.productIconClicked()
            .doOnNext { if (lastProductIconClicked.blockingFirst() == 0) lastProductIconClicked.onNext(1) }
            .window(lastProductIconClicked.filter { it == 1 })
            .concatMap { it.skip(9).take(1).timeout(10, TimeUnit.SECONDS).materialize() }
            .filter { it.isOnNext || it.isOnError }
            .doOnNext { lastProductIconClicked.onNext(0) }
            .filter { it.isOnNext }
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { (context.getSystemService(PREFERENCES_SERVICE) as PreferencesService).requestChange() }

        // The version label is shown before the first attempt starts.
        presenter.updateView(
            InitializeViewModel(
                context.getString(R.string.initialize_versionNameFormat, "1.0.0-3")
            )
        )

        // The first attempt starts as soon as the interactor becomes active.
        initialize()
    }

    override fun willResignActive() {
        super.willResignActive()

        grantPermissionsService.removeGrantPermissionsListener(this)
        // This cancels an in-flight attempt and any pending retry, so no listener callback comes
        // after resigning.
        mainScope.cancel()
    }

    internal fun initialize() {
        // Cancelling both keeps a pending retry from starting a second attempt while this one
        // runs.
        scheduledRetry?.cancel()
        initialization?.cancel()
        initialization = launch {
            // Measured from the start of this attempt, for the minimum stay in
            // initializationSucceeded.
            val startTime = SystemClock.elapsedRealtime()
            val updateProgress = Channel<String>()
            // Launched before the work starts, so the rendezvous sends in initialization always
            // have a receiver.
            launch { collectProgress(updateProgress, this@InitializeInteractor) }
            // A null result means success; a non-null Error names the failure.
            val result = async { initialization(updateProgress) }.await()
            // Channel() is a rendezvous channel, so each progress send waits for collectProgress.
            // Closing it lets that observer's loop finish.
            updateProgress.close()
            // For example, Error.Device.NoShop goes to initializationFailed, and null goes to
            // initializationSucceeded.
            result?.let { initializationFailed(it) } ?: initializationSucceeded(startTime)
        }
    }

    /**
     * The steps run in order because each builder needs the one before it: moshi, then retrofit,
     * then webService. Only clearMemoryCache runs on the main thread.
     */
    internal suspend fun preparations(context: Context) {
        moshi = withContext(Schedulers.computation().asCoroutineDispatcher()) { createMoshi(context) }
        retrofit = withContext(Schedulers.computation().asCoroutineDispatcher()) { createRetrofit() }
        webService = withContext(Schedulers.computation().asCoroutineDispatcher()) { createWebService() }
        withContext(Schedulers.computation().asCoroutineDispatcher()) { clearDiskCache(context) }
        withContext(AndroidSchedulers.mainThread().asCoroutineDispatcher()) { clearMemoryCache(context) }
        withContext(Schedulers.computation().asCoroutineDispatcher()) { connectToBroker(context) }
    }

    /**
     * Maps the device lookup to a result. 404 gives UnregisteredDevice. A 200 with a body is
     * checked for product, order types, role and shop in that order, and the first failing check
     * wins: a body with the wrong product and no shop gives ProductMismatch. A 200 with no body
     * gives NoDeviceInfo. Any other status gives FetchDeviceInfoFailed(null).
     */
    internal suspend fun fetchDeviceInformation(): Error? {
        return withContext(Schedulers.io().asCoroutineDispatcher()) {
            try {
                val response = webService.fetchDeviceInformation(Device.androidId)
                when (response.code()) {
                    404 -> Error.Device.UnregisteredDevice
                    200 -> response.body()?.let { device ->
                        val productName = context.getString(R.string.product_name)
                        when {
                            productName != device.device.product -> Error.Device.ProductMismatch
                            device.device.orderTypes.isEmpty() -> Error.Device.NoOrderTypes
                            device.device.role == null -> Error.Device.NoRole
                            device.device.shop == null -> Error.Device.NoShop
                            else -> {
                                deviceInformation = device
                                // This returns from the whole withContext block, so the
                                // NoDeviceInfo fallback after `let` is skipped.
                                return@withContext null
                            }
                        }
                    } ?: Error.Device.NoDeviceInfo
                    else -> Error.Device.FetchDeviceInfoFailed(null)
                }
            } catch (ex: Exception) {
                // A SocketException leaves this method to the caller instead of becoming
                // FetchDeviceInfoFailed; other exceptions are logged and wrapped.
                if (ex is SocketException) throw ex
                Logger.t(tag).e(ex, "Fetch Device Information")
                Error.Device.FetchDeviceInfoFailed(ex)
            }
        }
    }

    /**
     * Registers the device under the name "<app_name>-<androidId>", sending an empty IP string
     * when Network.ipAddress is null. A 200 response gives null. Any other response has its error
     * body parsed into ErrorResponse, for example "Error Code: 409, Error: …". With no error body,
     * the result is RegisterDeviceFailed(null).
     */
    internal suspend fun registerDevice(): Error? {
        return withContext(Schedulers.io().asCoroutineDispatcher()) {
            try {
                val id = Device.androidId
                val name = "${
                    context.getString(R.string.app_name)
                }-${Device.androidId}"
                val ip = Network.ipAddress ?: ""
                val product = context.getString(R.string.product_name)
                val requestBody =
                    RegisterDevice(id, name, ip, product)
                val response = webService.registerDevice(requestBody)
                if (response.code() == 200) null else {
                    response.errorBody()
                        ?.let { errorBody ->
                            val converter =
                                retrofit.responseBodyConverter<ErrorResponse>(ErrorResponse::class.java, arrayOfNulls<Annotation>(
                                    0
                                ))
                            val errorResponse = converter.convert(errorBody)
                            // A 409 still counts as a failure; it only clears the flag as well.
                            if(response.code() == 409) {
                                isRegisterDevice = false
                            }
                            Error.Device.RegisterDeviceFailed(Exception("Error Code: ${response.code()}, Error: ${errorResponse?.error}"))

                        }
                        ?: Error.Device.RegisterDeviceFailed(null)
                }
            } catch (ex: Exception) {
                if (ex is SocketException) throw ex
                Logger.t(tag).e(ex, "Register Device")
                Error.Device.RegisterDeviceFailed(ex)
            }
        }
    }

    @SuppressLint("InlinedApi")
    private fun getIsGrantedRequiredPermissions(): Boolean = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> App.requiredPermissions.map {
            when (it) {
                // Below P this permission is not checked and counts as granted.
                Manifest.permission.FOREGROUND_SERVICE -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED else true
                }
                Manifest.permission.SYSTEM_ALERT_WINDOW -> {
                    // Overlay access is checked with canDrawOverlays, not checkSelfPermission.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.canDrawOverlays(context) else true
                }
                Manifest.permission.REQUEST_INSTALL_PACKAGES -> {
                    // Install-from-app access is checked with canRequestPackageInstalls from O
                    // onward.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.packageManager.canRequestPackageInstalls() else true
                }
                Manifest.permission.SCHEDULE_EXACT_ALARM -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED else true
                }
                Manifest.permission.USE_EXACT_ALARM -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED else true
                }
                else -> ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        }.all { it }

        else -> true
    }

    /**
     * Runs on the computation scheduler; the returned value is the permission check alone.
     */
    internal suspend fun checkRequiredPermissionsIsGranted(): Boolean {
        return withContext(Schedulers.computation().asCoroutineDispatcher()) {
            Device.isRootAccessGiven()
            getIsGrantedRequiredPermissions()
        }
    }

    /**
     * True when any active network exists. Whether that network reaches the internet is not
     * checked.
     */
    internal suspend fun checkNetworkConnectivity(): Boolean {
        return withContext(Schedulers.computation().asCoroutineDispatcher()) {
            val connectivityManager =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) connectivityManager.activeNetwork != null
            else @Suppress("Deprecation") connectivityManager.activeNetworkInfo != null
        }
    }

    internal suspend fun checkingForUpdates(
        deviceInformation: DeviceInformation,
        updateProgress: Channel<String>,
    ): Error? {
        return withContext(Schedulers.io().asCoroutineDispatcher()) {
            // Delegates to the three-argument overload on the io scheduler, passing this
            // interactor.
            checkingForUpdates(deviceInformation, updateProgress, this@InitializeInteractor)
        }
    }

    /**
     * This must run after preparations and a successful fetchDeviceInformation, or the lateinit
     * reads throw. WebAPI is created from the same Retrofit instance the interactor uses.
     */
    internal fun initializeComponents() {
        components.retrofit = retrofit
        components.moshi = moshi
        components.objectMapper = ObjectMapper(moshi)
        components.webAPI = retrofit.create(WebAPI::class.java)
        components.deviceInformation = deviceInformation.device
    }

    internal suspend fun scheduleRestart() {
        withContext(Schedulers.computation().asCoroutineDispatcher()) {
            Companion.scheduleRestart()
        }
    }

    /**
     * The steps run in this order: update the view, request permissions only for
     * PermissionsDenied, report false, schedule a retry in 15 seconds, then store the error for
     * the error icon.
     */
    private fun initializationFailed(error: InitializeInteractor.Error) {
        presenter.updateView(InitializeViewModel(error = error))
        if (error == Error.PermissionsDenied) grantPermissionsService.grant(App.requiredPermissions)
        listener.onInitializationResult(false)
        scheduleRetry()
        errorException = error
    }

    /**
     * For example, an elapsed time of 1200 ms calls awaitMinimumStay(3000, 1200); an elapsed time
     * of 3500 ms skips it and reports at once.
     */
    private suspend fun initializationSucceeded(startTime: Long) {
        SystemClock.elapsedRealtime().minus(startTime).let { elapsedTime ->
            val delayMillis = 3000L
            if (elapsedTime < delayMillis) withContext(Schedulers.computation().asCoroutineDispatcher()) {
                awaitMinimumStay(delayMillis, elapsedTime)
            }
            listener.onInitializationResult(true)
        }
    }

    internal fun scheduleRetry() {
        // The field is cleared before initialize runs, so initialize's cancel call does not target
        // this finishing job.
        scheduledRetry = launch { delay(15000L); scheduledRetry = null; initialize() }
    }

    override fun onRequestPermissionsResult(result: Map<String, @JvmSuppressWildcards Boolean>) {
        // The attempt restarts only if no requested permission was refused; an empty result map
        // also restarts it.
        if (!result.containsValue(false)) initialize()
    }

    companion object {
        /**
         * The Logger tag used by fetchDeviceInformation and registerDevice.
         */
        internal const val tag = "Initialize"
    }

    internal interface WebService {
        @POST("/api/devices")
        suspend fun registerDevice(@Body requestBody: RegisterDevice): Response<DeviceInformation>

        @GET("/api/devices/{id}")
        suspend fun fetchDeviceInformation(@Path("id") id: String): Response<DeviceInformation>

        @Streaming
        @GET("{filePath}")
        suspend fun downloadFile(@Path("filePath", encoded = true) filePath: String): ResponseBody
    }

    /**
     * Each failure has a code made of a group prefix and a letter; for example, Device.NoShop has
     * code "E1002-G". Fixed failures are objects, so initializationFailed and the error-icon click
     * can compare them with `==`. Failures with a cause carry it in `exception`.
     */
    sealed class Error(val code: String, val exception: Exception? = null) {

        object PermissionsDenied : InitializeInteractor.Error("E1000", null)

        /**
         * Network failures share the "E1001-" prefix.
         */
        sealed class Network(code: String, exception: Exception? = null) : InitializeInteractor.Error("E1001-$code", exception) {
            object NoActiveNetwork : Network("A", null)

            class ConnectionIssues(exception: Exception) : Network("B", exception)
        }

        /**
         * Device failures share the "E1002-" prefix; only FetchDeviceInfoFailed and
         * RegisterDeviceFailed can carry an exception.
         */
        sealed class Device(code: String, exception: Exception? = null) : InitializeInteractor.Error("E1002-$code", exception) {
            class FetchDeviceInfoFailed(exception: Exception?) : Device("A", exception)

            object UnregisteredDevice : Device("B", null)

            object NoDeviceInfo : Device("C", null)

            object ProductMismatch : Device("D", null)

            object NoOrderTypes : Device("E", null)

            object NoRole : Device("F", null)

            object NoShop : Device("G", null)

            class RegisterDeviceFailed(exception: Exception?) : Device("H", exception)
        }

        object VersionOutOfDate : InitializeInteractor.Error("E1003", null)

        /**
         * Update failures share the "E1004-" prefix; only DownloadFailed carries an exception.
         */
        sealed class Update(code: String, exception: Exception? = null) : InitializeInteractor.Error("E1004-$code", exception) {
            class DownloadFailed(exception: Exception) : Update("A", exception)

            object FileWriteFailed : Update("B", null)

            object CorruptedFile : Update("C", null)

            object InvalidFileType : Update("D", null)
        }

        /**
         * This always carries an exception, so clicking the error icon shows its stack trace.
         */
        class Unexpected(exception: Exception) : InitializeInteractor.Error("E1999", exception)
    }
}
