/*
 * Profile screen with four rows: contact copies a support email address to the clipboard, feedback
 * opens FeedbackActivity, and the user agreement and privacy policy rows open WebActivity with a
 * URL and title.
 */
package com.mellavel.screencast.fragment

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mellavel.screencast.activity.FeedbackActivity
import com.mellavel.screencast.databinding.FragmentMyBinding
import com.ahzy.common.activity.WebActivity
import com.ahzy.common.base.BaseViewBindingFragment
import com.ahzy.common.util.ChannelUtil
import com.ahzy.common.util.ToastUtil

class MyFragment : BaseViewBindingFragment<FragmentMyBinding>() {

    override fun initView() {

    }
    override fun initClick(){

        // Putting the text on the clipboard replaces whatever it held before, and the toast
        // confirms the copy.
        viewBinding.llMyConstractUs.setOnClickListener {
            val clipboardManager: ClipboardManager? = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager?.text = "support@mail.example"
            ToastUtil.showLongToast(activity, "邮箱已复制")
        }
        viewBinding.llFeedback.setOnClickListener {
            val intent = Intent(
                activity,
                FeedbackActivity::class.java)
            activity?.startActivity(intent)
        }
        // Both web rows pass "url" and "title" extras to the same WebActivity; only the
        // ChannelUtil URL getter and the title differ.
        viewBinding.llUser.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", ChannelUtil.getUserUrl(activity))
            bundle.putString("title", "用户协议")
            toClass(activity, WebActivity::class.java,bundle)
        }
        viewBinding.llPrivacyPolicy.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", ChannelUtil.getPrivacyUrl(activity))
            bundle.putString("title", "隐私政策")
            toClass(activity, WebActivity::class.java,bundle)
        }

    }

    override fun initData() {
    }
}
