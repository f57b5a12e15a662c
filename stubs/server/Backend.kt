// Stand-in for the app's backend servers (account, config, invite, withdraw, profile, real-name, video and report
// calls, and the files they download: the app's package and the promo videos), which can't be had here. A small
// HTTP server on the JDK's com.sun.net.httpserver that answers the paths of
// the app's Retrofit interfaces from its own in-memory state and the requests. Envelope: {"code", "message", "data"},
// code 0 = success; an access key the server doesn't know gets HTTP 401 with code 401. The pictures its answers
// name (*.png) are served to anyone, one plain colour each.
package server

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.imageio.ImageIO

class Backend private constructor(private val http: HttpServer) {

    /** The address the app's `NetHelper` takes through its `pzds.server` setting. */
    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    private class Account(val id: Int, val device: String) {
        var accessKey = ""
        var balance = 0                 // in 1/10000 units
        var videos = 0
        var unionId: String? = null
        var masterId: Int? = null
        var adult: Boolean? = null
        var lastOnline = 0L
        val createTime = System.currentTimeMillis()
        val records = mutableListOf<Map<String, Any>>()
        val cashed = mutableMapOf<Int, Int>()
        val reports = mutableListOf<Any?>()
    }

    private class Product(val id: Int, val cash: Int, val gold: Int, val cashLimitTimes: Int)

    private class Request(val exchange: HttpExchange) {
        val method: String = exchange.requestMethod
        val path: String = exchange.requestURI.path.trim('/')
        val query: Map<String, String> = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=').decode() to it.substringAfter('=', "").decode() }
        val body: String = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
        fun headerValues(): List<String> = exchange.requestHeaders.values.flatten()
        private fun String.decode() = URLDecoder.decode(this, "UTF-8")
    }

    private class Answer(val status: Int, val body: Any?)

    private val gson = Gson()
    private val accounts = LinkedHashMap<Int, Account>()
    private val usedWxCodes = HashSet<String>()
    private var nextId = 1000
    private class Release(val code: Int, val name: String, val force: Boolean)

    private var latest = Release(2, "1.1.0", false)
    private val files = HashMap<String, ByteArray>()
    private val downloads = HashMap<String, Int>()
    private val products = listOf(Product(1, 10, 1000, 1), Product(2, 100, 10000, 0), Product(3, 1000, 100000, 0))

