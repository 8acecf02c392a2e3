/*
 * Lists the device's videos or audio files from MediaStore and casts a tapped item to a DLNA
 * renderer. setView creates the DLNAPlayer, starts browsing, picks the MediaStore collection from
 * the launching intent, and runs queryMedia once storage permission is held, either at once or
 * from onRequestPermissionsResult. A tap stores the row index, path and title, then connects to
 * DeviceTools.device. The player reports back through onConnect, which on success stamps and saves
 * that row and calls startPlay to hand a MediaInfo to the player.
 */
package com.mellavel.screencast.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mellavel.screencast.PSApplication
import com.mellavel.screencast.R
import com.mellavel.screencast.databinding.ActivityResourcesBinding
import com.mellavel.screencast.model.VideoBean
import com.mellavel.screencast.util.DeviceTools
import com.mellavel.screencast.util.Util
import com.mellavel.screencast.util.Utils
import com.ahzy.common.base.BaseViewbindingActivity
import com.ahzy.common.util.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lzx.library.addItem
import com.lzx.library.setText
import com.lzx.library.setup
import com.ykbjson.lib.screening.DLNAManager
import com.ykbjson.lib.screening.DLNAPlayer
import com.ykbjson.lib.screening.bean.DeviceInfo
import com.ykbjson.lib.screening.bean.MediaInfo
import com.ykbjson.lib.screening.listener.DLNAControlCallback
import com.ykbjson.lib.screening.listener.DLNADeviceConnectListener
import com.ykbjson.lib.screening.listener.DLNARegistryListener
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date
import org.fourthline.cling.model.action.ActionInvocation

class ResourcesActivity : BaseViewbindingActivity<ActivityResourcesBinding>() ,
    DLNADeviceConnectListener {
    /**
     * Backs the RecyclerView; queryMedia appends to it, and onConnect indexes it with current.
     */
    val resourceList: MutableList<VideoBean> = ArrayList()
    /**
     * MediaStore collection Uri chosen in setView; the row binder reads it again at bind time to
     * choose an audio icon or a video thumbnail.
     */
    var type: Uri? = null
    /**
     * Request code shared by selectVideo and onActivityResult.
     */
    private val CODE_REQUEST_MEDIA = 1011
    private var mDeviceInfo: DeviceInfo? = null
    var mDLNAPlayer :DLNAPlayer? = null
    /**
     * Path of the item to cast, set by a row tap or by the picker; startPlay dereferences it with
     * !!, so it must be set before a connection succeeds.
     */
    var mMediaPath: String? = null
    var mediaName: String? = null
    private var mDLNARegistryListener: DLNARegistryListener? = null
    /**
     * Index into resourceList of the tapped row, null until a tap; onConnect uses !! on it after a
     * successful connection.
     */
    var current :Int? = null
    /**
     * Media type passed to MediaInfo in startPlay: 2 for video (the default), 3 for audio.
     */
    private var curItemType = 2
    override fun setView() {
        initDlna()
        DLNAManager.getInstance()?.startBrowser(30)
        setTitle("视频资源")
        setBack(R.mipmap.back)
        // "key" decides whether videos or audio files are listed
        val bundle = intent.extras
        // Both !! throw when the activity is started without extras or without the "key" string.
        val stype = bundle!!.getString("key")
        Log.d("bundle",stype!!)
        // Any value other than "video" falls to the audio branch, which also switches curItemType
        // to 3.
        if (bundle.getString("key") == "video"){
            type = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }else{
            type = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            curItemType = 3
        }
        // Request code 1 matches the branch in onRequestPermissionsResult; when the permission is
        // already granted the query runs straight away.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 1)
        } else {
            type?.let { queryMedia(it) }
        }
    }
    private fun initDlna() {
        mDLNAPlayer = DLNAPlayer(this)
        // Registers this activity as the connect listener, so connect results arrive in onConnect.
        mDLNAPlayer!!.setConnectListener(this)
        PSApplication().instance.dlnaPlayer = mDLNAPlayer

    }
    /**
     * Rows are appended to resourceList without clearing it first, and the list is bound once the
     * query finishes. Any other Uri binds the list unchanged.
     */
    private fun queryMedia(type: Uri){
        // Each cursor row becomes one VideoBean; DATE_TAKEN is read as milliseconds and formatted
        // as yyyy-MM-dd. getColumnIndexOrThrow throws IllegalArgumentException if a column is
        // absent.
        if (type == MediaStore.Video.Media.EXTERNAL_CONTENT_URI){
        val cursor = contentResolver.query(type, null, null, null, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val times = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                Log.d("id",times.toString())
                val mediaId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                val title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE))
                val displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                val mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE))
                val data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                val time = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                val date= Date(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN)))
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val resource = VideoBean(mediaId,title,"未知",displayName,data,"未知",sdf.format(date),"Video",size,time,null)
                resourceList.add(resource)
                Log.d("size",size.toString())
            }
            cursor.close()
        }}else if(type == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI){
            // Same mapping as the video branch, with the item tagged "Audio".
            val cursor = contentResolver.query(type, null, null, null, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val times = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                    Log.d("id",times.toString())
                    val mediaId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                    val title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                    val displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                    val mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE))
                    val data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                    val time = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                    val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                    // Below Android Q the audio date comes from DATE_MODIFIED (in seconds) instead
                    // of DATE_TAKEN.
                    val date= if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){Date(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_TAKEN)))}else{Date(cursor.getLong(cursor.getColumnIndexOrThrow((MediaStore.Audio.Media.DATE_MODIFIED))) * 1000)}

                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    val resource = VideoBean(mediaId,title,"未知",displayName,data,"未知",sdf.format(date),"Audio",size,time,null)
                    resourceList.add(resource)
                    Log.d("size",size.toString())
                }
                cursor.close()
            }
        }
        // Runs even when the cursor is null or the Uri matched neither branch; a second call to
        // queryMedia appends duplicate rows.
        rvadapter()
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first grant is checked because a single permission is requested.
            1 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                type?.let { queryMedia(it) }
            } else {
                ToastUtil.showLongToast(this, "拒绝权限")
            }
        }
    }

