/*
 * Turns share data into a poster or card image and hands it to another app through an explicit
 * intent. The public entry points fetch data through use cases built on one lazily created
 * repository, then load the avatar and background bitmaps in callbacks. Only when those arrive is
 * the image drawn on a Canvas at fixed pixel positions. The result is saved as a JPEG in the app
 * cache and sent as a FileProvider or file URI. Each step runs inside the previous step's
 * callback, so drawing never starts before its bitmaps exist.
 */
package com.norritro.pzds.helper.share

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import StringDecoder.StringDecoder

import com.mivono.base.call.DCall
import com.mivono.base.ui.NoBindActivity
import com.mivono.utils.Toast
import com.norritro.pzds.application.App
import com.norritro.pzds.business.profile.ProfileRepository
import com.norritro.pzds.common.extension.halfDownFormat
import com.norritro.pzds.entity.ShareUrl
import com.norritro.pzds.global.GlobalInstance
import com.norritro.pzds.wxapi.AppFileProvider

import app.effects.DeviceHelper
import app.image.BitmapLoader

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

import kotlin.random.Random

import profile.GetShareUrlUseCase
import profile.GetUserMessageUseCase

import org.cocos2dx.javascript.bridge.NativeCallCocosBridge

/**
 * Singleton whose only state is the channel constants and the lazy repository and use cases below,
 * so every caller shares the same instances.
 */
object HShare {
    /**
     * The four channel constants are exposed as static fields for Java callers; drawShareCard and
     * singleShareForH5 compare the incoming channel string against them in a when.
     */
    @JvmField
    val CHANNEL_SYSTEM = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val CHANNEL_FRIEND = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val CHANNEL_TIMELINE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val CHANNEL_SESSION = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Created on first use; both use cases below wrap this same repository instance.
     */
    private val repository by lazy {
        ProfileRepository.Share.repository
    }

    private val userCase by lazy {
        GetUserMessageUseCase(repository)
    }

    private val shareCase by lazy {
        GetShareUrlUseCase(repository)
    }

