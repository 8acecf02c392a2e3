/*
 * Lets the user pick a gallery image and casts it to a DLNA device. The button opens an
 * ACTION_PICK intent with request code 1000. onActivityResult turns the picked Uri into a file
 * path, builds a VideoBean and connects the player to DeviceTools.device. A successful onConnect
 * then calls startPlay and saves the bean. mMediaPath and bean are shared between these steps, so
 * startPlay depends on onActivityResult having set the path first.
 */
package com.mellavel.screencast.activity

import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.widget.Toast
import com.mellavel.screencast.PSApplication
import com.mellavel.screencast.R
import com.mellavel.screencast.databinding.ActivityResourcesPhotoActicitvBinding
import com.mellavel.screencast.model.VideoBean
import com.mellavel.screencast.util.DeviceTools
import com.mellavel.screencast.util.Util
import com.ahzy.common.base.BaseViewbindingActivity
import com.ahzy.common.util.ToastUtil
import com.ykbjson.lib.screening.DLNAPlayer
import com.ykbjson.lib.screening.bean.DeviceInfo
import com.ykbjson.lib.screening.bean.MediaInfo
import com.ykbjson.lib.screening.listener.DLNAControlCallback
import com.ykbjson.lib.screening.listener.DLNADeviceConnectListener
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.fourthline.cling.model.action.ActionInvocation

class ResourcesPhotoActivity : BaseViewbindingActivity<ActivityResourcesPhotoActicitvBinding>(), DLNADeviceConnectListener {

    var mMediaPath: String? = null
    private var mDeviceInfo: DeviceInfo? = null
    private var mDLNAPlayer: DLNAPlayer? = null
    var bean :VideoBean?=null
    override fun setView() {
        this.setTitle("视频资源")
        this.setBack(R.mipmap.back)
        initDlna()
    }

    override fun setClick() {
        viewBinding.button6.setOnClickListener { selectImage() }
    }

    private fun selectImage() {
        val media = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(media, 1000)
    }
    override fun setData() {


    }



    /**
     * Creates the player, registers this activity for connect events, and stores the same player
     * on a PSApplication instance.
     */
    private fun initDlna() {
        mDLNAPlayer = DLNAPlayer(this)
        mDLNAPlayer!!.setConnectListener(this)
        PSApplication().getInstance().dlnaPlayer = mDLNAPlayer
    }

    override fun onConnect(deviceInfo: DeviceInfo?, errorCode: Int) {
        // Only a successful connection starts playback and saves the history record. Other codes
        // reach only the log line below.
        if (errorCode == DLNAPlayer.CONNECT_SUCCESS) {
            mDeviceInfo = DeviceTools.device
            startPlay()
            bean?.save()
            Log.d("uri", bean?.url.toString())
            ToastUtil.showLongToast(this,"投屏成功!")
        }

        Log.d("Tag", deviceInfo?.name!!)
    }

    override fun onDisconnect(deviceInfo: DeviceInfo?, type: Int, errorCode: Int) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK || data != null) {
                // On API 19 and later the Uri goes through Util.getRealPathFromUriAboveApi19.
                // Older versions use the Uri's path directly.
                mMediaPath =
                    if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) Util.getRealPathFromUriAboveApi19(
                        this,
                        data!!.data
                    ) else data!!.data!!.path
                val file = File(mMediaPath!!)
                val videoTitle = file.name
                val videoSize = file.length()
                val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                val localTime: LocalDateTime = LocalDateTime.now()
                val format = localTime.format(formatter)
                // The record is typed "Photo" and stamped with the current local time in the
                // pattern above. It uses the file name as title, the byte length as size, and the
                // path in two fields.
                bean = VideoBean(0,videoTitle, "未知", "未知", mMediaPath, "未知", format, "Photo", videoSize,null,mMediaPath)
                // With no device in DeviceTools nothing connects, so no playback starts and the
                // bean is never saved.
                if (mDLNAPlayer != null && DeviceTools.device != null) mDLNAPlayer!!.connect(DeviceTools.device)

            }
        }
    }
    private fun startPlay() {
        val mediaPath = mMediaPath!!
        val info = MediaInfo()
        if (!TextUtils.isEmpty(mediaPath)) {
            // The media id is the path in Base64 without line breaks, so the same path always
            // gives the same id. An empty path leaves both id and uri unset.
            info.mediaId = Base64.encodeToString(mediaPath.toByteArray(), Base64.NO_WRAP)
            info.uri = mediaPath
        }

        info.mediaType = 1
        info.mediaName = "照片"
        mDLNAPlayer!!.setDataSource(info)

        mDLNAPlayer!!.start(object : DLNAControlCallback {
            override fun onSuccess(invocation: ActionInvocation<*>?) {
                Toast.makeText(this@ResourcesPhotoActivity,"投屏成功", Toast.LENGTH_SHORT).show()
                Log.d("stop","投屏成功")
            }

            override fun onFailure(invocation: ActionInvocation<*>?, errorCode: Int, errorMsg: String?) {
                Toast.makeText(this@ResourcesPhotoActivity,"投屏失败", Toast.LENGTH_SHORT).show()
            }

            override fun onReceived(invocation: ActionInvocation<*>?, vararg extra: Any) {
            }
        })
    }
}
