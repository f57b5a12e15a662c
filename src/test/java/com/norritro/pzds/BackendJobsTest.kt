/*
 * Checks the reward, withdrawal and invite flows against TestBackend, chaining calls so one result
 * feeds the next. A reward raises the profile balance, the raised balance buys a withdraw product,
 * and an inviter's numeric key suffix serves as the invite code.
 */
package com.norritro.pzds

import app.domain.BaseRepositoryImpl
import com.mivono.data_core.exceptions.ServerException
import com.norritro.pzds.business.invite.InviteService
import com.norritro.pzds.business.profile.ProfileRepository
import com.norritro.pzds.business.withdraw.WithdrawService
import com.norritro.pzds.entity.FriendsModel
import com.norritro.pzds.entity.WithdrawData
import com.norritro.pzds.helper.ad.report.AdRepository
import profile.GetUserMessageUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reward.AdRewardUseCase
import server.TestApp
import server.TestBackend
import server.await
import server.left
import server.right

/**
 * The server-backed jobs. Withdraw and invite calls run as their repositories run them (BaseRepository.request
 * over the service), with the "" sign the app sends: RequestSigner can't encrypt with the hidden key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class BackendJobsTest {

    /**
     * Requests go through BaseRepositoryImpl.request with { it } as the mapper, so each test sees
     * the service's answer unchanged.
     */
    private val repository = BaseRepositoryImpl()
    private val reward = AdRewardUseCase(AdRepository.Share.getRepository())

    @Test
    fun aRewardedVideoRaisesTheBalanceTheProfileShows() {
        val key = TestBackend.registerAndUse()
        val gained = reward.await(AdRepository.ReportParams("", 1)).right()
        val user = GetUserMessageUseCase(ProfileRepository.Share.repository).await(Unit).right().userData!!
        // The user id is the number after the key's last dash; for example, a key ending in -42
        // gives user 42.
        assertEquals(key.substringAfterLast('-').toInt(), user.userId)
        // The balance equals this one reward, so the new user started from zero.
        assertEquals(gained.reward, user.amount)
    }

    @Test
    fun aWithdrawalNeedsTheBalanceAndShowsInTheRecords() {
        TestBackend.registerAndUse()
        val refused = repository.request(WithdrawService.submitWithdraw("", 1), { it }, Any()).left()
        assertEquals(3002, (refused as ServerException).code)

        reward.await(AdRepository.ReportParams("", 1)).right()
        val page = repository.request(WithdrawService.getWithdrawPage(), { it }, WithdrawData()).right()
        // The first product the balance covers, that is, whose gold is at most the amount.
        val product = page.itemList!!.first { it.gold!! <= page.amount!! }
        repository.request(WithdrawService.submitWithdraw("", product.id!!), { it }, Any()).right()

        val records = repository.request(WithdrawService.listRecords(), { it }, emptyList()).right()
        assertEquals(listOf(product.cash), records.map { it.amount })
        val after = repository.request(WithdrawService.getWithdrawPage(), { it }, WithdrawData()).right()
        // The withdrawal takes the product's gold from the balance: with an amount of 100 and a
        // product of 30 gold, 70 remains.
        assertEquals(page.amount!! - product.gold!!, after.amount)
    }

    @Test
    fun anInviteCodeBindsTheUserToItsInviter() {
        val master = TestBackend.registerAndUse()
        // Registering again switches the requests to a second user, who does the binding.
        TestBackend.registerAndUse()
        fun bind(code: String) = repository.request(InviteService.bindMaster(code, ""), { it }, Any())
        // An empty code is refused with 1002 and the code 99999999 with 1003; only the inviter's
        // suffix binds.
        assertEquals(1002, (bind("").left() as ServerException).code)
        assertEquals(1003, (bind("99999999").left() as ServerException).code)
        bind(master.substringAfterLast('-')).right()

        // Back as the inviter, whose first-level friends now count the one bound user.
        TestBackend.useKey(master)
        val friends = repository.request(InviteService.listFirstFriends(1, 1, 10), { it }, FriendsModel()).right()
        assertEquals(1, friends.apprenCount)
    }
}