    /**
     * The levelImage argument is not read; the middle picture always comes from a bundled asset
     * scaled to 650×580.
     */
    fun shareLevelPoster(activity: NoBindActivity, share: ShareUrl, levelImage: String, title: String, content: String) {
        // If the asset cannot be loaded the whole share is abandoned silently, before any avatar
        // request is made.
        val levelBit = DeviceHelper.loadAssetBitmap(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
            BitmapLoader.scaleBitmap(it, 650, 580)
        } ?: return
        val user = GlobalInstance.currentUser
        // The avatar is requested at 110×110 and may arrive null; the poster is still drawn
        // without it.
        BitmapLoader.loadBitmap(user?.photoUrl, 110, 110, 3, object : BitmapLoader.BitmapCallback {
            override fun onLoaded(avatar: Bitmap?) {
                // The background asset is loaded inside the callback, so drawPosterAndShare runs
                // only after the avatar load has finished.
                val screen = DeviceHelper.loadAssetBitmap(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                drawPosterAndShare(activity, share, screen, levelBit, avatar, title, content)
            }
        })
    }

    /**
     * Layout coordinates assume a canvas about 750 px wide, since the title is centred against 750
     * rather than against background.width.
     */
    private fun drawPosterAndShare(activity: NoBindActivity?, share: ShareUrl?, background: Bitmap?, levelBit: Bitmap?, avatar: Bitmap?, title: String?, content: String?) {
        // Without a background there is no canvas size, and without an activity no intent can be
        // started, so nothing is shared.
        if (background == null || activity == null) {
            return
        }
        val resultBit = Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)
        val canvas: Canvas
        var paint: Paint
        var bit: Bitmap?
        if (share != null) {
            paint = Paint(Paint.ANTI_ALIAS_FLAG)
            canvas = Canvas(resultBit)
            canvas.drawBitmap(background, 0f, 0f, paint)
            //标题
            paint.apply {
                color = Color.BLACK
                isFakeBoldText = true
                textSize = 45f
            }
            val intWidth = paint.measureText(title).toInt()
            // Centres the title on a 750 px width, halving with a shift; for a title 300 px wide,
            // (750 − 300) >> 1 = 225.
            val titleXPoint = ((750 - intWidth) shr 1).toFloat()
            canvas.drawText(title, titleXPoint, 300f, paint)
            //装饰
            val decorateColor = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            paint.apply { color = Color.parseColor(decorateColor) }
            val decorateLeft = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val decorateRight = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val leftWidth = paint.measureText(decorateLeft).toInt()
            // The left decoration ends exactly where the title starts, and the right one starts at
            // titleXPoint + intWidth, so together they bracket the title on the same baseline.
            canvas.drawText(decorateLeft, titleXPoint - leftWidth, 300f, paint)
            canvas.drawText(decorateRight, intWidth + titleXPoint, 300f, paint)
            //中部图片
            levelBit?.let {
                canvas.drawBitmap(it, 50f, 312f, paint)
            }
            //描述
            paint.apply {
                textAlign = Paint.Align.LEFT
                textSize = 30f
                color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            // A random value in [40, 98) is formatted with halfDownFormat and embedded in the
            // description, so each poster shows a different number.
            val d = Random.nextDouble(40.0, 98.0)
            val dsContent = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + content +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + halfDownFormat().format(d) +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Wrapping loop: breakText returns how many characters fit in 690 px from index. That
            // slice is drawn one fontSpacing below drawPointY, and drawPointY then advances. The
            // first baseline is therefore 932 + fontSpacing.
            var drawPointY = 932f
            var index = 0
            val maxWidth = 690f
            // Each pass consumes at least the characters breakText reports, and the loop ends when
            // index reaches the string length. An empty string draws nothing.
            while (index < dsContent.length) {
                val measureEndIndex = index + paint.breakText(dsContent, index, dsContent.length, false, maxWidth, null)
                canvas.drawText(dsContent, index, measureEndIndex, 27f, drawPointY + paint.fontSpacing, paint)
                drawPointY += paint.fontSpacing
                index = measureEndIndex
            }

            val dsContent2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var index2 = 0
            // The second text block continues from the drawPointY left by the first, so it starts
            // directly beneath the last wrapped line.
            while (index2 < dsContent2.length) {
                val measureEndIndex = index2 + paint.breakText(dsContent2, index2, dsContent2.length, false, maxWidth, null)
                canvas.drawText(dsContent2, index2, measureEndIndex, 27f, drawPointY + paint.fontSpacing, paint)
                drawPointY += paint.fontSpacing
                index2 = measureEndIndex
            }
            //头像
            bit = avatar
            bit?.let {
                canvas.drawBitmap(it, 33f, 1200f, paint)
            }

            // The nickname and session line are drawn only when both the current user and their
            // nickname are non-null; the avatar above is drawn regardless.
            GlobalInstance.currentUser?.let {
                val nickName = it.nickName
                nickName?.let { name ->
                    paint.apply {
                        color = Color.BLACK
                        textSize = 36f
                        canvas.drawText(name, 160f, 1244f, paint)
                    }
                    paint.apply { textSize = 28f }
                    canvas.drawText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + GlobalInstance.sessionId, 160f, 1300f, paint)
                }
            }
            //二维码
            val erCodePath = share.url
            erCodePath?.let { url ->
                paint.apply { color = Color.BLACK }
                // The share URL is passed to BitmapLoader.cacheImage at 170×170, and the file at
                // the returned path is decoded; if decoding yields null, no QR image is drawn.
                bit = BitmapFactory.decodeFile(BitmapLoader.cacheImage(url, 170, 170))
                bit?.let {
                    canvas.drawBitmap(it, 552f, 1146f, paint)
                }
            }
        }
        // The poster is always written to cache slot 0, so each share overwrites the previous
        // poster file.
        shareFileToTimeline(activity, saveBitmapToCache(resultBit, 0))
    }

