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

/** Runs the main looper until the condition holds (background threads post to it). */
fun waitFor(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(20)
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
