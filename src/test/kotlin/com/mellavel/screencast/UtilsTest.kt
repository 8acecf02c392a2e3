/*
 * Checks helpers in Utils and Util: byte counts formatted with a unit, times converted between
 * milliseconds and hh:mm:ss text, and Uris turned into file paths through the media store and
 * document providers. MediaStoreStandIn is emptied and registered under the media authority, so
 * path lookups run against files the test itself created.
 */
package com.mellavel.screencast

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import com.mellavel.screencast.util.Util
import com.mellavel.screencast.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.MediaStoreStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun fileSizesPickTheirUnit() {
        // Each size lands in a different unit: 1536 bytes is 1536/1024 = 1.5KB, and 2684354560 is
        // 2.5 × 1024³, so 2.5GB.
        assertEquals(listOf("512.0B", "1.5KB", "1.0MB", "2.5GB"),
            listOf("512", "1536", "1048576", "2684354560").map { Utils.getFileSize(it) })
    }

    @Test
    fun timesConvertBothWaysAndBadTextGivesZero() {
        // 3 723 000 ms is 3723 s, which is 1 h 2 min 3 s.
        assertEquals("01:02:03", Utils.getStringTime(3_723_000))
        assertEquals(3_723_000, Utils.getIntTime("01:02:03"))
        // Text without all three fields, and null, both give 0 instead of an error.
        assertEquals(0, Utils.getIntTime("02:03"))
        assertEquals(0, Utils.getIntTime(null))
    }

    @Test
    fun pathsComeFromFileUrisAndTheMediaStore() {
        val context = RuntimeEnvironment.getApplication()
        // Empties earlier entries before the provider is registered for this test.
        MediaStoreStandIn.clear()
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        val photo = File.createTempFile("pic", ".jpg")
        val uri = MediaStoreStandIn.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo, "image/jpeg", 0)
        // A content Uri from the media store must resolve to the file the entry was added for.
        assertEquals(photo.path, Util.getRealPathFromUriAboveApi19(context, uri))
        // A file Uri gives its path directly, while an https Uri has no local path and gives null.
        assertEquals("/sdcard/a.mp4", Util.getRealPathFromUriAboveApi19(context, Uri.parse("file:///sdcard/a.mp4")))
        assertNull(Util.getRealPathFromUriAboveApi19(context, Uri.parse("https://example.org/a.mp4")))

        // Document Uris from the system picker: the media id names its table, a download id may not be a number.
        val media = "com.android.providers.media.documents"
        val downloads = "com.android.providers.downloads.documents"
        val pm = shadowOf(context.packageManager)
        for (authority in listOf(media, downloads)) {
            // Registers both authorities with the package manager and a documents-provider intent
            // filter, so DocumentsContract treats Uris under them as document Uris.
            pm.addOrUpdateProvider(ProviderInfo().also { it.authority = authority; it.packageName = context.packageName; it.name = authority })
            pm.addIntentFilterForProvider(ComponentName(context.packageName, authority), IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        }
        val video = File.createTempFile("clip", ".mp4")
        // The video's row id is taken from the last segment of the Uri the entry returns.
        val id = MediaStoreStandIn.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video, "video/mp4", 1000).lastPathSegment
        // The document id video:<id> names the video table and the row, which must resolve back to
        // the file.
        assertEquals(video.path, Util.getRealPathFromUriAboveApi19(context, DocumentsContract.buildDocumentUri(media, "video:$id")))
        // A downloads document id whose part after the colon is not a plain number gives null
        // rather than an error.
        assertNull(Util.getRealPathFromUriAboveApi19(context, DocumentsContract.buildDocumentUri(downloads, "msf:12")))
    }
}