/**
 * Handles the picker started by selectVideo: converts the returned Uri to a path and connects if a
 * device is known. It sets neither current nor mediaName.
 */
override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == CODE_REQUEST_MEDIA) {
        if (resultCode == RESULT_OK && data != null) {
            val uri = data.data
            // From API 19 the Util helper resolves the Uri; older versions use the Uri's own path.
            val path = if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
                Util.getRealPathFromUriAboveApi19(this, uri)
            } else {
                uri!!.path
            }
            mMediaPath = path
            if (mDLNAPlayer != null && DeviceTools.device != null) {
                mDLNAPlayer!!.connect(DeviceTools.device)
            }
        }
    }
}
/**
 * Reads one frame through MediaMetadataRetriever. An IllegalArgumentException from setDataSource
 * becomes an IOException, and the retriever is released in finally on both paths. The final !!
 * throws NullPointerException when no frame could be read.
 */
@Throws(IOException::class)
fun getLocalVideoBitmap(path: String): Bitmap {
    var bitmap: Bitmap? = null
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(path)
        bitmap = retriever.frameAtTime
    } catch (e: IllegalArgumentException) {
        throw IOException("cannot read a frame of " + path, e)
    } finally {
        retriever.release()
    }
    return bitmap!!
}
/**
 * Binds resourceList to the RecyclerView with one vertical item type; each row shows name, date,
 * formatted size and an icon or thumbnail.
 */
