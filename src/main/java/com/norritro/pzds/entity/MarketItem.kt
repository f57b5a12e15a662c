/*
 * Holds one listing's data: counters, creation time, text, seller name and ID, one picture and a
 * list of pictures, and a price kept as text. Every field has a default, so an empty instance can
 * be built and filled in later.
 */
package com.norritro.pzds.entity

import android.os.Parcelable
import com.mivono.data_core.model.BaseBean
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketItem(
    var comment_num: Int = 0,  //评论数量
    var creattime: Long = 0,
    var content: String = "", //描述
    var follow: Int = 0,  //我的关注
    var id: Int = 0,
    var is_buy: Int = 0,
    var like_num: Int = 0,
    var nick_name: String = "", //卖家昵称
    var pic: String = "",
    var pics: List<String> = emptyList(),
    var price: String = "",
    var title: String = "",
    var user_id: Int = 0
) : BaseBean(), Parcelable, Serializable
