/*
 * Searches the local network for DLNA devices, lists them, and hands a chosen one back through
 * DeviceTools before closing. setView shows a loading animation and requests permissions. When a
 * permission is granted, DLNAManager is initialised; on connection, initDlna registers a registry
 * listener and browsing starts. Each device-list change rebuilds the RecyclerView from
 * list_search. setData arms a one-shot 30-second timeout and a pull-to-refresh that re-registers
 * the listener, while a separate media-pick path connects the player and starts casting in
 * onConnect.
 */
package com.mellavel.screencast.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mellavel.screencast.R
import com.mellavel.screencast.databinding.ActivitySearchBinding
import com.mellavel.screencast.util.DeviceTools
import com.mellavel.screencast.util.LoadingUtil
import com.mellavel.screencast.util.Util
import com.ahzy.common.base.BaseViewbindingActivity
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
import com.ykbjson.lib.screening.listener.DLNAStateCallback
import com.ykbjson.lib.simplepermission.PermissionsManager
import com.ykbjson.lib.simplepermission.PermissionsRequestCallback
import java.util.Timer
import java.util.TimerTask
import org.fourthline.cling.model.action.ActionInvocation

/**
 * Implements DLNADeviceConnectListener so the DLNAPlayer built in initDlna reports connection
 * results to onConnect.
 */
class SearchActivity : BaseViewbindingActivity<ActivitySearchBinding>(), DLNADeviceConnectListener {
    /**
     * Log tag used only by the DLNAManager state callbacks; other log calls pass their own literal
     * tags.
     */
    val TAG: String = "www"
    /**
     * Loading view looked up in setView; the registry listener null-checks it before stopping its
     * animation.
     */
    private var load: LoadingUtil? = null

