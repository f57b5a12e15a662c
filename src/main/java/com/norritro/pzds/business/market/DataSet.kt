/*
 * Reads four bundled JSON market lists from the app's assets in a background coroutine and passes
 * each parsed MarketList to its setter. init starts the work and returns at once. The assets are
 * opened and parsed one after another in a fixed order: top, recommend, new, hot. Each opened
 * stream is recorded, so the finally block can close it and log the end time and elapsed
 * milliseconds whether or not reading failed.
 */
package com.norritro.pzds.business.market

import android.content.Context
import com.mivono.data_core.helper.GsonHelper
import com.norritro.pzds.entity.MarketList
import com.norritro.pzds.entity.SimpleVideoBean
import StringDecoder.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.norritro.pzds.common.utils.LogM
import java.io.IOException
import java.io.InputStream

object DataSet {

    var simpleVideo: SimpleVideoBean? = null

    // Loads the bundled market lists from assets on an IO thread and logs the time taken.
    fun init(context: Context) {
        // The coroutine is not tied to any lifecycle, and assets are read through the application
        // context.
        GlobalScope.launch(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime)
            // Each stream is added right after it is opened, so finally can close it even when a
            // later open or read throws.
            val inputList = mutableListOf<InputStream>()
            try {
                context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf())).also { input ->
                    inputList += input
                    // readBytes loads the whole asset into memory, then decodes it as UTF-8 before
                    // Gson maps it to a MarketList.
                    setTopList(
                        GsonHelper.toEntity(String(input.readBytes(), Charsets.UTF_8), MarketList::class.java)
                    )
                }
                context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf())).also { input ->
                    inputList += input
                    setRecommendList(
                        GsonHelper.toEntity(String(input.readBytes(), Charsets.UTF_8), MarketList::class.java)
                    )
                }
                context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf())).also { input ->
                    inputList += input
                    setNewList(
                        GsonHelper.toEntity(String(input.readBytes(), Charsets.UTF_8), MarketList::class.java)
                    )
                }
                context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf())).also { input ->
                    inputList += input
                    setHotList(
                        GsonHelper.toEntity(String(input.readBytes(), Charsets.UTF_8), MarketList::class.java)
                    )
                }
            } catch (e: IOException) {
                // An IOException on any asset skips the lists after it; the setters for earlier
                // lists have already been called.
                e.printStackTrace()
            } finally {
                try {
                    // Streams are closed in the order they were opened, all inside one try.
                    inputList.forEach { input ->
                        input.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // Timing is logged even after a failure; a start of 1000 and an end of 1250 log
                // 250 ms.
                val endTime = System.currentTimeMillis()
                LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + endTime)
                LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (endTime - startTime))
            }
        }
    }

    // The parsed lists are not kept.
    fun setTopList(marketList: MarketList?) {
    }

    fun setNewList(marketList: MarketList?) {
    }

    fun setHotList(marketList: MarketList?) {
    }

    fun setRecommendList(marketList: MarketList?) {
    }

}
