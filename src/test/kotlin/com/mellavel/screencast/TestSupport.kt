package com.mellavel.screencast

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper, its clock following real time, until the condition holds. */
fun waitFor(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    }
}

/** The next screen that the app started, launched the way Android would. */
fun <T : Activity> follow(cls: Class<T>): T {
    val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?: throw AssertionError("no screen was started")
    if (intent.component?.className != cls.name) fail("started ${intent.component} instead of ${cls.name}")
    return Robolectric.buildActivity(cls, intent).setup().get()
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

/** Every shown text under the view, in order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun View.findText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findText(text) }.firstOrNull()
    else -> null
}

val mediaPermissions = arrayOf(
    android.Manifest.permission.READ_EXTERNAL_STORAGE,
    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
    android.Manifest.permission.RECORD_AUDIO
)

/** Robolectric's package manager knows no platform permissions: tell it these are dangerous. */
fun declareDangerousPermissions() {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    for (name in mediaPermissions) pm.addPermissionInfo(android.content.pm.PermissionInfo().apply {
        this.name = name
        protectionLevel = android.content.pm.PermissionInfo.PROTECTION_DANGEROUS
    })
}

fun grantMediaPermissions() {
    declareDangerousPermissions()
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*mediaPermissions)
}

/** The home tab of a freshly started main screen, its notice already confirmed once. */
fun openHome(): org.robolectric.android.controller.ActivityController<com.mellavel.screencast.activity.MainActivity> {
    com.ahzy.common.util.SPUtils.put(RuntimeEnvironment.getApplication(), "jurisdiction", true)
    val controller = Robolectric.buildActivity(com.mellavel.screencast.activity.MainActivity::class.java).setup()
    waitFor("the home tab") { home(controller.get()) != null }
    return controller
}

fun home(main: com.mellavel.screencast.activity.MainActivity) =
    main.supportFragmentManager.fragments.filterIsInstance<com.mellavel.screencast.fragment.HomepageFragment>()
        .firstOrNull { it.isVisible }

/** Finds renderers from the home tab and picks the one with that name, as a user would. */
fun pickRenderer(controller: org.robolectric.android.controller.ActivityController<com.mellavel.screencast.activity.MainActivity>, name: String) {
    grantMediaPermissions()
    home(controller.get())!!.viewBinding.button2.performClick()
    val search = follow(com.mellavel.screencast.activity.SearchActivity::class.java)
    val list = search.viewBinding.rvSearch
    waitFor("renderer $name") { list.findText(name) != null }
    val row = list.findText(name)!!.parent as View
    row.findViewById<View>(R.id.button3).performClick()
    if (!search.isFinishing) fail("picking a renderer did not close the search")
    controller.pause().resume()
}
