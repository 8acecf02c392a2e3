/*
 * Collects a feedback message and a phone field and posts them as JSON to the feedback URL.
 * Tapping submit checks that the message is not empty, then uploadMessage builds a FeedbackRo from
 * the form, adding the package name, channel, version code and Android ID. It serializes the
 * object with Gson and sends it through HttpBuiler. The callback clears the fields and closes the
 * screen only when the parsed response carries code 200. Any other response, or a network error,
 * leaves the form filled in and shows a toast.
 */
package com.mellavel.screencast.activity

import android.util.Log
import android.widget.Toast
import com.mellavel.screencast.databinding.ActivityFeedbackBinding
import com.mellavel.screencast.model.FeedbackRo
import com.mellavel.screencast.model.PublicData
import com.ahzy.common.base.BaseViewbindingActivity
import com.ahzy.common.net.GenericsCallback
import com.ahzy.common.net.HttpBuiler
import com.ahzy.common.net.JsonGenericsSerializator
import com.ahzy.common.net.Url
import com.ahzy.common.util.ChannelUtil
import com.ahzy.common.util.PackInfoUtil
import com.ahzy.common.util.TelephonyManagerUtil
import com.ahzy.common.util.ToastUtil
import com.google.gson.Gson
import okhttp3.Call

class FeedbackActivity : BaseViewbindingActivity<ActivityFeedbackBinding>() {
    override fun setView() {

    }

    override fun setClick() {
        viewBinding.imgBack.setOnClickListener {
            finish()
        }
        viewBinding.btnSubmit.setOnClickListener {
            // An empty message stops here with a long toast, and no request is built.
            if (viewBinding.edtMessage.text.isEmpty()) {
                ToastUtil.showLongToast(this, "请输入正确的反馈意见！")
            } else {
                uploadMessage()
            }
        }
    }

    override fun setData() {

    }

    private fun uploadMessage() {
        val feedbackRo = FeedbackRo()
        feedbackRo.appId = application.packageName
        feedbackRo.channel = ChannelUtil.getApplicationPlaceholders(this)
        // The phone text is sent even when it is empty, because only the message field is checked
        // before upload.
        feedbackRo.content = viewBinding.edtMessage.text.toString()
        feedbackRo.mjVersion = PackInfoUtil.getVersionCode(this)
        feedbackRo.phone = viewBinding.edtPhone.text.toString()
        feedbackRo.deviceNumber = TelephonyManagerUtil.getAndroidId(application)

        val json = Gson().toJson(feedbackRo)
        // The Gson JSON string is the raw request body, set through content() on the string POST
        // builder.
        val request =
            HttpBuiler.postStringBuilder(Url.feedbackUrl, "").content(json)
                .build()
        request.execute(object : GenericsCallback<PublicData?>(JsonGenericsSerializator()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtil.showShortToast(this@FeedbackActivity, "反馈失败")
            }

            override fun onResponse(response: PublicData?, id: Int) {
                // A null body or any code other than 200 goes to the else branch. It logs the
                // code, which is the text "null" when response is null, and keeps the typed text
                // so the user can submit again.
                if (response != null && response.code == 200) {
                    viewBinding.edtMessage.setText("")
                    viewBinding.edtPhone.setText("")
                    Toast.makeText(this@FeedbackActivity,"提交成功",Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Log.d("cuow",response?.code.toString())
                    Toast.makeText(this@FeedbackActivity,"未知错误，请稍后提交",Toast.LENGTH_SHORT).show()

                }
            }

        })
    }
}
