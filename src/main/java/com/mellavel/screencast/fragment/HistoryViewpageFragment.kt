/*
 * Shows one tab of a casting-history list, read from the LitePal VideoBean table and filtered by
 * the tab index in param1 ("0" video, "1" photo, anything else audio). It also lets the user send
 * a row to the device in DeviceTools.device over DLNA. newInstance stores the arguments, initView
 * reads them and fills list, initData binds the RecyclerView to that same list, and onResume
 * refills it and resubmits it. A row's button saves mMediaPath and mediaName and then connects
 * mDLNAPlayer, and a successful onConnect calls startPlay, so those fields must be set before the
 * connection reports back.
 */
package com.mellavel.screencast.fragment

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.mellavel.screencast.PSApplication
import com.mellavel.screencast.R
import com.mellavel.screencast.databinding.FragmentHistoryViewpageBinding
import com.mellavel.screencast.model.VideoBean
import com.mellavel.screencast.util.DeviceTools
import com.mellavel.screencast.util.Utils
import com.ahzy.common.base.BaseViewBindingFragment
import com.ahzy.common.util.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lzx.library.RecycleSetup
import com.lzx.library.addItem
import com.lzx.library.setText
import com.lzx.library.setup
import com.lzx.library.submitList
import com.ykbjson.lib.screening.DLNAPlayer
import com.ykbjson.lib.screening.bean.DeviceInfo
import com.ykbjson.lib.screening.bean.MediaInfo
import com.ykbjson.lib.screening.listener.DLNAControlCallback
import com.ykbjson.lib.screening.listener.DLNADeviceConnectListener
import org.fourthline.cling.model.action.ActionInvocation
import org.litepal.LitePal
import java.io.IOException

