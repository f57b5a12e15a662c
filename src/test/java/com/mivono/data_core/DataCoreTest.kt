/*
 * Tests the data layer against a test application and backend. It covers Either.fold, failures
 * with no network or no listening server becoming NetworkException, server-reported errors keeping
 * their code, and unknown keys giving a 401.
 */
package com.mivono.data_core

import android.content.Context
import android.net.ConnectivityManager
import app.domain.BaseRepositoryImpl
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.exceptions.ServerException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetHelper
import com.norritro.pzds.business.profile.ProfileRepository
import com.norritro.pzds.entity.UserMessage
import com.norritro.pzds.helper.ad.report.AdRepository
import profile.GetUserMessageUseCase
import profile.ProfileApi
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reward.AdRewardUseCase
import server.TestApp
import server.TestBackend
import server.await
import server.left

/**
 * TestApp replaces the application for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DataCoreTest {

    private val userMessage = GetUserMessageUseCase(ProfileRepository.Share.repository)

    @Test
    fun foldAppliesTheFunctionOfTheSideItHolds() {
        // Only the function for the held side runs.
        assertEquals("left x", Either.Left("x").fold({ "left $it" }, { "right $it" }))
        assertEquals("right 1", Either.Right(1).fold({ "left $it" }, { "right $it" }))
    }

    @Test
    fun withoutANetworkOrAServerARequestIsANetworkException() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
        // With no active network, the request fails as a NetworkException.
        shadowOf(connectivity as ConnectivityManager).setActiveNetworkInfo(null)
        assertTrue(userMessage.await(Unit).left() is NetworkException)

        // Binding to port 0 takes a free port and then closes it, so nothing listens there and the
        // connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val call = NetHelper.newRetrofit("http://127.0.0.1:$closedPort/").create(ProfileApi::class.java).fetchUserMessage()
        // The mapping is identity, and UserMessage(null) is the value passed as default.
        assertTrue(BaseRepositoryImpl().request(call, { it }, UserMessage(null)).left() is NetworkException)
    }

    @Test
    fun anErrorTheServerAnswersIsAServerExceptionWithItsCode() {
        TestBackend.registerAndUse()
        val error = AdRewardUseCase(AdRepository.Share.getRepository()).await(AdRepository.ReportParams("", 0)).left()
        // The error keeps the code the server answered with.
        assertEquals(4003, (error as ServerException).code)
    }

    @Test
    fun anAccessKeyTheServerDoesNotKnowIsAnExpiredToken() {
        // A key the backend does not know answers 401, which arrives as a ClientException.
        TestBackend.useKey("not-a-key")
        val error = userMessage.await(Unit).left()
        assertEquals(401, (error as ClientException).code)
    }
}
