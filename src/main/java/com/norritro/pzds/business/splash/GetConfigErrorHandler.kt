/*
 * Handles a failed getConfig call by passing the error to the view model, then either retrying
 * after delayMs or setting statusData to 1 once retries run out.
 */
package com.norritro.pzds.business.splash

import androidx.lifecycle.viewModelScope
import com.mivono.data_core.exceptions.ClientException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GetConfigErrorHandler(private val model:SplashViewModel,private val curRetryCount:Int,private val retryCount:Int,private val delayMs:Long):(Exception)->Any {
    override fun invoke(it:Exception):Any{
        model.handleError(it)
        // A 401 ClientException returns at once, with no retry.
        if(it is ClientException&&it.code==401){
            return it
        }
        // When retrying, the launched Job is returned; when giving up, Unit is returned.
        return if(curRetryCount<retryCount){
            model.viewModelScope.launch{
                delay(delayMs)
                model.getConfig(retryCount,curRetryCount+1,delayMs)
            }
        }else{
            model.statusData.value= 1
            Unit
        }
    }
}
