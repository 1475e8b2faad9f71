package com.app.admission.ui.auth.activity.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.app.admission.startLauncher
import com.app.admission.startOlderLauncher
import com.app.admission.waitForText
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test of its own (surefire's default run leaves it out): the README's command that starts
 * the app from each of its launchers and saves a picture of each first screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreenshot {

    @Test
    fun saveFirstScreen() {
        save(startLauncher(), "first-screen.png")
        save(startOlderLauncher(), "older-first-screen.png")
    }

    private fun save(activity: Activity, name: String) {
        // Lets the first screen lay out before it is drawn. A zero-size decor view would make
        // createBitmap throw.
        waitForText(activity, "")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, so the file lands under the module's
        // target folder. mkdirs creates that folder on a fresh build.
        val file = File("target/screenshots/$name").absoluteFile
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot of the first screen: $file")
    }
}
