/*
 * Home screen for casting: it shows whether a casting device is connected and lets the user find,
 * disconnect from or cast to that device. DeviceTools.device holds the selected device, which this
 * screen shares with others, and the label on button2 stands in as the connection state. When
 * DeviceTools.flag is true on resume, the screen shows a short loading dialog, a success toast and
 * the device name, then clears the flag. The video, photo and music buttons open a resource screen
 * only while a device is selected, and a notice dialog is shown until it has been confirmed once.
 */
package com.mellavel.screencast.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import com.mellavel.screencast.PSApplication
import com.mellavel.screencast.R
import com.mellavel.screencast.activity.HistoryActivity
import com.mellavel.screencast.activity.ResourcesActivity
import com.mellavel.screencast.activity.ResourcesPhotoActivity
import com.mellavel.screencast.activity.SearchActivity
import com.mellavel.screencast.databinding.FragmentHomepageBinding
import com.mellavel.screencast.util.DeviceTools
import com.ahzy.common.base.BaseViewBindingFragment
import com.ahzy.common.util.SPUtils
import com.ahzy.common.util.ToastUtil
import com.ykbjson.lib.screening.listener.DLNAControlCallback
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.meta.Service
import java.util.Timer
import java.util.TimerTask

class HomepageFragment: BaseViewBindingFragment<FragmentHomepageBinding>() {
    /**
     * Replaced on each initLoad call; the timer task in onResume dismisses whichever instance is
     * current when it fires.
     */
    var loadingDialog: Dialog? = null
/**
 * Kept as a field so the confirm button's listener can dismiss it.
 */
var noticeDialog: Dialog? = null
override fun initData() {

}

override fun initView() {
    // The permission notice dialog is shown until the user has confirmed it once
    val jurisdiction = SPUtils.get(activity, "jurisdiction", false) as Boolean
    if (!jurisdiction){
        initJurisdiction()
    }

}

override fun initClick() {
    viewBinding.button2.setOnClickListener {
        // The label "查找设备" (find device) means no device is connected, so a tap opens the search;
        // any other label, such as the one set in onResume, means the tap disconnects.
        if (viewBinding.button2.text.equals("查找设备")) {
            toClass(activity, SearchActivity::class.java)
        } else {
            // Playback is asked to stop before the device is cleared; the callbacks are empty, and
            // the reset below runs right after the call without waiting for the result.
            val dlnaPlayer = PSApplication().getInstance().getDlnaPlayer()
            if (dlnaPlayer == null) {
                PSApplication().getInstance().setDlnaPlayer(null)
            } else {
                dlnaPlayer.stop(object : DLNAControlCallback {
                    override fun onSuccess(invocation: ActionInvocation<out Service<*, *>>) {

                    }

                    override fun onFailure(
                        invocation: ActionInvocation<out Service<*, *>>,
                        errorCode: Int,
                        errorMsg: String
                    ) {

                    }

                    override fun onReceived(
                        invocation: ActionInvocation<out Service<*, *>>,
                        vararg extra: Any
                    ) {
                    }
                })

            }
            ToastUtil.showLongToast(
                activity,
                DeviceTools.device.name + "已断开!"
            )
            // With the shared device cleared, the video, photo and music buttons show the "select
            // a casting device" toast until another device is chosen.
            DeviceTools.device = null
            viewBinding.button2.text = "查找设备"
            viewBinding.tvDeviceName.text  = "请连接到设备"
        }

    }
    viewBinding.btVideo.setOnClickListener {
        // Music opens the same ResourcesActivity with the key "music", so this "key" value is all
        // that tells the two apart.
        if (DeviceTools.device != null) {
            val bundle = Bundle()
            bundle.putString("key", "video")
            toClass(activity, ResourcesActivity::class.java ,bundle)

        } else {
            ToastUtil.showLongToast(
                activity,
                "请选择投屏设备！"
            )
        }
    }
    viewBinding.btPhoto.setOnClickListener {
        if (DeviceTools.device != null) {
            val bundle = Bundle()
            bundle.putString("key", "photo")
            // Photos open a different activity but still pass the key.
            toClass(activity, ResourcesPhotoActivity::class.java,bundle)

        } else {
            ToastUtil.showLongToast(
                activity,
                "请选择投屏设备！"
            )
        }
    }
    viewBinding.btMusic.setOnClickListener {
        if (DeviceTools.device != null) {
            val bundle = Bundle()
            bundle.putString("key", "music")
            toClass(activity, ResourcesActivity::class.java ,bundle)
        } else {
            ToastUtil.showLongToast(
                activity,
                "请选择投屏设备！"
            )
        }
    }
    // History opens whether or not a device is connected.
    viewBinding. llHistory.setOnClickListener {
        toClass(activity, HistoryActivity::class.java)
    }

}

override fun onResume() {
    super.onResume()
    // The flag works as a one-shot signal: it is cleared at the end of this block, so later
    // resumes do nothing until it is set to true again.
    if (DeviceTools.flag){
        initLoad()
        // The loading dialog stays for 2000 ms. It is dismissed from the Timer's background
        // thread, which then ends.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                loadingDialog?.dismiss()
                timer.cancel()
            }
        }, 2000)
        ToastUtil.showLongToast(activity, "连接成功！")
        // If no device is set, the safe call gives null and toString() shows the text "null".
        viewBinding. tvDeviceName.text  = DeviceTools.device?.name.toString()
        viewBinding.button2.text = "断开连接"
        DeviceTools.flag = false
    }

}

/**
 * The rotation is started on the inflated icon before the dialog is shown; the transparent window
 * background leaves only the custom layout visible.
 */
private fun initLoad(){
    val builder = AlertDialog.Builder(activity, R.style.progress_dialog)
    val inflater = LayoutInflater.from(activity)
    val view: View = inflater.inflate(R.layout.dialog_loading, null)
    val imageView = view.findViewById<ImageView>(R.id.ic_loading)
    val animation = AnimationUtils.loadAnimation(activity, R.anim.rotate_loading)
    imageView.startAnimation(animation)
    loadingDialog = builder.create()
    loadingDialog?.show()
    loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    loadingDialog?.setContentView(view)
}
/**
 * The dialog can't be cancelled by back or outside taps, so only the button closes it; the button
 * also stores jurisdiction=true, and then initView no longer calls this.
 */
private fun initJurisdiction(){
    val builder = AlertDialog.Builder(activity, R.style.progress_dialog)
    val inflater = LayoutInflater.from(activity)
    val view: View = inflater.inflate(R.layout.dialog_jurisdiction, null)
    val button = view.findViewById<Button>(R.id.button4)
    noticeDialog = builder.create()
    noticeDialog?.show()
    noticeDialog?.setCancelable(false)
    noticeDialog?.setCanceledOnTouchOutside(false)
    noticeDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    noticeDialog?.setContentView(view)
    button.setOnClickListener {
        noticeDialog?.dismiss()
        SPUtils.put(
            activity,
            "jurisdiction",
            true
        )
    }
    Log.d("show",noticeDialog?.isShowing.toString())
}

}
