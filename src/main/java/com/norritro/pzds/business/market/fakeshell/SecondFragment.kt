/*
 * Shows avatar groups in a one-column list and lets the user save any image to the gallery.
 * Tapping an image opens a preview dialog. Confirming it downloads the image with Glide if the
 * permission is already granted; otherwise a rationale dialog asks for it, and a granted request
 * repeats the download. The bitmap is written as a PNG into the app's external pictures folder,
 * added to MediaStore, and announced by broadcast. The companion helpers pass the fragment in
 * explicitly so that the lambdas can reach its instance methods.
 */
package com.norritro.pzds.business.market.fakeshell

import utils.ToastUtils
import StringDecoder.StringDecoder

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.norritro.pzds.R
import com.norritro.pzds.databinding.FragmentSecondBinding
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

import app.avatar.AvatarLists

import dialogs.PermissionDialogs

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class SecondFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSecondBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = run {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentSecondBinding.inflate(layoutInflater, container, false)
        binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // The title and description share one typeface loaded from an asset whose path is
            // decoded at runtime.
            Typeface.createFromAsset(requireContext().assets, StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
                titleText.typeface = it
                descText.typeface = it
            }

            // filterNotNull runs once here, so the adapter and the click handler index the same
            // filtered list.
            val avatarBeans: List<AvatarBean> =  AvatarLists.createAvatarList().filterNotNull()
            // A staggered grid with a span count of 1 gives a single vertical column.
            recyclerView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            recyclerView.addItemDecoration(FeatureDecoration())
            val adapter = PageItem2Adapter(requireContext())
            adapter.setAvatarBeans(avatarBeans)
            adapter.setListener(object : PageItem2Adapter.OnSubItemClickListener {
                override fun onSubItemClick(position: Int, subPosition: Int) {
                    // position picks the avatar group and subPosition picks the image inside it;
                    // that image's URL is previewed.
                    openImageDialog(this@SecondFragment, avatarBeans[position].images[subPosition])
                }

            })
            recyclerView.adapter = adapter
        }


    }

    fun showImageDialog(url: String) {
        // This one colour is reused for the title, the content and the positive button.
        val color = ContextCompat.getColor(requireContext(), R.color.colorWhile)
        // Because the dialog is not cancelable, only its buttons close it: positive starts the
        // download then dismisses, negative only dismisses.
        MaterialDialog.Builder(requireContext())
            .customView(R.layout.dialog_image_layout, true)
            .title(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .titleColor(color)
            .negativeColor(ContextCompat.getColor(requireContext(), R.color.l_gray_color))
            .cancelable(false)
            .content(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .contentColor(color)
            .positiveText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .positiveColor(color)
            .onPositive { dialog, action -> confirmLoadImage(this, url, dialog, action) }
            .onNegative { dialog, action -> dismissDialog(dialog, action) }
            .build().also {
                // The custom view exists only after build(), so the lookup happens in also; the
                // placeholder shows until Glide loads the circle-cropped image.
                val imageView = it.findViewById<ImageView>(R.id.dialogIv)
                Glide.with(requireContext()).load(url).placeholder(R.mipmap.my_defult).circleCrop().into(imageView)
            }.show()
    }

    fun saveImageToGallery(bmp: Bitmap) {
        // Prefixing with the current milliseconds gives each save a distinct name, so repeated
        // saves do not overwrite each other.
        val fileName = System.currentTimeMillis().toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val appDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val file = File(appDir.toString() +"/"+ fileName)
        try {
            // use closes the stream even if compress throws; PNG is lossless, so the quality of
            // 100 has no effect.
            FileOutputStream(file).use { fos ->
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
        } catch (e: IOException) {
            // A failed write shows a toast and returns early, which skips the MediaStore insert
            // and the broadcast.
            ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            e.printStackTrace()
            return
        }

        // 其次把文件插入到系统图库
        try {
            // insertImage copies the file into the system image store, using fileName as the title
            // and no description.
            MediaStore.Images.Media.insertImage(
                requireContext().contentResolver,
                file.getAbsolutePath(), fileName, null
            )
            ToastUtils.showSuccess(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } catch (e: FileNotFoundException) {
            // This catch covers only a missing file; the broadcast below still runs after it.
            ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            e.printStackTrace()
        }
        // The broadcast carries a file Uri for the PNG just written; its action is decoded at
        // runtime.
        requireContext().sendBroadcast(
            Intent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                Uri.fromFile(File(file.path))
            )
        )
    }

    fun downloadImage(url:String){
        // The permission is checked on every call, so the retry after a grant takes this branch.
        if (XXPermissions.isGranted(requireContext(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))){
            // A no-argument CustomTarget requests the original image size, and onResourceReady
            // hands the bitmap straight to the save.
            Glide.with(requireContext()).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    saveBitmap(this@SecondFragment,bitmap)
                }
                // Nothing keeps a reference to the bitmap, so there is nothing to release here.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }else{
            // The rationale dialog's button calls this listener, which closes the rationale and
            // requests the permission.
            val listener =
                DialogInterface.OnClickListener { dialog, which: Int ->
                    requestStoragePermission(this, url, dialog, which)
                }
            PermissionDialogs.getInstance().showRationale(requireContext(), StringDecoder.decode(byteArrayOf(), byteArrayOf()),  StringDecoder.decode(byteArrayOf(), byteArrayOf()),  listener,  StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    companion object {

        /**
         * Each helper forwards to an instance method on the fragment it is given.
         */
        @JvmStatic
        fun openImageDialog(fragment: SecondFragment, url: String) {
            fragment.showImageDialog(url)
        }

        @JvmStatic
        fun dismissDialog(dialog: MaterialDialog, which: DialogAction) {
            dialog.dismiss()
        }

        @JvmStatic
        fun requestStoragePermission(fragment: SecondFragment, url: String, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // The request's result goes to handlePermissionResult, together with the URL that
            // started the flow.
            XXPermissions.with(fragment.requireContext()).permission(StringDecoder.decode(byteArrayOf(), byteArrayOf())).request(
                OnPermissionCallback { permissions, allGranted ->
                    handlePermissionResult(fragment, url, permissions, allGranted)
                })
        }

        @JvmStatic
        fun saveBitmap(fragment: SecondFragment, bitmap: Bitmap) {
            fragment.saveImageToGallery(bitmap)
        }

        @JvmStatic
        fun handlePermissionResult(fragment: SecondFragment, url: String, permissions: MutableList<String>?, allGranted: Boolean) {
            // Only allGranted decides the outcome; the permissions list is not read.
            if (!allGranted){
                ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }else{
                ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Calling downloadImage again now passes the isGranted check, which finishes the
                // download the user first asked for.
                fragment.downloadImage(url)
            }
        }

        @JvmStatic
        fun confirmLoadImage(fragment: SecondFragment, url: String, dialog: MaterialDialog, which: DialogAction) {
            // The Glide load is asynchronous, so the dialog can close at once while the download
            // continues.
            fragment.downloadImage(url)
            dialog.dismiss()
        }

    }


    class FeatureDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // This replaces the default offsets with 10 raw pixels on each side, so neighbouring
            // items end up 20 pixels apart.
            outRect.set(10, 10, 10, 10)
        }
    }

}
