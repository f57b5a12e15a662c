/*
 * Builds a settings-style screen whose view setup restores or creates a persisted seven-digit user
 * id, restores a switch from MMKV, fills the labels and a random score, and wires each row to a
 * handler in the companion object. The handlers receive the fragment explicitly. They start
 * activities by intent, copy text to the clipboard, save the switch state and show toasts. The
 * confirm row runs a chain: confirmation dialog, then onDialogConfirm, then showLoadingDialog,
 * then dismissLoadingDialog 1.5 s later, which overwrites the score text. The binding must already
 * be set by onCreateView when any handler touches it.
 */
package com.norritro.pzds.business.market.fakeshell

import app.util.UrlBuilder
import utils.ToastUtils
import utils.DialogUtils
import clipboard.ClipboardHelper
import dialogs.PermissionDialogs

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.fragment.app.Fragment

import StringDecoder.StringDecoder

import com.mivono.data_core.share.CoreMMKV
import com.norritro.pzds.databinding.FragmentThirdBinding
import com.norritro.pzds.global.GlobalInstance
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog

import kotlin.random.Random

class ThirdFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier, such as from the delayed dismiss, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentThirdBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentThirdBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    @SuppressLint("", "UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mmkv = CoreMMKV.mmkv
        // 读取已储存的用户id
        val userid = mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // Generates the user id only when none is stored, so it stays stable across launches.
        // nextInt's upper bound is exclusive, so the range is 1000000 to 9999999, always seven
        // digits. For example, a first launch might store "4821937", and later launches display
        // that same value.
        if (userid == "" || userid == null) {           // 如果不存在用户id
            // 生成一个随机的七位数字
            val newUserId = Random.nextInt(1000000, 10000000)
            binding.tvUserId.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$newUserId"
            mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), newUserId.toString())
        } else {
            // Reads the id from MMKV again instead of reusing userid; both reads go through the
            // same decode call.
            binding.tvUserId.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))}"
        }
        binding.tvInfo.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 点击后弹出提示
        binding.layoutTip.setOnClickListener { view ->
            onItemClick(view)
        }

        // 用户协议
        binding.layoutUserAgreement.setOnClickListener { view ->
            openUserAgreement(this, view)
        }

        // 隐私政策
        binding.layoutPrivacyPolicy.setOnClickListener { view ->
            openPrivacyPolicy(this, view)
        }

        // 联系我们
        binding.layoutContact.setOnClickListener { view ->
            onContactClick(view)
        }

        // 意见反馈
        binding.layoutSuggest.setOnClickListener { view ->
            openSuggestPage(this, view)
        }

        // 关于我们
        binding.layoutEntryFirst.setOnClickListener { view ->
            openAboutUs(this, view)
        }

        // 满足条件时隐藏两个入口布局
        if (GlobalInstance.isMarketReviewPending()) {
            // INVISIBLE hides the two rows but keeps their space in the layout, unlike GONE.
            binding.layoutEntryFirst.visibility = View.INVISIBLE
            binding.layoutEntrySecond.visibility = View.INVISIBLE
        }

        // 恢复开关状态
        val currentState = mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
        // The checked state is restored before the listener is attached, so restoring does not
        // call onSwitchChanged, which would write the value back and show a toast.
        binding.switchOption.isChecked = currentState

        binding.switchOption.setOnCheckedChangeListener { buttonView, isChecked ->
            onSwitchChanged(buttonView, isChecked)
        }

        binding.tvLabel.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The score is a new random double in [1.0, 5.0) each time the view is created, formatted
        // with the default locale.
        binding.tvScore.text = String.format(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            Random.nextDouble(1.0, 5.0)
        ) + ""

        // 点击后弹出确认框
        binding.layoutConfirm.setOnClickListener {
            view ->
            showConfirmDialog(this, view)
        }
    }

    @SuppressLint("")
    fun showLoadingDialog() {
        // When the fragment has no context, loadingDialog is null, so nothing is shown and the
        // delayed dismiss does nothing.
        val loadingDialog = context?.let { DialogUtils.createLoadingDialog(it) }

        loadingDialog?.updateMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        loadingDialog?.show()

        // Posts to the main looper so the dismiss runs on the UI thread 1500 ms later; the
        // callback holds this fragment until it runs.
        Handler(Looper.getMainLooper()).postDelayed({
            dismissLoadingDialog(loadingDialog,  this)
        }, 1500)
    }



    /**
     * The handlers live here, so any instance data they need, such as the fragment, must be passed
     * in.
     */
    companion object {
        /**
         * 点击后显示提示
         */
        fun onItemClick(view: View) {
            ToastUtils.showMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * 复制文本并提示
         */
        fun onContactClick(view: View) {
            // Copies to the clipboard first, then shows a toast confirming the copy.
            ClipboardHelper.copy(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * 开关点击事件
         */
        fun onSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // Saves the new state to MMKV before the toast, so the state persists even if the
            // toast fails.
            CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isChecked)
            if (isChecked) {
                ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        /**
         * 打开隐私政策
         */
        fun openPrivacyPolicy(fragment: ThirdFragment, view: View) {
            // Both agreement rows open MineAgreementActivity. This one differs from
            // openUserAgreement only in the extras, including the URL from getAltSignedUrl instead
            // of getSignedUrl.
            val intent = Intent(fragment.activity, MineAgreementActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            intent.putExtra(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                UrlBuilder.getAltSignedUrl()
            )
            fragment.startActivity(intent)
        }

        /**
         * 打开用户协议
         */
        fun openUserAgreement(fragment: ThirdFragment, view: View) {
            val intent = Intent(fragment.activity, MineAgreementActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            intent.putExtra(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                UrlBuilder.getSignedUrl()
            )
            fragment.startActivity(intent)
        }

        /**
         * 打开意见反馈页面
         */
        fun openSuggestPage(fragment: ThirdFragment, view: View) {
            val intent = Intent(fragment.activity, SuggestActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fragment.startActivity(intent)
        }

        /**
         * 打开关于我们页面
         */
        fun openAboutUs(fragment: ThirdFragment, view: View) {
            val intent = Intent(fragment.activity, AboutUsActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fragment.startActivity(intent)
        }

        /**
         * 显示确认弹框
         */
         fun showConfirmDialog(fragment: ThirdFragment, view: View) {

            // Passes the title, message and confirm text with the confirm callback, then the
            // cancel text with a trailing cancel lambda.
            PermissionDialogs.getInstance().showConfirm(
                fragment.context,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                { dialog, which ->
                    onDialogConfirm(fragment, dialog, which)
                },
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) { dialog, which ->
                onDialogCancel(dialog, which)
            }
        }

        /**
         * 确定执行回调
         */
        fun onDialogConfirm(fragment: ThirdFragment, dialog: DialogInterface, which: Int) {
            // Closes the confirmation dialog before the loading dialog opens, so the two are not
            // shown together.
            dialog.dismiss()

            fragment.showLoadingDialog()
        }

        /**
         * 关闭加载框
         */
        fun dismissLoadingDialog(loadingDialog: MiniLoadingDialog?, fragment: ThirdFragment) {
            // Acts only if the dialog is still showing. If it was closed some other way within 1.5
            // s, the score text stays as it was.
            if (loadingDialog != null && loadingDialog.isShowing) {
                loadingDialog.dismiss()
                // recycle is called after dismiss, so the dialog is not reused; each confirm
                // creates a new one in showLoadingDialog.
                loadingDialog.recycle()

                // Replaces the random score set in onViewCreated; it stays replaced until the view
                // is created again.
                fragment.binding.tvScore.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        /**
         * 关闭弹框
         */
        fun onDialogCancel(dialog: DialogInterface, which: Int) {
            // Cancel only closes the dialog, so nothing else in the chain runs.
            dialog.dismiss()
        }
    }
}