    override fun setView() {
        load = findViewById(R.id.load)
        // The animation runs until a non-empty device list arrives or the 30-second timeout finds
        // none.
        load?.starAnima()
        DLNAManager.setIsDebugMode(false)
        // DLNA initialisation is reached only from onGranted; onSuccess, onFailure and both denial
        // callbacks do nothing, so no search starts unless a grant is reported.
        PermissionsManager.getInstance()
            .requestAllManifestPermissionsIfNecessary(
                CODE_REQUEST_PERMISSION,
                this,
                object : PermissionsRequestCallback {
                    override fun onSuccess(requestCode: Int) {}
                    override fun onFailure(requestCode: Int, deniedPermissions: Array<String>) {}
                    override fun onDenied(requestCode: Int, permission: String) {}
                    override fun onDeniedForever(requestCode: Int, permission: String) {}
                    override fun onGranted(requestCode: Int, permission: String) {
                        val permissionval = checkCallingOrSelfPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) and checkCallingOrSelfPermission(
                            Manifest.permission.RECORD_AUDIO
                        )
                        if (permissionval == PackageManager.PERMISSION_GRANTED) {
                            DLNAManager.getInstance().init(
                                this@SearchActivity,
                                object : DLNAStateCallback {
                                    override fun onConnected() {
                                        Log.d(TAG, "DLNAManager ,onConnected")
                                        // initDlna runs before startBrowser, so a fresh registry
                                        // listener is registered before browsing begins.
                                        initDlna()
                                        DLNAManager.getInstance()!!.startBrowser(30)
                                    }

                                    override fun onDisconnected() {
                                        Log.d(TAG, "DLNAManager ,onDisconnected")
                                    }
                                })
                        } else {
                            DLNAManager.getInstance().init(
                                this@SearchActivity,
                                object : DLNAStateCallback {
                                    override fun onConnected() {
                                        Log.d(TAG, "DLNAManager ,onConnected")
                                        initDlna()
                                        DLNAManager.getInstance()!!.startBrowser(30)
                                    }

                                    override fun onDisconnected() {
                                        Log.d(TAG, "DLNAManager ,onDisconnected")
                                    }
                                })
                        }
                    }
                })
        viewBinding.rvSearch.addItemDecoration(object : RecyclerView.ItemDecoration() {})
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds a player and listener right after super.onCreate; a later onConnected calls
        // initDlna again, which unregisters this first listener and replaces it.
        initDlna()
    }

    protected override fun onDestroy() {
        // Cancelling stops the pending 30-second task from touching views of a destroyed activity,
        // and unregistering stops device changes from rebuilding the list.
        timer.cancel()
        DLNAManager.getInstance().unregisterListener(mDLNARegistryListener)
        list_search.clear()
        super.onDestroy()
    }

    override fun setData() {
        title = "搜索附近设备"
        setBack(R.mipmap.back)
        // The task runs once, on the Timer's own thread after 30000 ms, so its view changes are
        // posted to the UI thread. If list_search is empty at that moment, the load view shows the
        // failure icon and text and the listener is unregistered until a refresh.
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (list_search.size == 0) {
                    viewBinding.load.post(Runnable {
                        viewBinding.load.setsrc(R.mipmap.search_fail_icon)
                        viewBinding.load.setText("没有可连接的设备，下拉重新搜索")
                        viewBinding.load.stopAnima()
                        viewBinding.load.setVisibility(View.VISIBLE)
                        DLNAManager.getInstance().unregisterListener(mDLNARegistryListener)
                    })
                }
            }
        }, 30000)
        // A pull waits 1000 ms, then ends the spinner, restores the searching icon, text and
        // animation, and re-registers the current listener. The timeout is not re-armed.
        viewBinding.refresh.setOnRefreshListener {
            Log.d("sx", "sx")
            viewBinding.load.postDelayed(
                {
                    viewBinding.refresh.setRefreshing(false)
                    viewBinding.load.setsrc(R.mipmap.finding)
                    viewBinding.load.setText("正在搜索设备...")
                    viewBinding.load.starAnima()
                    viewBinding.load.setVisibility(View.VISIBLE)
                    DLNAManager.getInstance()!!.registerListener(mDLNARegistryListener)
                }, 1000
            )
        }
    }

    override fun setClick() {
        viewBinding.tv.setOnClickListener {
        }
    }

    // 初始化dlna模块
    fun initDlna() {
        Log.d("listener", "查询到了")
        // Each call replaces the player and the registry listener with new instances, and
        // unregisters the listener it replaces. This method runs from both onCreate and onConnected.
        mDLNAPlayer = DLNAPlayer(this)
        // Connection results from this player reach this activity's onConnect.
        mDLNAPlayer!!.setConnectListener(this)
        DLNAManager.getInstance().unregisterListener(mDLNARegistryListener)
        mDLNARegistryListener = object : DLNARegistryListener {
            // Each change carries the full device list, so list_search is cleared and refilled,
            // not appended. An empty list still rebuilds the RecyclerView but leaves the load view
            // visible.
            override fun onDeviceChanged(deviceInfoList: List<DeviceInfo>) {
                list_search.clear()
                list_search.addAll(deviceInfoList)
                if (deviceInfoList.isNotEmpty()) {
                    viewBinding.load.visibility = View.GONE
                    if (load != null) {
                        load!!.stopAnima()
                    }
                }
                // setup runs again on every change and rebinds the adapter with list_search as its
                // source. Each row shows the device name.
                viewBinding.rvSearch.setup<DeviceInfo> {
                    dataSource(list_search)
                    withLayoutManager { LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) }
                    adapter {
                        addItem<DeviceInfo>(R.layout.itemlist_search) {
                            isForViewType { item, position -> item != null }
                            bindViewHolder { item, position, holder ->
                                setText(R.id.textView19, item?.name)
                                val button: Button = holder.findViewById(R.id.button3)
                                // The button stores the device, this activity's player and a true
                                // flag in DeviceTools, then closes the activity. item!! relies on
                                // the non-null filter above.
                                button.setOnClickListener {
                                    DeviceTools.device = item!!
                                    DeviceTools.play = mDLNAPlayer
                                    DeviceTools.flag = true
                                    finish()
                                }
                            }
                        }
                    }
                }
                Log.d("Tag", deviceInfoList.size.toString())
            }
        }
        // Exceptions from registration are caught, so initDlna returns without a registered
        // listener instead of crashing.
        try {
            DLNAManager.getInstance()!!.registerListener(mDLNARegistryListener)
        } catch (e: java.lang.Exception) {
            e.stackTrace
        }
    }

    @Deprecated("Deprecated in Java")
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CODE_REQUEST_MEDIA) {
            // Continues only with RESULT_OK and data.
            if (resultCode != RESULT_OK || data == null) {
                return
            }
            val uri = data.data
            // From API 19 (KITKAT) up, Util resolves the Uri to a file path; below that the Uri's
            // own path is used. The log's mMediaPath!! throws if that path is null.
            mMediaPath =
                if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) Util.getRealPathFromUriAboveApi19(
                    this,
                    uri
                ) else uri!!.path
            Log.d("tag", mMediaPath!!)
            // Connects only when a player exists and an earlier successful onConnect recorded
            // mDeviceInfo. The device passed is DeviceTools.device.
            if (mDLNAPlayer != null && mDeviceInfo != null) {
                val device: DeviceInfo = DeviceTools.device!!
                mDLNAPlayer!!.connect(device)
            }
        }
    }

    private fun startPlay() {
        // Needs mMediaPath from onActivityResult; a null path throws here.
        val uri = mMediaPath!!
        val media = MediaInfo()
        if (!TextUtils.isEmpty(uri)) {
            // The mediaId is the path's UTF-8 bytes in Base64 without line breaks; for example
            // "/a" (bytes 0x2F 0x61) becomes "L2E=". With an empty path neither id nor uri is set,
            // and the MediaInfo is still sent.
            val mediaId =
                Base64.encodeToString(
                    uri.toByteArray(Charsets.UTF_8),
                    Base64.NO_WRAP
                )
            media.mediaId = mediaId
            media.setUri(uri)
        }
        media.mediaType = curItemType
        // The data source is set before start is called; both calls need a non-null mDLNAPlayer.
        mDLNAPlayer!!.setDataSource(media)
        // 开始播放
        mDLNAPlayer!!.start(object : DLNAControlCallback {
            // Success and failure only raise a short toast; onReceived ignores its data.
            override fun onSuccess(invocation: ActionInvocation<*>?) {
                Toast.makeText(this@SearchActivity, "投屏成功", Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(
                invocation: ActionInvocation<*>?,
                errorCode: Int,
                errorMsg: String?
            ) {
                Toast.makeText(this@SearchActivity, "投屏失败", Toast.LENGTH_SHORT).show()
            }

            override fun onReceived(invocation: ActionInvocation<*>?, vararg objects: Any?) {
            }
        })
    }

    /**
     * Media type written into each MediaInfo built by startPlay.
     */
    private var curItemType: Int = 0
    /**
     * Set from DeviceTools.device on a successful connect; onActivityResult connects only once it
     * is non-null.
     */
    private var mDeviceInfo: DeviceInfo? = null
    /**
     * Public so the row button can hand it to DeviceTools; replaced on each initDlna call.
     */
    var mDLNAPlayer: DLNAPlayer? = null
    private var mMediaPath: String? = null
    /**
     * onDestroy, the timeout and refresh all act on whichever instance initDlna assigned last.
     */
    private var mDLNARegistryListener: DLNARegistryListener? = null
    /**
     * Request codes: the first tags the permission request, the second is matched in
     * onActivityResult.
     */
    private val CODE_REQUEST_PERMISSION = 1010
    private val CODE_REQUEST_MEDIA = 1011

    override fun onConnect(deviceInfo: DeviceInfo?, errorCode: Int) {
        // Playback starts only when the connection succeeded. Any other code is only logged.
        if (errorCode == DLNAPlayer.CONNECT_SUCCESS) {
            // Records DeviceTools.device rather than the deviceInfo argument.
            mDeviceInfo = DeviceTools.device
            Toast.makeText(this, "连接设备成功", Toast.LENGTH_SHORT).show()
            startPlay()
        }
        // Runs for every result code; a null device logs the text "null".
        Log.d("Tag", deviceInfo?.device?.displayString.toString())
    }

    /**
     * Disconnections are ignored.
     */
    override fun onDisconnect(deviceInfo: DeviceInfo?, type: Int, errorCode: Int) {}
    /**
     * One Timer per activity, cancelled in onDestroy; a cancelled Timer cannot schedule new tasks.
     */
    val timer = Timer()
    /**
     * Current device list, written by the registry listener and read by the timeout task on the
     * Timer thread.
     */
    val list_search: MutableList<DeviceInfo> = ArrayList()
}