    init {
        (1..3).forEach { n -> files["video/v$n.mp4"] = ByteArray(64 * 1024) { (it * 31 + n).toByte() } }
        publish(latest.code, latest.name, latest.force)
        http.createContext("/") { exchange ->
            val answer = try {
                synchronized(this) { answer(Request(exchange)) }
            } catch (e: Exception) {
                Answer(500, envelope(500, e.toString()))
            }
            val file = answer.body as? ByteArray
            val bytes = file ?: gson.toJson(answer.body).toByteArray()
            exchange.responseHeaders.add("Content-Type", if (file != null) "application/octet-stream" else "application/json; charset=utf-8")
            exchange.sendResponseHeaders(answer.status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun stop() = http.stop(0)

    /** Makes [code] ([name]) the latest version, with a package of its own; [force]: older versions must update. */
    @Synchronized
    fun publish(code: Int, name: String, force: Boolean) {
        latest = Release(code, name, force)
        files["download/app-$code.apk"] = "pzds $name ($code)".toByteArray().copyOf(32 * 1024)
    }

    /** How often the file at [path] was fetched. */
    @Synchronized
    fun downloads(path: String): Int = downloads[path] ?: 0

    private fun envelope(code: Int, message: String, data: Any? = null) =
        mapOf("code" to code, "message" to message, "data" to data)

    private fun ok(data: Any? = null) = Answer(200, envelope(0, "ok", data))
    private fun fail(code: Int, message: String) = Answer(200, envelope(code, message))

    /** The account whose access key one of the request's headers carries (the header's name is the app's own). */
    private fun accountOf(request: Request): Account? =
        request.headerValues().firstNotNullOfOrNull { v -> accounts.values.firstOrNull { it.accessKey == v } }

    private fun newKey(account: Account) {
        account.accessKey = UUID.randomUUID().toString().replace("-", "") + "-" + account.id
    }

    private fun answer(request: Request): Answer {
        val route = request.method + " " + request.path
        if (route == "POST user/register") return register(request)
        files[request.path]?.takeIf { request.method == "GET" }?.let {
            downloads[request.path] = downloads(request.path) + 1
            return Answer(200, it)
        }
        if (request.method == "GET" && request.path.endsWith(".png")) return Answer(200, picture(request.path))
        val account = accountOf(request) ?: return Answer(401, envelope(401, "登录已过期，请重新登录"))
        val signed = route in setOf("GET look/ad/video", "POST cooperation/cash", "POST invite/bindMaster")
        if (signed && request.header("sign") == null) return fail(1001, "签名缺失")
        return when (route) {
            "GET common/config" -> ok(config())
            "POST user/bindWechat" -> bindWechat(account, request)
            "GET user/info" -> ok(userInfo(account))
            "POST user/unregister" -> { accounts.remove(account.id); ok() }
            "POST user/lbs", "POST risk/deviceSession", "POST user/apps" -> { account.reports += request.body; ok(true) }
            "POST user/lock" -> ok(mapOf("lockKey" to jsonValues(request.body).firstOrNull().orEmpty(), "locked" to false))
            "POST user/online" -> { account.lastOnline = System.currentTimeMillis(); ok() }
            "GET user/message" -> ok(mapOf("userData" to userData(account)))
            "GET invite/shareUrl" -> ok(shareUrl(account))
            "GET invite/page" -> ok(invitePage(account))
            "POST invite/bindMaster" -> bindMaster(account, request.query["masterId"].orEmpty())
            "GET invite/friends" -> ok(friends(account, request))
            "GET look/ad/video" -> reward(account, request.query["position"]?.toIntOrNull() ?: 0)
            "GET cooperation/cash/page" -> ok(mapOf("amount" to account.balance, "itemList" to products.map(::productJson)))
            "POST cooperation/cash" -> withdraw(account, request.query["productId"]?.toIntOrNull())
            "GET cooperation/cash/record" -> ok(account.records.reversed())
            "GET realname/check" -> ok(mapOf("isShow" to (account.adult == null), "adultSymbol" to account.adult, "isChannelMatch" to true))
            // the ID check's address is hidden in the app; its placeholder resolves to this server's root
            "POST " -> verifyId(account, request.body)
            "GET common/version" -> ok(version(request))
            "GET video/list" -> ok(mapOf("list" to (1..3).map { video(it) }, "dsp" to "", "videoType" to 1, "recentDayNum" to 7))
            else -> Answer(404, envelope(404, "没有这个接口: $route"))
        }
    }

    /** A device (told by the common query parameters it sends) gets its account back, with a new access key. */
    private fun register(request: Request): Answer {
        val device = request.exchange.requestURI.rawQuery.orEmpty()
        val account = accounts.values.firstOrNull { device.isNotEmpty() && it.device == device }
            ?: Account(nextId++, device).also { accounts[it.id] = it }
        newKey(account)
        return ok(mapOf("accessKey" to account.accessKey))
    }

    private fun config() = mapOf(
        "hotTime" to 150, "splashAdTimeOut" to 5200, "marketReview" to true, "insertSkipTimes" to 0,
        "showInsertAd" to true, "showStaticAd" to true, "staticSkipTimes" to 0, "maxAdTimes" to 500,
        "videoTimeout" to 5000, "largeImageSkip" to 0, "showLargeImage" to true, "onlineReport" to true,
        "androidAdConf" to mapOf(
            "banner" to 1001173, "fixedImage" to 1001172, "fullVideo" to 1001171, "insert" to 1001175,
            "rewardVideo" to 1001170, "splash" to 1001179, "staticImage" to 1001174, "largeImage" to 1001176,
            "gdtAppId" to "1110000001", "ksAppId" to "520000001", "ttAppId" to "5000001"
        )
    )

    /** The WeChat auth code is the first value of the posted map; each code works once. */
    private fun bindWechat(account: Account, request: Request): Answer {
        val code = jsonValues(request.body).firstOrNull { it.isNotEmpty() } ?: return fail(4001, "缺少微信授权码")
        if (!usedWxCodes.add(code)) return fail(4002, "微信授权码已使用")
        account.unionId = "union-$code"
        newKey(account)
        return ok(mapOf("accessKey" to account.accessKey))
    }

    private fun userInfo(account: Account) = mapOf(
        "id" to account.id, "nickName" to "用户${account.id}", "photoUrl" to "${url}avatar/${account.id}.png",
        "createTime" to account.createTime, "accessKey" to account.accessKey, "wxCode" to account.unionId.orEmpty(),
        "anonymousUser" to (account.unionId == null), "isAnonymous" to (account.unionId == null)
    )

    private fun userData(account: Account) = mapOf(
        "amount" to account.balance, "anonymousUser" to (account.unionId == null), "isRestricted" to false,
        "nickName" to "用户${account.id}", "photoUrl" to "${url}avatar/${account.id}.png", "qQCode" to "${account.id}",
        "showInvite" to true, "userId" to account.id, "userGrade" to 1 + account.videos / 10,
        "nextGradeVideo" to 10 - account.videos % 10, "curVideoNum" to account.videos
    )

    private fun shareUrl(account: Account) = mapOf(
        "url" to "${url}invite?code=${account.id}", "content" to "邀请码 ${account.id}", "userId" to "${account.id}",
        "nickName" to "用户${account.id}", "userHeadImg" to "${url}avatar/${account.id}.png", "bgimage" to "${url}share.png"
    )

    private fun friendsOf(account: Account) = accounts.values.filter { it.masterId == account.id }

    private fun invitePage(account: Account): Map<String, Any?> {
        val master = account.masterId?.let { accounts[it] }
        val friends = friendsOf(account)
        return mapOf(
            "income" to friends.sumOf { it.videos } * 100, "friendCount" to friends.size,
            "amount" to account.balance, "invited" to (master != null), "masterNick" to master?.let { "用户${it.id}" },
            "masterImage" to master?.let { "${url}avatar/${it.id}.png" }, "validCondition" to 3,
            "friendDiff" to maxOf(0, 3 - friends.size), "friendDiffReward" to 3000,
            "newCoopConf" to mapOf(
                "first_step_reward" to listOf(3000, 5000), "first_step_show" to 1880000, "second_step_show" to 1000000
            )
        )
    }

    /** Binds the user to the inviter whose code (the inviter's id) was sent. */
    private fun bindMaster(account: Account, code: String): Answer {
        if (code.isBlank()) return fail(1002, "请输入邀请码")
        val master = code.trim().toIntOrNull()?.let { accounts[it] } ?: return fail(1003, "邀请码不存在")
        if (master.id == account.id) return fail(1004, "不能填写自己的邀请码")
        if (account.masterId != null) return fail(1005, "已经绑定过邀请人")
        var up: Account? = master
        while (up != null) {
            if (up.masterId == account.id) return fail(1006, "不能绑定自己邀请的好友")
            up = up.masterId?.let { accounts[it] }
        }
        account.masterId = master.id
        return ok()
    }

    /** One page (from 1) of the user's invited friends, [count] a page. */
    private fun friends(account: Account, request: Request): Map<String, Any?> {
        val all = friendsOf(account)
        val count = request.query["count"]?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        val page = request.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val list = all.drop((page - 1) * count).take(count).map {
            mapOf(
                "createTime" to it.createTime, "masterId" to account.id, "prenticeId" to it.id,
                "prenticeImg" to "${url}avatar/${it.id}.png", "prenticeName" to "用户${it.id}",
                "status" to if (it.videos >= 3) 1 else 0, "tributeValue" to it.videos * 100,
                "todayTribute" to it.videos * 100, "updateTime" to it.createTime
            )
        }
        return mapOf("apprenCount" to all.size, "validFriendCondition" to "观看3个视频", "friendList" to list)
    }

    private fun reward(account: Account, position: Int): Answer {
        if (position <= 0) return fail(4003, "广告位错误")
        account.videos++
        account.balance += REWARD
        return ok(mapOf("bags" to 0, "gold" to REWARD, "reward" to REWARD, "saving" to account.balance))
    }

    private fun productJson(p: Product) = mapOf(
        "id" to p.id, "cash" to p.cash, "gold" to p.gold, "canCash" to 1, "cashLimitTimes" to p.cashLimitTimes,
        "proDesc" to "%.2f元".format(p.cash / 100f)
    )

    private fun withdraw(account: Account, productId: Int?): Answer {
        val product = products.firstOrNull { it.id == productId } ?: return fail(3001, "提现档位不存在")
        val times = account.cashed[product.id] ?: 0
        if (product.cashLimitTimes in 1..times) return fail(3003, "该档位提现次数已用完")
        if (account.balance < product.gold) return fail(3002, "余额不足")
        account.balance -= product.gold
        account.cashed[product.id] = times + 1
        account.records += mapOf(
            "amount" to product.cash,
            "createTime" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
        )
        return ok()
    }

    /** Checks an 18-digit ID number among the posted values (checksum, birth date) and stores adult or minor. */
    private fun verifyId(account: Account, body: String): Answer {
        val id = jsonValues(body).firstOrNull { it.matches(Regex("\\d{17}[\\dXx]")) && checksumOk(it) }
            ?: return Answer(200, mapOf("success" to false, "message" to "身份证号码不正确"))
        val birth = SimpleDateFormat("yyyyMMdd", Locale.CHINA).apply { isLenient = false }
            .runCatching { parse(id.substring(6, 14)) }.getOrNull()
            ?: return Answer(200, mapOf("success" to false, "message" to "身份证号码不正确"))
        val adultSince = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }.time
        account.adult = !birth.after(adultSince)
        return Answer(200, mapOf("success" to true, "message" to if (account.adult == true) "认证成功" else "认证成功（未成年）"))
    }

    private fun checksumOk(id: String): Boolean {
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
        return "10X98765432"[sum % 11] == id[17].uppercaseChar()
    }

    private fun version(request: Request): Map<String, Any> {
        val current = request.header("versionCode")?.toIntOrNull() ?: 0
        return if (current < latest.code) mapOf(
            "version" to latest.name, "desc" to "修复问题，提升体验", "downloadUrl" to "${url}download/app-${latest.code}.apk",
            "forceUpdate" to latest.force
        ) else mapOf("version" to latest.name, "desc" to "已是最新版本")
    }

    private fun video(n: Int) = mapOf(
        "id" to "v$n", "name" to "试玩视频$n", "thumb" to "${url}video/v$n.png", "url" to "${url}video/v$n.mp4"
    )

    /** The pictures the answers name (avatars, the share card's background, thumbnails): one colour each, by path. */
    private fun picture(path: String): ByteArray {
        val (width, height) = if (path == "share.png") 750 to 1334 else 120 to 120
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val rgb = path.hashCode() and 0x7F7F7F or 0x404040
        for (y in 0 until height) for (x in 0 until width) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** The string values of a posted JSON object (or the posted JSON string itself). */
    private fun jsonValues(body: String): List<String> {
        val json = runCatching { JsonParser.parseString(body) }.getOrNull() ?: return emptyList()
        if (json.isJsonPrimitive) return listOf(json.asString)
        if (!json.isJsonObject) return emptyList()
        return json.asJsonObject.entrySet().mapNotNull { (_, v) -> if (v.isJsonPrimitive) v.asString else null }
    }

    companion object {
        /** Gold credited for one rewarded video. */
        const val REWARD = 1000

        /** Starts a server on the loopback interface ([port] 0: a free one). */
        fun start(port: Int = 0): Backend {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            return Backend(http).also { http.start() }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(args.firstOrNull()?.toInt() ?: 0)
            println(backend.url)
        }
    }
}