    /**
     * When call is non-null the drawn bitmap is delivered through it and nothing is saved or
     * shared. Otherwise channel picks the target app.
     */
    private fun drawShareCard(activity: NoBindActivity?, share: ShareUrl?, background: Bitmap?, avatar: Bitmap?, channel: String?, call: DCall<Bitmap>?) {
        if (background == null || activity == null) {
            return
        }

        var bit: Bitmap? = null
        val canvas: Canvas
        var paint: Paint
        var text: String
        if (share != null) {
            paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.apply { color = Color.WHITE }
            // The card bitmap is created only when share is non-null; otherwise bit stays null and
            // that null reaches call.back or saveBitmapToCache.
            bit = Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)
            canvas = Canvas(bit)
            canvas.drawBitmap(background, 0f, 0f, paint)
            //绘制方块
            val blockRect = RectF(32f, 1082f, 718f, 1308f)
            paint.apply { color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
            canvas.drawRoundRect(blockRect, 16f, 16f, paint)
            //昵称
            val nicknamePointY = 1082f + 44 + paint.fontSpacing
            paint.apply {
                textSize = 30f
                color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            share.nickName?.let {
                canvas.drawText(it, 206f, nicknamePointY, paint)
            }
            //id
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + share.userId
            paint.measureText(text)
            // Measured after the size change, so the id baseline is 1240 + the 30 px font spacing,
            // near the panel's bottom edge at 1308.
            val idPointY = 46 + 1082f + 112 + paint.fontSpacing
            paint.textAlign = Paint.Align.LEFT
            canvas.drawText(text, 64f + 4, idPointY, paint)

            //头像
            val topMargin = 1082f + 24 + 2
            avatar?.let {
                // A recycled bitmap cannot be drawn, so the avatar is skipped in that case rather
                // than scaled.
                if (it.isRecycled.not()) {
                    val scale = BitmapLoader.scaleBitmap(it, 112, 112)
                    canvas.drawBitmap(scale, 64f, topMargin, paint)
                }
            }

            //二维码
            val erCodePointX = background.width - 176 - 60f
            val erCodePointY = background.height - 176 - 54f

            //描述内容
            val maxWidth = 240f
            share.content?.let {
                paint.textAlign = Paint.Align.LEFT
                // Description starts 1.3 line heights below the nickname baseline and wraps at 240
                // px from x 214, to the right of the avatar.
                var drawPointY = (nicknamePointY + paint.fontSpacing * 1.3f)
                var index = 0
                while (index < it.length) {
                    val measureEndIndex = index + paint.breakText(it, index, it.length, false, maxWidth, null)
                    canvas.drawText(it, index, measureEndIndex, 214f, drawPointY, paint)
                    drawPointY += paint.fontSpacing
                    index = measureEndIndex
                }
            }

            share.url?.let { url ->
                paint.color = Color.BLACK
                val codeBit = BitmapFactory.decodeFile(BitmapLoader.cacheImage(url, 176, 176))
                codeBit?.let {
                    canvas.drawBitmap(it, erCodePointX, erCodePointY, paint)
                }
            }
        }
        if (call != null) {
            call.back(bit)
        } else {
            // Routing: the system channel goes through shareFileWithText, friend and session both
            // go to the friend component, and timeline goes to the timeline component. A channel
            // matching none of these does nothing.
            channel.let {
                when (channel) {
                    CHANNEL_SYSTEM -> shareFileWithText(activity, "", saveBitmapToCache(bit, 0))
                    CHANNEL_FRIEND -> shareFileToFriend(activity, saveBitmapToCache(bit, 0))
                    CHANNEL_TIMELINE -> shareFileToTimeline(activity, saveBitmapToCache(bit, 0))
                    CHANNEL_SESSION -> shareFileToFriend(activity, saveBitmapToCache(bit, 0))
                }
            }
        }
    }

    /**
     * A null activity skips everything. The share-URL request is bound to the activity's
     * lifecycleScope, and on success the poster flow runs with the fetched ShareUrl.
     */
    fun shareLevel(activity: NoBindActivity?, levelImage: String, title: String, content: String) {
        activity?.let {
            shareCase.invoke(Unit, activity.lifecycleScope) { either ->
                either.fold(
                        {
                            // Failure is passed to the activity's own handler and also shown as a
                            // toast.
                            activity.handleFailure(it)
                            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        },
                        {
                            shareLevelPoster(activity, it, levelImage, title, content)
                        }
                )
            }
        }
    }

    private fun shareFileToFriend(activity: NoBindActivity?, file: File?) {
        startShareIntent(activity, file, getFriendComponent())
    }

    private fun shareFileToTimeline(activity: NoBindActivity?, file: File?) {
        startShareIntent(activity, file, getTimelineComponent())
    }

    private fun getFriendComponent(): ComponentName {
        return ComponentName(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun getSessionComponent(): ComponentName {
        return ComponentName(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun getTimelineComponent(): ComponentName {
        return ComponentName(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Unlike startShareIntent, the try here covers building the URI and intent too. The component
     * is the session one even though callers pick this path for the system channel.
     */
    private fun shareFileWithText(activity: NoBindActivity?, text: String?, file: File?) {
        if (activity == null || file == null) {
            return
        }
        try {
            val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), text)
            // From Android N on, file URIs cannot be given to other apps, so a FileProvider
            // content URI is created with read permission granted; older versions use a plain file
            // URI.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                FileProvider.getUriForFile(App.instance.applicationContext, AppFileProvider::class.java.name, file)
            } else {
                Uri.fromFile(file)
            }
            intent.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uri)
            intent.component = getSessionComponent()
            // Request code 101 is shared with startShareIntent, so results from both paths look
            // the same to the activity.
            activity.startActivityForResult(intent, 101)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * The extra argument is not used. Current user data is fetched first, the card's avatar, id,
     * nickname, URL and content are filled from it, and then the channel's target app is checked.
     */
    fun singleShareForH5(activity: NoBindActivity, channel: String?, extra: String?, shareUrl: String?, content: String?) {
        userCase.invoke(Unit) { either ->
            either.fold(
                    {
                        activity.handleFailure(it)
                    },
                    {
                        val shareObj = ShareUrl()
                        shareObj.userHeadImg = it.userData?.photoUrl
                        shareObj.userId = it.userData?.userId?.toString()
                        shareObj.url = shareUrl
                        shareObj.nickName = it.userData?.nickName
                        shareObj.content = content
                        when (channel) {
                            // System and timeline shares need the primary app reported by
                            // DeviceHelper, and friend and session shares need the secondary one.
                            // If it is missing, a toast is shown and nothing is drawn.
                            CHANNEL_SYSTEM, CHANNEL_TIMELINE -> {
                                if (DeviceHelper.isPrimaryActivityAvailable()) {
                                    shareWithAvatar(activity, shareObj, channel, null)
                                } else {
                                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                }
                            }

                            CHANNEL_FRIEND, CHANNEL_SESSION -> {
                                if (DeviceHelper.isSecondaryActivityAvailable()) {
                                    shareWithAvatar(activity, shareObj, channel, null)
                                } else {
                                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                }
                            }
                        }
                    }
            )
        }
    }

    /**
     * Avatar is loaded at 56×56 and later rescaled to 112×112 in drawShareCard; a null avatar
     * still continues to drawing.
     */
    fun shareWithAvatar(activity: NoBindActivity, share: ShareUrl, channel: String?, call: DCall<Bitmap>?) {
        BitmapLoader.loadBitmap(share.userHeadImg, 56, 56, 30, object : BitmapLoader.BitmapCallback {
            override fun onLoaded(avatar: Bitmap?) {
                shareWithBackground(activity, share, avatar, channel, call)
            }
        })
    }

    /**
     * Each branch reaches drawShareCard exactly once per successful or failed load. An empty
     * bgimage or a failed remote load falls back to the bundled background asset.
     */
    fun shareWithBackground(activity: NoBindActivity, share: ShareUrl, avatar: Bitmap?, channel: String?, call: DCall<Bitmap>?) {
        val backgroundPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (TextUtils.isEmpty(share.bgimage)) {
            drawShareCard(activity, share, DeviceHelper.loadAssetBitmap(backgroundPath), avatar, channel, call)
        } else {
            BitmapLoader.loadIntoTarget(activity, share.bgimage, object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    drawShareCard(activity, share, resource, avatar, channel, call)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    drawShareCard(activity, share, DeviceHelper.loadAssetBitmap(backgroundPath), avatar, channel, call)
                }
            })
        }
    }

    /**
     * Shared by friend and timeline shares. A null file on Android N and later yields a null
     * stream extra, while the intent is still started.
     */
    private fun startShareIntent(activity: NoBindActivity?, file: File?, component: ComponentName?) {
        if (activity == null) return
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            if (file != null) FileProvider.getUriForFile(App.instance.applicationContext, AppFileProvider::class.java.name, file)
            else null
        } else {
            Uri.fromFile(file)
        }
        intent.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uri)
        intent.component = component
        try {
            activity.startActivityForResult(intent, 101)
            // The Cocos bridge callback fires only after startActivityForResult returns without
            // throwing, so a missing target app only produces the toast.
            NativeCallCocosBridge.CallbackFunction(StringDecoder.decode(byteArrayOf(), byteArrayOf())).callback("")
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * 保存bitmap到cache路径中，获得返回的路径
     */
    private fun saveBitmapToCache(bitmap: Bitmap?, index: Int): File? {
        // The directory is created with mkdir, one level under the cache dir, which already
        // exists.
        var fos: FileOutputStream? = null
        var file: File? = null
        val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val cacheDir = App.instance.cacheDir.absolutePath
        val dir = "$cacheDir${File.separator}$prefix"
        val directory = File(dir)
        if (!directory.exists()) directory.mkdir()
        try {
            // File name is prefix + index + suffix; callers always pass 0, so there is a single
            // reused file.
            file = File(directory, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The file is deleted and recreated before writing so no bytes from a larger earlier
            // image remain at the end.
            if (file.exists()) file.delete()

            file.createNewFile()

            fos = FileOutputStream(file)

            // JPEG at quality 100; a null bitmap leaves an empty file, which is still returned.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            fos?.close()
        }
        return file
    }

    /**
     * Fetches the share URL and content, then reuses singleShareForH5, which fetches user data a
     * second time before drawing the card.
     */
    fun shareFromActivity(activity: NoBindActivity?, channel: String?) {
        activity?.let {
            shareCase.invoke(Unit, it.lifecycleScope) { either ->
                either.fold(
                        { error ->
                            it.handleFailure(error)
                            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        },
                        { result ->
                            singleShareForH5(it, channel, null, result.url, result.content)
                        }
                )
            }
        }
    }

}
