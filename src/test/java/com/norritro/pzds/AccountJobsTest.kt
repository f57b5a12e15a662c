/*
 * Drives the account cycle through TestBackend: the common-config fetch fails with a 401
 * ClientException while no key is sent, succeeds once the key RegisterUseCase returns is set with
 * GlobalInstance.updateAuthHeader, and fails again after GlobalInstance.logout. One
 * CommonConfigUseCase serves all three fetches, so only the auth state differs between them.
 */
package com.norritro.pzds

import app.usecase.CommonConfigUseCase
import app.usecase.RegisterUseCase
import com.mivono.data_core.exceptions.ClientException
import com.norritro.pzds.common.repository.CommonRepository
import com.norritro.pzds.common.repository.MiddleRepository
import com.norritro.pzds.global.GlobalInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.TestApp
import server.TestBackend
import server.await
import server.left
import server.right

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class AccountJobsTest {

    @Test
    fun aRegisteredDeviceGetsAConfigWithAdsUntilItLogsOut() {
        val config = CommonConfigUseCase(CommonRepository.Share.getRepository())
        TestBackend.useKey(null)
        assertEquals(401, (config.await(Unit).left() as ClientException).code)

        val key = RegisterUseCase(MiddleRepository.Share.instance.getRepository()).await(Unit).right().accessKey
        // The returned key is applied here, and the next fetch depends on it being set before it
        // runs.
        GlobalInstance.updateAuthHeader(key)
        val answer = config.await(Unit).right()
        assertTrue(answer.marketReview)
        assertNotNull(answer.adConf()?.splash)

        // logging out takes the key off the requests
        GlobalInstance.logout()
        assertEquals(401, (config.await(Unit).left() as ClientException).code)
    }
}
