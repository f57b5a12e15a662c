/*
 * Takes the first fake video as DataSet.simpleVideo and asks VideoCacheManager for its playable
 * URL.
 */
package com.norritro.pzds.business.splash

import com.norritro.pzds.business.market.DataSet
import com.norritro.pzds.business.market.video.VideoCacheManager
import com.norritro.pzds.entity.FakeVideoList

object PullFakeVideoSuccessHandler:(FakeVideoList)->Unit {
    override fun invoke(it:FakeVideoList){
        // An empty list leaves everything unchanged.
        if(it.list.isNotEmpty()){
            DataSet.simpleVideo = it.list.first()
            VideoCacheManager.getPlayableUrl(it.list.first())
        }
    }

}
