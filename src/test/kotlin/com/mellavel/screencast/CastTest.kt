/*
 * Robolectric tests that cast media to MediaRendererStandIn and check both what the renderer
 * receives and what LitePal stores. Each test resets DeviceTools and MediaStoreStandIn and writes
 * files into a temporary folder. It then drives the home tab's views and waits until the renderer
 * plays with the whole file fetched. Video, music, a picked photo, disconnecting and the history
 * screen each get a test.
 */
package com.mellavel.screencast

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.mellavel.screencast.activity.HistoryActivity
import com.mellavel.screencast.activity.ResourcesActivity
import com.mellavel.screencast.activity.ResourcesPhotoActivity
import com.mellavel.screencast.activity.SearchActivity
import com.mellavel.screencast.model.VideoBean
import com.mellavel.screencast.util.DeviceTools
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.MediaRendererStandIn
import standin.MediaStoreStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CastTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var tv: MediaRendererStandIn

    @Before
    fun setUp() {
        // DeviceTools state outlives a single test, so it is reset here; otherwise a renderer
        // picked in one test would still count as chosen in the next.
        DeviceTools.device = null
        DeviceTools.flag = false
        // Emptying the store first means each test lists only the media it adds itself.
        MediaStoreStandIn.clear()
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        // A new renderer per test, closed again in tearDown, so counts such as fetchedBytes refer
        // to this test only.
        tv = MediaRendererStandIn("客厅电视")
    }

    @After
    fun tearDown() = tv.close()

    /**
     * Byte i holds i truncated to a byte, so the file has exactly the given length, which
     * awaitPlaying compares with fetchedBytes.
     */
    private fun media(name: String, bytes: Int): File = folder.newFile(name).apply { writeBytes(ByteArray(bytes) { it.toByte() }) }

    private fun awaitPlaying(file: File) {
        // Matching fetchedBytes to the file length shows the renderer read the whole file rather
        // than just receiving its address; for holiday.mp4 that is 3000 bytes.
        waitFor("the renderer to play ${file.name}") { tv.state == "PLAYING" && tv.fetchedBytes == file.length() }
        // Only the last two actions are checked, in order: set the URI, then play.
        assertEquals(listOf("SetAVTransportURI", "Play"), tv.actions.takeLast(2))
    }

    /**
     * Kept as a field so a test can reach the home screen again after castFromList returns.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<com.mellavel.screencast.activity.MainActivity>

    /** Opens a media list from the home tab and taps that file's row, or the view of the row that tap picks. */
    private fun castFromList(
        button: (com.mellavel.screencast.databinding.FragmentHomepageBinding) -> View, file: File,
        tap: (View) -> View = { it }
    ): ResourcesActivity {
        controller = openHome()
        pickRenderer(controller, "客厅电视")
        button(home(controller.get())!!.viewBinding).performClick()
        val list = follow(ResourcesActivity::class.java)
        waitFor("the list") { list.viewBinding.rv.findText(file.name) != null }
        // The parent of the view found by the file name is taken as the row; tap picks which view
        // to click, the row itself by default.
        tap(list.viewBinding.rv.findText(file.name)!!.parent as View).performClick()
        awaitPlaying(file)
        waitFor("the cast toast") { lastToast() == "投屏成功" }
        return list
    }

    @Test
    fun castsAVideoFromThePhoneAndRecordsIt() {
        val video = media("holiday.mp4", 3000)
        MediaStoreStandIn.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video, "video/mp4", 60_000)
        val list = castFromList({ it.btVideo }, video)
        // 3000 bytes divided by 1024 gives 2.9297, shown with two decimals as 2.93KB.
        assertTrue(texts(list.viewBinding.rv).contains("2.93KB"))
        assertEquals("object.item.videoItem", tv.currentClass)
        assertEquals("holiday", tv.currentTitle)
        val saved = LitePal.findAll(VideoBean::class.java).single()
        assertEquals("Video", saved.type)
        assertEquals(video.path, saved.path)
    }

    @Test
    fun castsMusicWithTheMusicIconAndRecordsIt() {
        val song = media("song.mp3", 500)
        MediaStoreStandIn.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song, "audio/mpeg", 180_000)
        val list = castFromList({ it.btMusic }, song)
        val icon = list.viewBinding.rv.getChildAt(0).findViewById<ImageView>(R.id.imageView8)
        // createdFromResId tells which resource built the first row's icon.
        assertEquals(R.mipmap.music_icon_bg, shadowOf(icon.drawable).createdFromResId)
        assertEquals("Audio", LitePal.findAll(VideoBean::class.java).single().type)
    }

    @Test
    fun castsAPickedPhotoAsAnImage() {
        val photo = media("beach.jpg", 800)
        val uri = MediaStoreStandIn.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo, "image/jpeg", 0)
        val controller = openHome()
        pickRenderer(controller, "客厅电视")
        home(controller.get())!!.viewBinding.btPhoto.performClick()
        val screen = follow(ResourcesPhotoActivity::class.java)
        screen.viewBinding.button6.performClick()
        // The picker request is captured, not launched, and answered below with the store's uri as
        // the picked item.
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        awaitPlaying(photo)
        assertEquals("照片", tv.currentTitle)
        assertEquals("object.item.imageItem", tv.currentClass)
        val saved = LitePal.findAll(VideoBean::class.java).single()
        assertEquals("Photo", saved.type)
        // For a photo, the file path is recorded in url.
        assertEquals(photo.path, saved.url)
    }

    @Test
    fun disconnectStopsTheRendererAndTheButtonSearchesAgain() {
        val video = media("clip.mp4", 100)
        MediaStoreStandIn.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video, "video/mp4", 1000)
        // Here the cast starts from the row's button instead of the row.
        castFromList({ it.btVideo }, video) { row -> row.findViewById(R.id.button) }
        val home = home(controller.get())!!.viewBinding
        // The first click disconnects; once no device remains, the next click opens
        // SearchActivity.
        home.button2.performClick()
        waitFor("the renderer to stop") { tv.state == "STOPPED" }
        assertEquals("Stop", tv.actions.last())
        assertEquals("请连接到设备", home.tvDeviceName.text.toString())
        home.button2.performClick()
        follow(SearchActivity::class.java)
    }

    @Test
    fun historyListsEachKindNewestFirstAndCastsAgain() {
        val older = media("old.mp4", 10)
        val newer = media("new.mp4", 20)
        // Records go straight into LitePal; the third is an Audio record that shares the older
        // file.
        VideoBean(1, "old", "未知", "old.mp4", older.path, "未知", "2024-01-01", "Video", 10, 1000, null).save()
        VideoBean(2, "new", "未知", "new.mp4", newer.path, "未知", "2024-02-01", "Video", 20, 1000, null).save()
        VideoBean(3, "tune", "未知", "tune.mp3", older.path, "未知", "2024-03-01", "Audio", 10, 1000, null).save()
        val controller = openHome()
        home(controller.get())!!.viewBinding.llHistory.performClick()
        // Opened before any renderer is picked, so casting from it must only show a toast.
        val noDevice = follow(HistoryActivity::class.java)
        waitFor("the video page") { noDevice.findViewById<View>(R.id.rv_history)?.findText("new") != null }
        assertEquals(listOf("视频", "图片", "音频"), (0 until 3).map { noDevice.viewBinding.tabLayout.getTabAt(it)!!.text.toString() })
        val rows = noDevice.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_history)
        // The later-dated new row leads; sizes print with one decimal and a B, so 20 bytes read
        // 20.0B.
        assertEquals(listOf("new", "2024-02-01", "20.0B", "投屏", "old", "2024-01-01", "10.0B", "投屏"), texts(rows))
        rows.getChildAt(0).findViewById<View>(R.id.button).performClick()
        assertEquals("请选择投屏设备！", lastToast())

        pickRenderer(controller, "客厅电视")
        home(controller.get())!!.viewBinding.llHistory.performClick()
        val history = follow(HistoryActivity::class.java)
        waitFor("the video page") { history.findViewById<View>(R.id.rv_history)?.findText("new") != null }
        history.findViewById<View>(R.id.rv_history).findText("new")!!.let { (it.parent as View).findViewById<View>(R.id.button) }.performClick()
        awaitPlaying(newer)
        // Item 2 is the third tab, the audio page, where the Audio record must appear.
        history.viewBinding.viewpage.currentItem = 2
        waitFor("the audio page") { history.findViewById<View>(R.id.viewpage).findText("tune") != null }
    }
}
