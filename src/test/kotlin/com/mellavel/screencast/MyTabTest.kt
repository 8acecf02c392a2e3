/*
 * Tests the my tab of the main screen and the feedback form: the contact row copying an address,
 * the agreement and policy rows opening web pages, and feedback posted to AppServerStandIn whose
 * reply decides whether the form closes. server is created only by the test that needs it and
 * closed in stop, so port 18090 is free again for the next test.
 */
package com.mellavel.screencast

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import com.ahzy.common.activity.WebActivity
import com.mellavel.screencast.activity.FeedbackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppServerStandIn

@RunWith(RobolectricTestRunner::class)
class MyTabTest {
    /**
     * Null until a test starts a server; stop closes it only if one was made.
     */
    private var server: AppServerStandIn? = null

    @After
    fun stop() {
        server?.close()
    }

    @Test
    fun contactRowCopiesTheAddressAndPolicyRowsOpenTheirPages() {
        val main = openHome().get()
        val bar = main.findViewById<View>(R.id.enb_content)
        (bar.findText("我的")!!.parent as View).performClick()
        // The tab's views are added after the click, so the test polls until the user row exists.
        waitFor("the my tab") { main.findViewById<View>(R.id.ll_user) != null }
        main.findViewById<View>(R.id.ll_my_constract_us).performClick()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's first item must hold the support address.
        assertEquals("support@mail.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("邮箱已复制", lastToast())
        // Each pair is a row id and the title its WebActivity must receive; the url must point at
        // the agreement path on port 18090, where the feedback test's server listens, and end with
        // the official channel.
        for ((row, title) in listOf(R.id.ll_user to "用户协议", R.id.ll_privacy_policy to "隐私政策")) {
            main.findViewById<View>(row).performClick()
            val page = follow(WebActivity::class.java)
            assertEquals(title, page.intent.getStringExtra("title"))
            val url = page.intent.getStringExtra("url")!!
            assertTrue(url, url.startsWith("http://127.0.0.1:18090/agreement/") && url.endsWith("channel=official"))
            // The title must also appear in the page's visible text, not only in the intent.
            assertTrue(texts(page.window.decorView).any { it.contains(title) })
        }
        main.findViewById<View>(R.id.ll_feedback).performClick()
        follow(FeedbackActivity::class.java)
    }

    /**
     * Opens a fresh feedback screen on each call, fills both fields and presses submit, returning
     * the screen so callers can check whether it finished.
     */
    private fun submit(message: String): FeedbackActivity {
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        screen.viewBinding.edtMessage.setText(message)
        screen.viewBinding.edtPhone.setText("13800000000")
        screen.viewBinding.btnSubmit.performClick()
        return screen
    }

    @Test
    fun feedbackIsPostedAndTheAnswerDecidesWhatFollows() {
        // An empty message is refused with a toast before any server exists.
        submit("")
        assertEquals("请输入正确的反馈意见！", lastToast())

        // From here on a submit has a server to reach on port 18090.
        server = AppServerStandIn(18090, false, "")
        val sent = submit("投屏很好用")
        waitFor("the answer") { lastToast() == "提交成功" }
        assertTrue(sent.isFinishing)
        assertEquals("", sent.viewBinding.edtMessage.text.toString())
        // single() also fails if more than one post arrived, so one submit must send one request.
        val posted = server!!.feedbacks.single()
        assertEquals("投屏很好用", posted.get("content").asString)
        assertEquals("13800000000", posted.get("phone").asString)
        // appId is the package name and channel the same official value the policy urls end with.
        assertEquals("com.mellavel.screencast", posted.get("appId").asString)
        assertEquals("official", posted.get("channel").asString)

        // A blank message gets a different toast from the empty case and the screen stays open.
        val blank = submit("   ")
        waitFor("the refusal") { lastToast() == "未知错误，请稍后提交" }
        assertFalse(blank.isFinishing)

        // With the server gone the request gets no answer, which must give the failure toast and
        // keep the screen open.
        server!!.close()
        val offline = submit("再试一次")
        waitFor("the failure") { lastToast() == "反馈失败" }
        assertFalse(offline.isFinishing)
    }
}
