package com.norritro.pzds.entity

import com.mivono.data_core.model.BaseBean

/**
 *Decription:  是否需要实名验证，是否验证通过
 *adultSymbol:  true 已经验证通过 ； false 未验证通过
 *isChannelMatch:  true 表示当前版本需要验证；false 表示不需要验证
 */
data class ShowRealName(var isShow:Boolean,
                        var adultSymbol: Boolean? = null,
                        var isChannelMatch: Boolean = false
                        ) : BaseBean()