/**
 * A simple [Fragment] subclass.
 * Use the [HistoryViewpageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HistoryViewpageFragment : BaseViewBindingFragment<FragmentHistoryViewpageBinding>(),
    DLNADeviceConnectListener {
    /**
     * Created by initDlna only when DeviceTools.device is non-null; while it stays null, the
     * safe-call connect in the row click does nothing.
     */
    var mDLNAPlayer: DLNAPlayer? = null

    /**
     * Read with toInt() in three places, so a non-numeric value throws NumberFormatException,
     * while a null value takes the audio (else) branch.
     */
    var param1: String? = null
    private var param2: String? = null
    /**
     * Becomes the MediaInfo mediaType in startPlay: 1 for photos, 3 for audio, and the default 2
     * for the video tab, whose branches never assign it.
     */
    private var curItemType = 2
    private var mDeviceInfo: DeviceInfo? = null
    /**
     * Set by the row click just before connecting; startPlay reads it with !!, so a connect
     * callback arriving before any click would throw.
     */
    private var mMediaPath: String? = null
    private var mediaName: String? = null
    /**
     * The same instance is handed to dataSource and submitList, so it is refilled in place rather
     * than replaced.
     */
    val list = mutableListOf<VideoBean>()
    var adapter: RecycleSetup<VideoBean>? = null
    override fun initView() {
        if (DeviceTools.device != null) initDlna()
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Each branch keeps only records whose type string matches the tab, then reverses them so
        // the last record findAll returned is shown first.
        when (param1?.toInt()) {
            0 -> {
                LitePal.findAll(VideoBean::class.java).forEach {
                    if (it.type == "Video") {
                        list.add(it)
                    }
                }
                list.reverse()
            }
            1 -> {
                curItemType = 1
                LitePal.findAll(VideoBean::class.java).forEach {
                    if (it.type == "Photo") {
                        list.add(it)
                    }
                }
                list.reverse()
            }
            else -> {
                curItemType = 3
                LitePal.findAll(VideoBean::class.java).forEach {
                    if (it.type == "Audio") {
                        list.add(it)
                    }
                }
                list.reverse()
            }
        }
        // The loading view is hidden only when at least one record matched; an empty tab leaves it
        // as the layout set it.
        if(list.isNotEmpty()){
            viewBinding.load.visibility=View.INVISIBLE
        }
    }

    /**
     * Runs after initView on first display too, so the list is cleared before each reload to avoid
     * rows appearing twice; a new DLNAPlayer is also created on every resume when a device is set.
     */
    override fun onResume() {
        super.onResume()
        if (DeviceTools.device != null) initDlna()
        Log.d("ww", LitePal.findAll(VideoBean::class.java).size.toString())

        when (param1?.toInt()) {
            0 -> {
                list.clear()
                LitePal.findAll(VideoBean::class.java).forEach {
                    if (it.type == "Video") {
                        list.add(it)
                    }
                }
                list.reverse()
                // Resubmits the refreshed list so rows added to the table while the fragment was
                // paused appear.
                viewBinding.rvHistory.submitList(list)
            }
            1 -> {
                list.clear()
                curItemType = 1
                LitePal.findAll(VideoBean::class.java).forEach {
                    if (it.type == "Photo") {
                        list.add(it)
                    }
                }
                list.reverse()
                viewBinding.rvHistory.submitList(list)
            }
            else -> {
                list.clear()
                curItemType = 3
                LitePal.findAll(VideoBean::class.java).forEach {
                    if (it.type == "Audio") {
                        list.add(it)
                    }
                }
                list.reverse()
                viewBinding.rvHistory.submitList(list)
            }
        }
        if(list.isNotEmpty()){
            viewBinding.load.visibility=View.INVISIBLE
        }
    }

    override fun initData() {
        // Builds a vertical list with a single row type over list; each row reads param1 again to
        // pick its thumbnail source.
        adapter= viewBinding.rvHistory.setup {
            dataSource(list)
            withLayoutManager { LinearLayoutManager(it.context,   LinearLayoutManager.VERTICAL, false) }
            adapter {
                addItem(R.layout.itmelist_history,//当Adapter需要添加一种布局时
                    {
                        // Every non-null item matches, so all rows use the single itmelist_history
                        // layout.
                        isForViewType { data, position ->//将什么数据绑定到什么布局上
                            (data != null)
                        }

                        // Fills title, date and formatted size, chooses a thumbnail for the tab,
                        // and wires the cast button for this row's bean.
                        bindViewHolder { bean, position, it ->//为每个ViewType的View绑定数据

                            setText(
                                R.id.textView18,
                                bean?.title
                            )
                            setText(R.id.textView16, bean?.date)
                            // A null bean or size gives a null string here, which is passed to
                            // Utils.getFileSize as is.
                            val size= Utils.getFileSize(bean?.size?.toString())
                            setText(R.id.textView17, size)
                            val view = it.findViewById<ImageView>(R.id.imageView8)
                            when (param1?.toInt()) {
                                0 -> {
                                    // Glide's frame option is in microseconds, so the thumbnail is
                                    // the frame 50000 µs (0.05 s) into the video at bean.path,
                                    // center-cropped.
                                    Glide.with(this@HistoryViewpageFragment).setDefaultRequestOptions(//Glide中设置默认选项
                                        RequestOptions().frame(50000).centerCrop()
                                    ).load(bean?.path).into(view)
                                }
                                1 -> {
                                    Log.d("url",bean?.url.toString())
                                    // Photo rows show the stored url as a URI; when url is null,
                                    // the elvis branch shows the photo placeholder instead.
                                    bean?.url?.let { it2->
                                        val uri =
                                            Uri.parse(it2)
                                        view.setImageURI(uri)
                                    }?: view.setImageResource(R.mipmap.photo_placeholder_icon)

                                }
                                else -> {
                                    // Audio rows have no artwork source, so they always show the
                                    // music placeholder.
                                    view.setImageResource(
                                        R.mipmap.music_placeholder_icon
                                    )
                                }
                            }
                            val button = it.findViewById<Button>(R.id.button)
                            // Without a device it only shows a toast; with one, it records this
                            // row's path and title, which startPlay later reads, and then
                            // connects.
                            button.setOnClickListener { view ->
                                if (DeviceTools.device != null) {
                                    mMediaPath = bean?.path
                                    mediaName = bean?.title
                                    mDLNAPlayer?.connect(DeviceTools.device)
                                    PSApplication().getInstance().setDlnaPlayer(mDLNAPlayer)
                                } else ToastUtil.showLongToast(context, "请选择投屏设备！")
                            }
                        }

                    })

            }
        }
    }



    override fun initClick() {
    }

    /**
     * Wraps IllegalArgumentException from setDataSource as IOException and releases the retriever
     * in finally on both paths; if no frame is returned, the !! throws NullPointerException.
     */
    @Throws(IOException::class)
    fun getLocalVideoBitmap(path: String): Bitmap {
        val retriever = MediaMetadataRetriever()
        var bitmap: Bitmap? = null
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
     * Registers this fragment as the connect listener, so connection results arrive in onConnect
     * and onDisconnect.
     */
    private fun initDlna() {
        mDLNAPlayer = DLNAPlayer(requireContext())
        mDLNAPlayer!!.setConnectListener(this)//设置连接监听回调;
    }

    /**
     * Playback starts only when errorCode equals CONNECT_SUCCESS; any other code just reaches the
     * log line.
     */
    override fun onConnect(deviceInfo: DeviceInfo?, errorCode: Int) {
        //设备连接回调;
        if (errorCode == DLNAPlayer.CONNECT_SUCCESS) {
            mDeviceInfo = DeviceTools.device
            Toast.makeText(activity, "连接设备成功", Toast.LENGTH_SHORT).show()
            startPlay()
        }
        Log.d("Tag", deviceInfo?.name!!)
    }

    override fun onDisconnect(deviceInfo: DeviceInfo?, type: Int, errorCode: Int) {
        //设备断开连接回调;
        Toast.makeText(activity, "投屏失败", Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds a MediaInfo from the fields stored by the last row click and asks the player to start
     * casting, reporting the result by toast.
     */
    private fun startPlay() {
        val mediaPath = mMediaPath!!
        //设置当前要播放的媒体资源
        val mediaInfo: MediaInfo = MediaInfo()
        if (!TextUtils.isEmpty(mediaPath)) {
            // The id is the path bytes in Base64 without line breaks, for example the path "a"
            // gives "YQ==". An empty path leaves both mediaId and uri unset.
            mediaInfo.mediaId = Base64.encodeToString(mediaPath.toByteArray(), Base64.NO_WRAP)
            mediaInfo.uri = mediaPath
        }
        mediaInfo.mediaType = curItemType
        mediaInfo.mediaName = mediaName
        //开始投屏;
        mDLNAPlayer!!.setDataSource(mediaInfo)
        // onSuccess and onFailure only show a toast, and onReceived ignores any extra data.
        mDLNAPlayer!!.start(object : DLNAControlCallback {
            override fun onSuccess(invocation: ActionInvocation<*>?) {
                //投屏回调;
                Toast.makeText(activity, "投屏成功", Toast.LENGTH_SHORT).show()
                Log.d("stop", "投屏成功")
            }

            override fun onFailure(
                invocation: ActionInvocation<*>?, errorCode: Int,
                errorMsg: String?
            ) {
                Toast.makeText(activity, "投屏失败", Toast.LENGTH_SHORT).show()
            }

            override fun onReceived(invocation: ActionInvocation<*>?, vararg extra: Any) {

            }
        })
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment HistoryViewpageFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HistoryViewpageFragment().apply {
                // The fragment reads these two strings back in initView through the keys defined
                // below.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}

/**
 * The bundle keys shared by newInstance and initView; both must use the same strings.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
