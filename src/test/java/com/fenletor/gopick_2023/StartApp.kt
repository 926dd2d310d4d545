package com.fenletor.gopick_2023

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.fenletor.gopick_2023.Kiosk.find
import com.fenletor.gopick_2023.ribs.gopick.GoPickView
import com.fenletor.gopick_2023.ribs.initialize.InitializeView
import com.fenletor.gopick_2023.stubs.server.PickupServer
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): Robolectric starts the manifest's application and launcher activity
 * against the server stand-in (port `-Dport`, default 8080) and the broker on 127.0.0.1:1883, as a
 * first start of the kiosk goes: the device registers with the settings password, then the main
 * screen shows. Each screen's texts are printed and a screenshot is saved in target/screens/.
 * Left out of `mvn test`; run with `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w600dp-h960dp-port") // a counter tablet
class StartApp {
    private val screens = File("target/screens").apply { mkdirs() }

    @After
    fun tearDown() = Kiosk.tearDown()

    private fun show(name: String, view: View) {
        println("== $name: ${Kiosk.texts(view).filter { it.isNotBlank() }}")
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(screens, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun start() {
        Kiosk.prepareDevice()
        val server = PickupServer(PickupServer.seedFromResource(), Kiosk.BROKER).start(System.getProperty("port", "8080").toInt())
        Kiosk.setting("webServerUrl", server.baseUrl)
        println("Server stand-in at ${server.baseUrl}, broker at ${Kiosk.BROKER}")
        val activity = Kiosk.launch().get()
        val root = activity.window.decorView as ViewGroup
        show("1-initialize", root)

        // A new kiosk is not registered yet: its error icon asks for the settings password.
        val initialize = root.find<InitializeView>()!!
        Kiosk.waitFor(20000, "initialization result") { initialize.errorIcon.visibility == View.VISIBLE }
        show("2-initialize-error", root)
        initialize.errorIcon.performClick()
        Kiosk.waitFor(5000, "password dialog") { activity.supportFragmentManager.findFragmentByTag("PasswordDialog") != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("PasswordDialog") as DialogFragment).requireDialog()
        dialog.findViewById<EditText>(R.id.editText_passwordDialogFragment_password).setText("5889")
        show("3-password", dialog.window!!.decorView)
        (dialog as androidx.appcompat.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()

        Kiosk.waitFor(20000, "main screen") { root.find<GoPickView>() != null }
        Kiosk.waitFor(5000, "broker connection") { root.find<GoPickView>()!!.server.isActivated }
        show("4-main", root)
        println("Screenshots in ${screens.absolutePath}")
    }
}
