/*
 * Decides which real-name or age tips page to show in an activity, from a server query or from an
 * ID card number. queryNeedRealName builds a header map from decoded keys and values read from
 * Common.headers, runs the lazily created use case in the activity's lifecycleScope, and picks a
 * fragment from the result. adultCheck takes the birth digits from an ID number, stores the age
 * check in App.adult through isAdultBirthday, and opens a tips page for non-adults. A boolean kept
 * in MMKV means the finish tips open only while that flag is still false.
 */
package com.norritro.pzds.helper.realname

import androidx.lifecycle.lifecycleScope
import app.usecase.ShowRealNameUseCase
import StringDecoder.StringDecoder
import com.mivono.base.ui.NoBindActivity
import com.mivono.data_core.interceptor.Common
import com.mivono.data_core.share.CoreMMKV
import com.norritro.pzds.application.App
import com.norritro.pzds.business.realname.RealNameFinishTips
import com.norritro.pzds.business.realname.RealNameMinorTips
import com.norritro.pzds.business.realname.RealNameTips
import com.norritro.pzds.common.repository.CommonRepository
import tracker.PermissionReporter
import java.util.Calendar

object RealNameHelper {

    /**
     * Created on first use by getQueryCase, so every later query reuses the same use case and
     * repository.
     */
    private val queryCaseLazy = lazy {
        ShowRealNameUseCase(CommonRepository.Share.getRepository())
    }


    /**
     * 判断生日日期是否满18岁
     *
     * @param date 生日日期，格式为："yyyyMMdd"
     * @return 是否满18岁
     */
    fun isAdultBirthday(date: String): Boolean {
        var valid = false
        // Only an eight-character yyyyMMdd string is parsed; any other length counts as not adult.
        if (date.length != 8) {
            return false
        }
        date.let {
            try {
                val yearInt = it.substring(0, 4).toInt()
                val monthInt = it.substring(4, 6).toInt()
                val dayInt = it.substring(6).toInt()
                // Calendar.set changes only the date fields and keeps the current time of day. So
                // birth and maxTime differ only in date, plus the few milliseconds between the two
                // getInstance calls.
                val birth = Calendar.getInstance().apply {
                    // Calendar 的月份从 0 开始
                    set(yearInt, monthInt - 1, dayInt)
                }
                val maxTime = Calendar.getInstance().apply {
                    add(Calendar.YEAR, -18)
                }
                //如果出生日期<=今天18岁时的日期，18岁了
                valid = !maxTime.before(birth)
            } catch (e: Exception) {
                // Non-numeric digits throw NumberFormatException here, and the method keeps its
                // default result of false.
                e.printStackTrace()
            }
        }

        return valid
    }


    /**
     * 查询是否需要实名认证，并按结果显示对应的提示页
     * @param activity
     *
     */
    fun queryNeedRealName(
        activity: NoBindActivity
    ) {
        // Each entry pairs a decoded key with the value stored in Common.headers under another
        // decoded name.
        val headParams = HashMap<String, Any>().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
            )
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
            )
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
            )
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
            )
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
            )
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
            )
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
            )
        }

        // The first lambda handles a failed query and the second a successful one. The success
        // branches are checked in order: isShow first, then adultSymbol equal to false, then the
        // channel match.
        getQueryCase().invoke(headParams, activity.lifecycleScope) {
            it.fold(
                {
                    activity.handleFailure(it)
                },
                {
                    // Called on every successful result, before any branch is chosen.
                    PermissionReporter.show()
                    if (it.isShow) {
                        openRealname(activity)
                    } else if (it.adultSymbol == false) {
                        activity.navigateFragment(RealNameTips::class.java.name,{
                            RealNameTips(tips = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        })
                    } else {
                        if (it.isChannelMatch) {
                            // The finish tips open only while this stored flag is false. Writing
                            // true right after opening the page keeps it from opening again.
                            if (!CoreMMKV.mmkv.decodeBool(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), false
                                )
                            ) {
                                activity.navigateFragment(RealNameFinishTips::class.java.name,{
                                    RealNameFinishTips()
                                })
                                CoreMMKV.mmkv.encode(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), true
                                )
                            }
                        }
                    }
                }
            )
        }
    }

    fun getQueryCase(): ShowRealNameUseCase {
        return queryCaseLazy.value

    }

    /**
     * return 是否需要实名认证
     */
    fun adultCheck(idCard: String, activity: NoBindActivity): Boolean {

        // A 15-digit number has its birth digits at positions 6 to 11, with a decoded prefix added
        // in front. An 18-digit number has yyyyMMdd at positions 6 to 13.
        val birthday = when (idCard.length) {
            15 -> StringDecoder.decode(byteArrayOf(), byteArrayOf()) + idCard.substring(6, 12)
            18 -> idCard.substring(6, 14)
            else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        //true 表示成年

        App.adult = isAdultBirthday(birthday)
        if (!App.adult) {
            // From 20:00 to 20:59, a non-adult sees the tips only when RealNameTips.checkTime()
            // returns false. At any other hour they always see them. The method returns true
            // exactly when a tips page was opened.
            if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 20) {
                if (!RealNameTips.checkTime()) {
                    activity.navigateFragment(RealNameTips::class.java.name,{
                        RealNameTips(tips = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    })
                    return true
                }
            } else {
                activity.navigateFragment(RealNameTips::class.java.name,{
                    RealNameTips(tips = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                })
                return true
            }
        }
        return false
    }

    /**
     * Always opens the minor tips fragment. It is used when the query result has isShow set.
     */
    fun openRealname(activity: NoBindActivity) {
        activity.navigateFragment(RealNameMinorTips::class.java.name,{
            RealNameMinorTips()
        })
    }
}