fun rvadapter(){
    val rv = viewBinding.rv
    rv.setup {
        dataSource(resourceList)

        withLayoutManager {
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        adapter{
            addItem<VideoBean>(R.layout.itmelist_history) {
                // Every non-null item uses this layout.
                isForViewType { item, position ->
                    item != null
                }
                bindViewHolder { data, pos, holder ->
                    setText(R.id.textView18, data?.displayName)
                    setText(R.id.textView16, data?.date)
                    // Size in bytes is passed to Utils.getFileSize as a string.
                    setText(R.id.textView17, Utils.getFileSize(data?.size?.toString()))
                    val imageView: ImageView = holder.findViewById(R.id.imageView8)
                    if (type == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI){
                        imageView.setImageResource(R.mipmap.music_icon_bg)
                    }else{
                        // Thumbnail taken from the video frame at 50 ms
                        Glide.with(this@ResourcesActivity).setDefaultRequestOptions(
                            RequestOptions()
                                .frame(5000 * 10)
                                .centerCrop()
                        )
                            .load(data?.path)
                            .into(imageView)
                    }
                    val layout: ConstraintLayout =holder.findViewById(R.id.layout)
                    // Row tap and button tap do the same thing: remember index, path and title,
                    // then connect; casting continues in onConnect.
                    layout.setOnClickListener {
                        Log.d("size",data?.size.toString())
                        this@ResourcesActivity.current = pos
                        mMediaPath = data?.path
                        mediaName = data?.title
                        mDLNAPlayer?.connect(DeviceTools.device)
                    }
                    val button: Button =holder.findViewById(R.id.button)
                    button.setOnClickListener {
                        Log.d("size",data?.size.toString())
                        this@ResourcesActivity.current = pos
                        mMediaPath = data?.path
                        mediaName = data?.title
                        mDLNAPlayer?.connect(DeviceTools.device)
                    }
                }
            }

        }
    }
}
    /**
     * Builds a MediaInfo from the stored path and title and starts playback on the connected
     * renderer. The !! throws if no path was stored.
     */
    private fun startPlay() {
        val mMediaPath = mMediaPath!!
        val mediaInfo = MediaInfo()
        if (!TextUtils.isEmpty(mMediaPath)) {
            // The media id is the Base64 of the path bytes with NO_WRAP, so no line breaks; for
            // example, a path "a" gives "YQ==". An empty path leaves both id and uri unset.
            mediaInfo.mediaId = Base64.encodeToString(mMediaPath.toByteArray(), Base64.NO_WRAP)
            mediaInfo.uri = mMediaPath
        }
        // curItemType is 2 for videos and 3 for audio; selectVideo sets it to 2 again before picking.
        mediaInfo.mediaType = curItemType
        mediaInfo.mediaName = mediaName
        mDLNAPlayer!!.setDataSource(mediaInfo)
        // Success and failure only show a toast; onReceived ignores extra data.
        mDLNAPlayer!!.start(object : DLNAControlCallback {
            override fun onSuccess(invocation: ActionInvocation<*>) {
                Toast.makeText(this@ResourcesActivity, "投屏成功", Toast.LENGTH_SHORT).show()
                Log.d("stop","投屏成功")
            }

            override fun onFailure(invocation: ActionInvocation<*>, errorCode: Int, errorMsg: String?) {
                Toast.makeText(this@ResourcesActivity, "投屏失败", Toast.LENGTH_SHORT).show()
            }

            override fun onReceived(invocation: ActionInvocation<*>, vararg extra: Any?) {

            }
        })
    }


    override fun onConnect(info: DeviceInfo?, errorCode: Int) {
        // startPlay runs only when the connection succeeded; any other code just logs the device
        // name.
        if (errorCode == DLNAPlayer.CONNECT_SUCCESS) {
            // Stores DeviceTools.device rather than the info argument.
            mDeviceInfo = DeviceTools.device
            Toast.makeText(this, "投屏成功！", Toast.LENGTH_SHORT).show()
            val now = LocalDateTime.now()
            // Requires current to hold the index of the clicked row; both click handlers set it
            // before calling connect. The stored date is LocalDateTime.toString() ISO text, and
            // the row is then saved.
            resourceList[current!!].date = now.toString()
            resourceList[current!!].save()
            startPlay()
        }
        // Runs for every error code; the !! throws when info or its name is null.
        Log.d("Tag", info?.name!!)
    }

    /**
     * Disconnects are not handled.
     */
    override fun onDisconnect(info: DeviceInfo?, mediaType: Int, errorCode: Int) {

    }


    /**
     * No click handlers are set here; rows set their own listeners in rvadapter.
     */
    override fun setClick() {

    }
    /**
     * Resets curItemType to video, then opens the system video picker, whose result returns to
     * onActivityResult with CODE_REQUEST_MEDIA.
     */
    private fun selectVideo() {
        curItemType = 2
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, CODE_REQUEST_MEDIA)
    }


    /**
     * Left empty; loading happens in setView and onRequestPermissionsResult.
     */
    override fun setData() {
    }



}
