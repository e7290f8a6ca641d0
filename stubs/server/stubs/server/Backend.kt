// Stand-in for the app's cloud backend: the state (users, codes, tokens, robots, posts, comments, likes,
// programs, messages, files) and the api/v1 answers, each computed from the request and that state.
// Answers use the app's envelope {result, msg, data}: 200 = success, 100 = not logged in.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class Req(val p: JsonObject, val token: String?) {
    fun str(k: String): String = p.get(k)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""
    fun int(k: String, def: Int = 0): Int = str(k).toDoubleOrNull()?.toInt() ?: def
    /** A list given as a JSON array, as the text of one, or as one plain value. */
    fun list(k: String): List<String> {
        val e = p.get(k)?.takeIf { !it.isJsonNull } ?: return emptyList()
        val a = if (e.isJsonArray) e.asJsonArray else runCatching { com.google.gson.JsonParser.parseString(e.asString).asJsonArray }.getOrNull()
        return a?.map { if (it.isJsonPrimitive) it.asString else it.toString() } ?: listOf(e.asString).filter { it.isNotEmpty() }
    }
    fun arr(k: String): JsonArray = p.get(k)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
}

class ApiError(val result: Int, msg: String) : Exception(msg)

/** An answer whose fields also stand at the top level of the body (read with SimpleParser). */
class TopLevel(val fields: Map<String, Any?>)

class Backend(private val base: () -> String) {
    class User(val id: Int, var email: String, var password: String, var region: String) {
        var nick = "user$id"
        var avatar = ""
        var gender = 0
        var birthday: String? = null
        var age = 0
        var familyEmail = ""
        var finishGuide = 0
        var voiceLanguage = "en_US"
        var voiceName = ""
        var renzheng = 0
        var robotSn = ""
        /** medal category -> 1 unlocked, 2 worn */
        val medals = HashMap<Int, Int>()
        /** medals the home's pop-up has shown (collect/isdisplay) */
        val medalsShown = HashSet<Int>()
    }

    class Robot(val sn: String) {
        var owner = 0
        var name = "Robot"
        var ip = "127.0.0.1"
        var version = "1.1.7"
        var ssid = "home"
        /** the pairing group it was put in with another robot (robotinfo/robotPair) */
        var group = ""
        var bindTime = 0L
        /** What it reports for remote control: 0 ready, 1 cannot be woken, 2 picked up, 3 charging, 4 overheated, 5 no answer yet. */
        var remoteStatus = 0
        /** The timestamp of the bind token the robot was bound with (the app matches it to its own). */
        var timestamp = ""
        /** Whether it is installing a firmware update now (robotInfo's is_update: the app does not connect meanwhile). */
        var updating = false
    }

    class Post(val id: Int, val userId: Int, val fields: JsonObject) {
        val thumbs = HashSet<Int>()
        var downs = 0
        /** times a GPT game was played (chatgpt/tryplayApi), shown as its collect_count */
        var plays = 0
        val time = now()
    }

    class Comment(val id: Int, val comId: Int, val userId: Int, val parentId: Int, val content: String,
                  val parNick: String, val parUserId: Int, val levelId: Int) {
        val time = now()
    }

    class Program(val id: Int, val userId: Int, var name: String, var sourcePath: String, var comeFrom: Int) {
        val created = (now()).toInt()
        var updated = created
    }

    class Message(val id: Int, val userId: Int, val category: Int, val title: String, val content: String, val comId: Int) {
        val time = now()
        var type = 0 // 1 like, 2 comment
        var actId = 0 // who liked or commented
        var cotId = 0
        var levelId = 0
    }

    class Feedback(val id: Int, val userId: Int, val fields: JsonObject) {
        val time = now()
    }

    class GptImage(val id: Int, val userId: Int, val article: String, val path: String)

    /** Set (msg, title and optionally url) to answer every request with 9999, "service stopped". */
    var stopNotice: Map<String, String>? = null
    /** Raise to make the app ask for consent to the privacy policy again. */
    var privacyVersion = 1
    /** The newest app version; null = the asking app's own version (no update offered). */
    var latestAppVersion: String? = null
    /** The version of the voice texts it serves (conname, kept in [files]). */
    var voiceVersion = 2412160000L
    /** The API version this backend reports (tsversion/apiversion). */
    var apiVersion = "1.0.0"
    /** The newest robot firmware; null = the asking robot's own version (no update offered). */
    var latestRobotVersion: String? = null
    /** Whether the robots must install [latestRobotVersion] before they are used (a forced update). */
    var latestRobotForced = false
    private val ids = AtomicInteger(100)
    /** user -> claimed novice tasks, unlocked lock tasks */
    val noviceDone = HashMap<Int, MutableSet<Int>>()
    /** user -> novice task -> progress in percent; user -> novice lists (types) whose own reward was claimed */
    val noviceProgress = HashMap<Int, MutableMap<Int, Int>>()
    val noviceLists = HashMap<Int, MutableSet<Int>>()
    /** AI album images the robot made for its owner (gptcrtimg) */
    val gptImages = LinkedHashMap<Int, GptImage>()
    val lockDone = HashMap<Int, MutableSet<Int>>()
    /** voice-command intents each user has unlocked (aitalk/lockintent) */
    val intentsOpen = HashMap<Int, MutableSet<Int>>()
    val feedbacks = ArrayList<Feedback>()
    /** help article id -> times opened (Coursehelp/addViewCount) */
    val helpViews = HashMap<Int, Int>()
    /** user -> the slingshot game's bullets, the JSON list the app last sent (Dangong/updGameStaus) */
    val danGong = HashMap<Int, String>()
    val logs = ArrayList<Pair<Int, String>>()
    val users = LinkedHashMap<Int, User>()
    val tokens = HashMap<String, Int>()
    /** (email, code_type) -> code, as a mail would carry it */
    val codes = HashMap<Pair<String, Int>, String>()
    val robots = LinkedHashMap<String, Robot>()
    val bindTokens = HashMap<String, Int>()
    val posts = LinkedHashMap<Int, Post>()
    val comments = LinkedHashMap<Int, Comment>()
    val programs = LinkedHashMap<Int, Program>()
    val messages = LinkedHashMap<Int, Message>()
    val files = java.util.concurrent.ConcurrentHashMap<String, ByteArray>().apply {
        put(VOICE_FILE, voiceFile()); put(MEDAL_EARNED, disc(0xFFFFA400.toInt())); put(MEDAL_LOCKED, disc(0xFF8A8A8A.toInt())) }
    /** COS session token -> (user, secret id, secret key, allowed prefix, expiry) */
    private val cosSessions = HashMap<String, CosSession>()
    val pointToken = UUID.randomUUID().toString()
    val points = ArrayList<JsonElement>()
    /** Requests answered by the plain rule (done / empty list), kept for inspection. */
    val actions = ArrayList<Pair<String, JsonObject>>()
    /** The web page (a path on the web server) of an announcement or survey; null = none. */
    var notice: String? = null
    /** Users who closed the notice; what they answered on it (collectApi). */
    val noticeClosed = HashSet<Int>()
    val noticeAnswers = ArrayList<Pair<Int, JsonObject>>()

    private class CosSession(val userId: Int, val id: String, val key: String, val prefix: String, val expire: Long)

    @Synchronized
    fun call(api: String, r: Req): Map<String, Any?> = try {
        stopNotice?.let { return mapOf("result" to 9999, "msg" to it["msg"], "title" to it["title"], "url" to it["url"]) }
        when (val data = route(api, r)) {
            is TopLevel -> data.fields + mapOf("result" to 200, "msg" to "ok", "data" to data.fields)
            else -> mapOf("result" to 200, "msg" to "ok", "data" to data)
        }
    } catch (e: ApiError) {
        mapOf("result" to e.result, "msg" to e.message)
    }

    private fun me(r: Req): User = r.token?.let { tokens[it] }?.let { users[it] } ?: throw ApiError(100, "Please log in again")

    private fun route(api: String, r: Req): Any? = when (api.lowercase()) {
        // start and account
        "appalert/indexprivacyalertapi" -> mapOf("list" to listOf(mapOf("id" to "privacy", "type" to 2, "privacy_version" to privacyVersion,
            "title" to "Privacy policy", "descript" to "The privacy policy was updated.")))
        "appindex/getserverlist" -> mapOf("country_list" to listOf(country()), "list" to listOf(serverInfo("eu")), "recommend_server_info" to serverInfo("eu"))
        "user/loginserver" -> {
            val u = users.values.firstOrNull { it.email.equals(r.str("email"), true) }
                ?: throw ApiError(201, "This account does not exist")
            mapOf("list" to country(), "server_info" to serverInfo(u.region))
        }
        "user/sendcode" -> {
            val email = r.str("email")
            if (!email.contains("@")) throw ApiError(201, "Invalid e-mail address")
            val type = r.int("code_type")
            if (type == 1 && users.values.any { it.email.equals(email, true) }) throw ApiError(201, "This e-mail is already registered")
            val code = (100000 + java.util.Random().nextInt(900000)).toString()
            codes[email.lowercase() to type] = code
            BackendServer.log("mail to $email: your verification code is $code (type $type)")
            emptyMap<String, Any>()
        }
        "user/register" -> {
            val email = r.str("email")
            checkCode(email, 1, r.str("code"))
            if (users.values.any { it.email.equals(email, true) }) throw ApiError(201, "This e-mail is already registered")
            if (r.str("password").length < 6) throw ApiError(201, "The password is too short")
            val u = User(ids.incrementAndGet(), email, r.str("password"), r.str("user_region").ifEmpty { "eu" })
            users[u.id] = u
            message(u.id, 2, "Welcome", "Your account is ready.", 0)
            login(u)
        }
        "user/login" -> {
            val u = users.values.firstOrNull { it.email.equals(r.str("email"), true) }
                ?: throw ApiError(201, "This account does not exist")
            if (u.password != r.str("password")) throw ApiError(201, "Wrong password")
            login(u)
        }
        "user/autologin" -> userData(me(r), r.token!!)
        "user/loginout" -> { me(r); tokens.remove(r.token); emptyMap<String, Any>() }
        "user/passwordnew" -> {
            val email = r.str("email")
            val u = users.values.firstOrNull { it.email.equals(email, true) } ?: throw ApiError(201, "This account does not exist")
            checkCode(email, 3, r.str("code"))
            u.password = r.str("password")
            // a reset (forget=1) ends every session; a change while logged in keeps the caller's
            tokens.entries.removeIf { it.value == u.id && (r.int("forget") == 1 || it.key != r.token) }
            "ok"
        }
        "user/validatefamilyemail" -> {
            val email = r.str("family_email")
            checkCode(email, 5, r.str("code"))
            r.token?.let { tokens[it] }?.let { users[it] }?.let { it.familyEmail = email; it.age = 1 } // a minor, with this guardian
            "ok"
        }
        "cancellation/delaccountapi" -> {
            val u = me(r)
            checkCode(u.email, 4, r.str("code"))
            users.remove(u.id)
            tokens.values.removeIf { it == u.id }
            robots.values.filter { it.owner == u.id }.forEach { it.owner = 0 }
            "ok"
        }
        "user/updateuserinfo" -> {
            val u = me(r)
            if (r.p.has("nick_name")) u.nick = r.str("nick_name")
            if (r.p.has("avatar")) u.avatar = r.str("avatar")
            if (r.p.has("gender")) u.gender = r.int("gender")
            if (r.p.has("birthday")) u.birthday = r.str("birthday")
            if (r.p.has("user_age")) u.age = r.int("user_age")
            if (r.p.has("family_email")) u.familyEmail = r.str("family_email")
            userData(u, r.token!!)
        }
        "user/updateuserguide" -> { me(r).finishGuide = r.int("finish_guide"); emptyMap<String, Any>() }
        "user/shiming" -> {
            if (r.str("cid_num").length < 15 || r.str("name").isEmpty()) throw ApiError(201, "Check the name and ID number")
            me(r).renzheng = 1
            emptyMap<String, Any>()
        }
        "appindex/appblocklyapi" -> mapOf("list" to mapOf(
            "os_version" to 0, "ostip" to "", "conname_version" to voiceVersion, "conname" to VOICE_FILE, "os_version_v2" to 0, "ostip_v2" to "",
            "app" to mapOf("app_url" to "", "app_version" to (latestAppVersion ?: r.str("app_version")), "app_desc" to "A new version is out.", "robot_version" to "", "force" to 0,
                "version_type" to "", "version_num" to (latestAppVersion ?: r.str("app_version"))),
            "blockly" to mapOf("blockly_version" to "3.0.7", "force" to 0, "blockly_url" to "", "blockly_ios" to "", "blockly_android" to "", "blockly_brain" to ""),
            "robot" to mapOf("newest_version" to "1.1.7", "robot_desc" to "", "low_google" to "", "low_ios" to "", "create_time" to "", "force" to 0)))
        "apperror/getloonaapi" -> mapOf("domain" to base() + "/point", "token" to pointToken)
        "cos/getcredentials" -> cosCredentials(me(r), r.int("type"))
        // robot
        "user/cutebindapp" -> {
            val u = me(r)
            val t = UUID.randomUUID().toString().replace("-", "")
            bindTokens[t] = u.id
            mapOf("timestamp" to now().toString(), "user_id" to u.id.toString(), "bind_token" to t)
        }
        "robot/bindbytoken" -> { // called by the robot stand-in with the token the app gave it
            val uid = bindTokens.remove(r.str("bind_token")) ?: throw ApiError(201, "Bind token not known")
            bindRobot(uid, r.str("sn"), r.str("ip").ifEmpty { "127.0.0.1" }, r.str("version"))
            robots[r.str("sn")]?.let { rb -> rb.timestamp = r.str("timestamp"); if (r.str("ssid").isNotEmpty()) rb.ssid = r.str("ssid") }
            emptyMap<String, Any>()
        }
        "robot/snisbind" -> {
            val rb = robots[r.str("sn")]
            val flag = when { rb == null || rb.owner == 0 -> 0; rb.owner == me(r).id -> 1; else -> 2 }
            mapOf("list" to rb?.let { robotMap(it) }, "flag" to flag)
        }
        "robot/robotinfo" -> {
            val u = me(r)
            val rb = robots[u.robotSn]?.takeIf { it.owner == u.id }
            // no robot: an empty robot_num, as the app reads it
            mapOf("list" to (rb?.let { robotMap(it) } ?: mapOf("robot_num" to "")), "robotSN" to (rb?.sn ?: ""), "nickname" to (rb?.name ?: ""))
        }
        "robotinfo/userrobot" -> {
            val u = me(r)
            mapOf("robot_info" to robots.values.filter { it.owner == u.id }.map {
                mapOf("ssid" to it.ssid, "robot_num" to it.sn, "group_id" to it.group, "robot_name" to it.name, "last_active_time" to it.bindTime)
            })
        }
        "robotinfo/robotpair" -> {
            val u = me(r)
            val pair = listOf(r.str("robot_num_one"), r.str("robot_num_two")).map {
                robots[it]?.takeIf { rb -> rb.owner == u.id } ?: throw ApiError(201, "This robot is not bound to you") }
            val group = ids.incrementAndGet().toString()
            pair.forEach { it.group = group }
            mapOf("group_id" to group)
        }
        "robotinfo/updrobotname" -> {
            val u = me(r)
            val rb = robots[u.robotSn]?.takeIf { it.owner == u.id } ?: throw ApiError(201, "No robot bound")
            if (r.str("robot_name").isNotEmpty()) rb.name = r.str("robot_name")
            mapOf("robot_num" to rb.sn, "robot_name" to rb.name)
        }
        "robot/unbindrobot" -> {
            val u = me(r)
            val rb = robots[r.str("robot_num")]?.takeIf { it.owner == u.id } ?: throw ApiError(201, "This robot is not bound to you")
            rb.owner = 0
            if (u.robotSn == rb.sn) u.robotSn = robots.values.firstOrNull { it.owner == u.id }?.sn ?: ""
            userData(u, r.token!!)
        }
        // community
        "community/uploadcommunity" -> {
            val u = me(r)
            val id = ids.incrementAndGet()
            posts[id] = Post(id, u.id, r.p.deepCopy())
            mapOf("com_id" to id)
        }
        "community/communitylist", "community/searchcommunity" -> {
            val mark = r.str("com_mark")
            val text = r.str("content")
            val type = r.str("com_type")
            val list = posts.values.reversed().filter { p ->
                (mark.isEmpty() || Req(p.fields, null).list("com_mark").contains(mark)) &&
                    (text.isEmpty() || Req(p.fields, null).str("com_title").contains(text, true) || // the text, or a tag picked
                        Req(p.fields, null).list("com_mark").any { it.equals(text, true) }) &&
                    (type == "5") == (comType(p) == "5") && // com_type is the section: 5 GPT games, else posts of every kind
                    !p.fields.has(GPT_OWN) // a user's own GPT games are not posts until published
            }.let { l -> if (r.int("order") == 3) l.sortedByDescending { it.thumbs.size } else l } // order 3: most liked first
            mapOf("list" to page(list, r).map { blog(it, r) }, "count" to list.size)
        }
        "community/searchcommunitymark" -> {
            val text = r.str("content")
            val marks = posts.values.flatMap { Req(it.fields, null).list("com_mark") }.distinct().filter { text.isEmpty() || it.contains(text, true) }
            val list = marks.mapIndexed { i, m -> mapOf("id" to i + 1, "mark_name" to m, "name" to m) }
            mapOf("list" to list, "mark_list" to list)
        }
        "community/communitydetail" -> {
            val p = posts[r.int("com_id")] ?: throw ApiError(201, "This post was deleted")
            mapOf("list" to blog(p, r), "user_info" to users[p.userId]?.let { userInfoX(it) })
        }
        "community/usercommunity", "community/otherusercommunity" -> {
            val uid = if (r.p.has("user_id")) r.int("user_id") else me(r).id
            val type = r.str("com_type")
            // type 2: the posts the user liked, else the user's own; com_type 5: GPT games, else posts of every kind
            val list = posts.values.reversed().filter { (if (r.int("type") == 2) uid in it.thumbs else it.userId == uid) &&
                (type == "5") == (comType(it) == "5") && !it.fields.has(GPT_OWN) }
            mapOf("list" to page(list, r).map { blog(it, r) }, "user_info" to users[uid]?.let { userInfoX(it) }, "count" to list.size)
        }
        "community/delcommunity" -> {
            val u = me(r)
            val p = posts[r.int("com_id")]?.takeIf { it.userId == u.id } ?: throw ApiError(201, "You can only delete your own posts")
            posts.remove(p.id)
            comments.values.removeIf { it.comId == p.id }
            emptyMap<String, Any>()
        }
        "thumb/thumbapi" -> {
            val u = me(r)
            val p = posts[r.int("com_id")] ?: throw ApiError(201, "This post was deleted")
            val on = if (p.thumbs.contains(u.id)) { p.thumbs.remove(u.id); false } else { p.thumbs.add(u.id); true }
            if (on && p.userId != u.id) message(p.userId, 1, "Like", "${u.nick} liked your post", p.id).apply { type = 1; actId = u.id }
            mapOf("flag" to on)
        }
        "comment/uploadcommentapi" -> {
            val u = me(r)
            val p = posts[r.int("com_id")] ?: throw ApiError(201, "This post was deleted")
            if (r.str("content").isBlank()) throw ApiError(201, "The comment is empty")
            val c = Comment(ids.incrementAndGet(), p.id, u.id, r.int("parent_id"), r.str("content"), r.str("par_nick_name"), r.int("par_user_id"), r.int("level_id"))
            comments[c.id] = c
            if (p.userId != u.id) message(p.userId, 1, "Comment", c.content, p.id).apply { type = 2; actId = u.id; cotId = c.id; levelId = c.levelId }
            commentMap(c)
        }
        "comment/commentlistapi", "comment/loadmorecomment" -> {
            val parent = if (api.lowercase() == "comment/loadmorecomment") r.int("cot_id") else 0
            val list = comments.values.filter { it.comId == r.int("com_id") && it.parentId == parent }
            val shown = if (r.int("load_count") > 0) list.take(r.int("load_count")) else page(list, r)
            mapOf("count" to list.size, "list" to shown.map { commentMap(it) })
        }
        "comment/delcommentapi" -> {
            val u = me(r)
            val c = comments[r.int("cot_id")]?.takeIf { it.userId == u.id } ?: throw ApiError(201, "You can only delete your own comments")
            comments.remove(c.id)
            comments.values.removeIf { it.parentId == c.id }
            emptyMap<String, Any>()
        }
        "sysmess/messagelistapi" -> {
            val u = me(r)
            val list = messages.values.reversed().filter { it.userId == u.id }
            mapOf("count" to list.size, "list" to page(list, r).map {
                mapOf("mess_id" to it.id, "id" to it.id, "category" to it.category, "title" to it.title, "content" to it.content,
                    "com_id" to it.comId, "create_time" to it.time, "type" to it.type, "act_id" to it.actId, "cot_id" to it.cotId,
                    "level_id" to it.levelId, "nick_name" to (users[it.actId]?.nick ?: ""), "avatar" to (users[it.actId]?.avatar ?: ""))
            })
        }
        "sysmess/delmessage" -> {
            val u = me(r)
            messages.values.removeIf { it.userId == u.id && (it.id == r.int("mess_id") || r.int("mess_id") == 0 && it.category == r.int("category")) }
            emptyMap<String, Any>()
        }
        "report/reportapi" -> { actions.add(api to r.p); emptyMap<String, Any>() }
        // announcements and surveys: shown in the app's web dialog until the user closes them
        "collect/isdisplay" -> {
            val u = me(r)
            // medals unlocked since the last ask, for the pop-up (list: the old home, user_list: the new); then shown
            val unlocked = u.medals.keys.filter { it !in u.medalsShown }.map { medalMap(u, it, MEDALS[it] ?: "") }
            u.medalsShown.addAll(u.medals.keys)
            mapOf("flag" to if (notice != null && u.id !in noticeClosed) 1 else 0, "url" to notice,
                "medal_count" to u.medals.size, "type" to r.int("alert_type"), "list" to unlocked, "user_list" to unlocked)
        }
        "collect/collectapi" -> { noticeAnswers.add(me(r).id to r.p); emptyMap<String, Any>() }
        "collect/closetype" -> { noticeClosed.add(me(r).id); emptyMap<String, Any>() }
        // block programs
        "graphical/uploadusergui" -> {
            val u = me(r)
            // a path or a name this user already holds is that program saved again (the editor saves each edit
            // into a new folder, so its zip's path changes): updated, its id kept
            val g = programs.values.firstOrNull { it.userId == u.id && (it.sourcePath == r.str("source_path") || it.name == r.str("gui_name")) }
                ?.apply { name = r.str("gui_name"); sourcePath = r.str("source_path"); updated = now().toInt() }
                ?: Program(ids.incrementAndGet(), u.id, r.str("gui_name"), r.str("source_path"), r.int("come_from")).also { programs[it.id] = it }
            mapOf("list" to programMap(g))
        }
        "graphical/updateusergui" -> {
            val u = me(r)
            val g = programs[r.int("gui_id")]?.takeIf { it.userId == u.id } ?: throw ApiError(201, "No such program")
            if (r.str("gui_name").isNotEmpty()) g.name = r.str("gui_name")
            if (r.str("source_path").isNotEmpty()) g.sourcePath = r.str("source_path")
            g.updated = now().toInt()
            mapOf("list" to programMap(g))
        }
        "graphical/userguilist" -> {
            val u = me(r)
            mapOf("list" to programs.values.filter { it.userId == u.id }.map { programMap(it) })
        }
        "graphical/deleteusergui" -> {
            val u = me(r)
            val ids = r.str("ids").split(",").mapNotNull { it.trim().toIntOrNull() }
            programs.values.removeIf { it.userId == u.id && it.id in ids }
            emptyMap<String, Any>()
        }
        "graphical/downloadguiapi" -> {
            val u = me(r)
            val p = posts[r.int("com_id")] ?: throw ApiError(201, "This post was deleted")
            val gui = Req(p.fields, null).arr("gui_list").firstOrNull()?.asJsonObject ?: throw ApiError(201, "This post has no program")
            p.downs++
            mapOf("list" to mapOf("source_path" to Req(gui, null).str("source_path"), "user_id" to u.id.toString(),
                "gui_name" to Req(gui, null).str("gui_name"), "com_gui_id" to p.id.toString()))
        }
        "chatgpt/createupdatechatgpt" -> {
            val u = me(r)
            val old = posts[r.int("com_id")]?.takeIf { it.userId == u.id }
            val p = if (old != null) {
                r.p.entrySet().forEach { old.fields.add(it.key, it.value) }
                old
            } else Post(ids.incrementAndGet(), u.id, r.p.deepCopy().apply { addProperty(GPT_OWN, true) }).also { posts[it.id] = it }
            if (!p.fields.has("com_type")) p.fields.addProperty("com_type", "5")
            mapOf("list" to blog(p, r), "com_id" to p.id)
        }
        "chatgpt/copychatgpt" -> {
            val u = me(r)
            val src = posts[r.int("com_id")] ?: throw ApiError(201, "This game was deleted")
            val copy = Post(ids.incrementAndGet(), u.id, src.fields.deepCopy().apply {
                addProperty("is_save", "1")
                addProperty(GPT_OWN, true)
                if (r.str("com_title").isNotEmpty()) addProperty("com_title", r.str("com_title"))
            })
            posts[copy.id] = copy
            mapOf("list" to blog(copy, r))
        }
        "chatgpt/personalchatgptapi" -> {
            val u = me(r)
            // is_save 2: deleted by its owner
            val list = posts.values.reversed().filter { it.userId == u.id && it.fields.has(GPT_OWN) && Req(it.fields, null).str("is_save") != "2" }
            mapOf("list" to page(list, r).map { blog(it, r) }, "count" to list.size)
        }
        "chatgpt/tryplayapi" -> {
            me(r)
            val p = posts[r.int("com_id")] ?: throw ApiError(201, "This game was deleted")
            p.plays++
            mapOf("flag" to true)
        }
        "chatgpt/chatgptdemoapi" -> { me(r); mapOf("list" to GPT_DEMOS.map { mapOf("description" to it) }) }
        "gptrole/gptanswerrole" -> { me(r); GPT_ANSWER_ROLE }
        "gptcrtimg/gptimglist" -> {
            val u = me(r)
            val list = gptImages.values.reversed().filter { it.userId == u.id }
            mapOf("list" to page(list, r).map { mapOf("gptcrt_id" to it.id, "gpt_aticle" to it.article, "gpt_img" to it.path, "gpt_img_thumb" to it.path) })
        }
        "gptcrtimg/delgptimg" -> {
            val u = me(r)
            val ids = r.list("gptcrt_ids").mapNotNull { it.toDoubleOrNull()?.toInt() }
            if (ids.isEmpty() || ids.any { gptImages[it]?.userId != u.id }) throw ApiError(201, "No such image")
            ids.forEach { files.remove(gptImages.remove(it)!!.path) }
            emptyMap<String, Any>()
        }
        "dance/dancelist" -> { me(r); mapOf("list" to page(DANCES, r).map { (i, name, song) ->
            mapOf("dance_id" to i.toString(), "name" to name, "num_index" to song, "pic_path" to "dance/$i.png", "voice_path" to "dance/$i.mp3",
                "voice_length" to 30, "update_time" to 0, "create_time" to "") }) }
        "dance/danceindexapi" -> { me(r); mapOf("list" to mapOf("title" to "Dance with your robot", "content" to "Pick a dance, a song or a show.",
            "pic_path" to "dance/intro.png", "video_path" to "dance/intro.mp4")) }
        "medal/othmedal" -> {
            val u = if (r.p.has("user_id")) users[r.int("user_id")] ?: throw ApiError(201, "No such user") else me(r)
            val medals = MEDALS.map { (cat, title) -> medalMap(u, cat, title) }
            mapOf("list" to medals, "user_list" to medals, "last_bind_time" to (robots[u.robotSn]?.bindTime ?: 0), "last_active_time" to (robots[u.robotSn]?.bindTime ?: 0))
        }
        "medal/appunlock" -> {
            val u = me(r)
            val cat = r.int("category")
            if (cat !in MEDALS.keys) throw ApiError(201, "No such medal")
            if ((u.medals[cat] ?: 0) == 0) u.medals[cat] = 1
            emptyMap<String, Any>()
        }
        "medal/peidailock" -> {
            val u = me(r)
            val cat = r.int("category")
            if ((u.medals[cat] ?: 0) == 0) throw ApiError(201, "This medal is still locked")
            if (r.int("type") == 1) {
                u.medals.replaceAll { _, v -> if (v == 2) 1 else v }
                u.medals[cat] = 2
            } else u.medals[cat] = 1
            mapOf("medal_tip" to if (u.medals.containsValue(2)) "medal/${u.medals.entries.first { it.value == 2 }.key}.png" else "")
        }
        "robot/languagelistapi" -> { me(r); mapOf("list" to VOICE_LANGUAGES.map { (code, name) -> mapOf("language" to code, "mark" to name, "icon" to "", "select" to false) }) }
        "robot/voicetimbrelist" -> {
            me(r)
            val lang = r.str("voice_language").ifEmpty { "en_US" }
            mapOf("list" to (1..2).map { i -> mapOf("title" to "Voice $i", "timbre_type" to "${lang}_voice$i", "voice_path" to "voice/${lang}_$i.mp3", "flag" to 1) })
        }
        "robot/setvoicelanguage" -> {
            val u = me(r)
            u.voiceLanguage = r.str("voice_language")
            mapOf("voice_language" to u.voiceLanguage, "mark" to (LANGUAGE_NAMES[u.voiceLanguage.take(2)] ?: u.voiceLanguage))
        }
        "videoverify/cutests" -> {
            val u = me(r)
            val rb = robots[u.robotSn]?.takeIf { it.owner == u.id } ?: throw ApiError(201, "No robot bound")
            val sts = mapOf("AccessKeyId" to "LOCAL" + u.id, "SecretAccessKey" to UUID.randomUUID().toString(),
                "SessionToken" to UUID.randomUUID().toString(), "Expiration" to java.time.Instant.ofEpochSecond(now() + 3600).toString())
            mapOf("iot" to mapOf("sts" to sts, "client_id" to "app-${u.id}", "accountid" to "local", "thing_name" to rb.sn, "region" to "local"),
                "kvs" to mapOf("sts" to sts, "client_id" to "app-${u.id}", "channel_name" to rb.sn, "region" to "local", "role" to "VIEWER"))
        }
        "action/actionlist" -> {
            me(r)
            mapOf("list" to ACTIONS.mapIndexed { i, a -> mapOf("action_id" to a.first, "act_index" to i + 1, "type_name" to ACTION_TYPES[a.third],
                "name" to a.second, "title" to a.second, "pic_path" to "action/${a.first}.png", "video_path" to "action/${a.first}.mp4",
                "act_type" to a.third, "act_time" to 2.0, "update_time" to "1700000000") },
                "type_list" to ACTION_TYPES.map { (t, n) -> mapOf("act_type" to t, "name" to n, "type_name" to n) })
        }
        "boxtricks/boxcategoryv3" -> {
            val skill = r.str("skill_id").ifEmpty { VOICE_SKILLS.keys.first() }
            mapOf("category" to VOICE_SKILLS.map { (id, title) -> mapOf("skill_id" to id, "img_path" to "skill/$id.png", "title" to title,
                "bottom_title" to "", "select" to (id == skill)) },
                "list" to VOICE_COMMANDS.filter { it.first == skill }.mapIndexed { i, c -> mapOf("loona_control_order" to i + 1,
                    "content" to listOf(c.third), "intent" to c.second, "title" to c.third, "sub_title" to "", "item_type" to 1) })
        }
        "boxtricks/languagecontrolapi" -> { // phrases of the voice commands in the robot's language (kept in English only)
            me(r)
            mapOf("list" to if (r.str("language").ifEmpty { "en_US" }.startsWith("en")) VOICE_COMMANDS.map { it.third } else emptyList())
        }
        "videoverify/wakeiot", "videoverify/wakeres" -> {
            val u = me(r)
            val rb = robots[u.robotSn]?.takeIf { it.owner == u.id } ?: throw ApiError(201, "No robot bound")
            mapOf("status" to if (api.lowercase() == "videoverify/wakeiot") (if (rb.remoteStatus == 1) 1 else 0) else rb.remoteStatus)
        }
        "graphical/downloadguisendmessageapi" -> {
            val u = me(r)
            val p = posts[r.int("com_id")] ?: throw ApiError(201, "This post was deleted")
            if (p.userId != u.id) message(p.userId, 4, "Program", "${u.nick} downloaded your program", p.id)
            emptyMap<String, Any>()
        }
        "robot/versioninfo" -> {
            val rb = robots[r.str("sn")]
            val v = r.str("robot_version").ifEmpty { rb?.version ?: "" }
            rb?.let { if (v.isNotEmpty()) it.version = v }
            TopLevel(mapOf(
                "list" to mapOf("newest_robot_version" to (latestRobotVersion ?: v), "newest_robot_force" to if (latestRobotForced) 1 else 0, "newest_robot_desc" to "", "newest_robot_is_alive" to 1,
                    "robot_version" to v, "low_ios" to "", "low_google" to "", "create_time" to 0, "robot_desc" to "", "force" to 0, "is_full" to false),
                "app" to mapOf("version_type" to "", "robot_version" to v, "app_version" to r.str("app_version"), "force" to 0, "app_desc" to "",
                    "newest_app_desc" to "", "newest_force" to 0, "app_url" to "", "newest_app_version" to r.str("app_version"))))
        }
        "novicetask/novicetasklistv2" -> {
            val u = me(r).id
            val progress = noviceProgress[u] ?: emptyMap<Int, Int>()
            val claimed = noviceDone[u] ?: emptySet<Int>()
            // schedule: progress in percent; flag 1 = finished, to be claimed, 2 = claimed; all_flag 3 = the list's reward claimed
            NOVICE_TASKS.map { (type, list) ->
                // is_display 0: a list whose first task the app finishes itself (the game ball opened) not yet begun
                val shown = APP_TASKS[type]?.let { (progress[it] ?: 0) >= 100 } ?: true
                mapOf("title" to list.first, "is_display" to if (shown) 1 else 0, "all_flag" to noviceAllFlag(u, type), "type" to type,
                    "list" to list.second.map { (id, t) ->
                        val s = progress[id] ?: 0
                        mapOf("task_id" to id, "task_title" to t, "task_content" to t, "schedule" to s,
                            "flag" to if (id in claimed) 2 else if (s >= 100) 1 else 0)
                    })
            }
        }
        "novicetask/cptnovicetask", "novicetask/cptnovicetaskv2" -> {
            val u = me(r).id
            val type = r.int("type")
            val tasks = NOVICE_TASKS[type]?.second ?: throw ApiError(201, "No such task list")
            val claimed = noviceDone.getOrPut(u) { HashSet() }
            val id = r.int("task_id")
            if (id == 0) { // the list's own reward, once each of its tasks is claimed
                if (!claimed.containsAll(tasks.keys)) throw ApiError(201, "Finish the tasks first")
                noviceLists.getOrPut(u) { HashSet() }.add(type)
            } else {
                if (id !in tasks.keys) throw ApiError(201, "No such task")
                if ((noviceProgress[u]?.get(id) ?: 0) < 100) throw ApiError(201, "This task is not finished yet")
                claimed.add(id)
            }
            mapOf("task_id" to id, "all_flag" to noviceAllFlag(u, type))
        }
        "novicetask/appunlocktask" -> { // the task of that list the app finishes itself (2: the game ball opened)
            val id = APP_TASKS[r.int("type")] ?: throw ApiError(201, "No such task")
            noviceProgress.getOrPut(me(r).id) { HashMap() }[id] = 100
            emptyMap<String, Any>()
        }
        // AI tab: the voice-command card, its intents locked until the robot unlocks one
        "aitalk/aicard" -> {
            val open = intentsOpen.getOrPut(me(r).id) { HashSet() }
            mapOf("progress" to open.size, "lock_list" to AI_INTENTS.filter { it.key !in open }.map { (id, title) ->
                mapOf("id" to id, "title" to title, "intent" to title)
            }, "list" to AI_INTENTS.map { (id, title) ->
                mapOf("skill_id" to id, "title" to title, "sub_title" to title, "intent" to title, "is_lock" to if (id in open) 0 else 1,
                    "cover_path" to "aitalk/$id.png", "cover_rive" to "", "intent_id" to id)
            })
        }
        "aitalk/lockintent" -> {
            val id = r.int("intent_id")
            if (id !in AI_INTENTS) throw ApiError(201, "No such intent")
            intentsOpen.getOrPut(me(r).id) { HashSet() }.add(id)
            mapOf("intent_id" to id)
        }
        "locktask/locktasklist" -> {
            val done = lockDone.getOrPut(me(r).id) { HashSet() }
            mapOf("list" to LOCK_TASKS.map { (id, sons) ->
                mapOf("task_id" to id, "title" to "Level $id", "content" to "", "son_list" to sons.map { sid ->
                    mapOf("task_id" to sid, "title" to "Task $sid", "content" to "", "is_lock" to if (sid in done) 0 else 1, "lock_id" to sid)
                })
            })
        }
        "locktask/cptlocktask" -> {
            val id = r.int("task_id").takeIf { it > 0 } ?: r.int("lock_id")
            if (LOCK_TASKS.values.none { id in it }) throw ApiError(201, "No such task")
            lockDone.getOrPut(me(r).id) { HashSet() }.add(id)
            mapOf("task_id" to id)
        }
        // help and support: the catalogue below, its view counts, video courses and search
        "coursehelp/coursehelpindexapi" -> mapOf("help_list" to HELP.take(3).map { helpItem(it) }, "contact_us" to "support@example.com")
        "coursehelp/coursehelplistapi" -> mapOf("catagory_list" to HELP_TYPES.map { (id, name) -> mapOf("ser_id" to id, "name" to name) },
            "help_list" to HELP.filter { r.int("type") == 0 || it.second == r.int("type") }.map { helpItem(it) })
        "coursehelp/addviewcount" -> {
            val id = r.int("pro_id")
            if (HELP.none { it.first == id }) throw ApiError(201, "No such article")
            helpViews.merge(id, 1, Int::plus)
            mapOf("pro_id" to id, "view_count" to helpViews[id])
        }
        "coursehelp/coursevideoapi" -> mapOf("course_list" to page(COURSES, r).map { courseItem(it) })
        "coursehelp/searchcoursehelpapi" -> r.str("content").let { q ->
            mapOf("help_list" to HELP.filter { it.third.contains(q, true) }.map { helpItem(it) },
                "course_list" to COURSES.filter { it.second.contains(q, true) }.map { courseItem(it) })
        }
        "report/reportlist" -> mapOf("list" to REPORT_TYPES.mapIndexed { i, t -> mapOf("pro_id" to i + 1, "title" to t, "content" to t) })
        "report/feedbackapiv3" -> {
            val u = me(r)
            feedbacks.add(Feedback(ids.incrementAndGet(), u.id, r.p.deepCopy()))
            emptyMap<String, Any>()
        }
        "report/feedbaclist" -> {
            val u = me(r)
            val list = feedbacks.filter { it.userId == u.id }.reversed()
            mapOf("list" to page(list, r).map { f -> Req(f.fields, null).let { q ->
                mapOf("id" to f.id, "content" to q.str("content"), "title" to q.str("title"), "create_time" to f.time, "status" to 0)
            } }, "count" to list.size)
        }
        "tsversion/apiversion" -> mapOf("api_version" to apiVersion)
        "dangong/initdangong" -> com.google.gson.JsonParser.parseString(danGong[me(r).id] ?: "[]")
        "dangong/updgamestaus" -> {
            val u = me(r)
            val list = runCatching { com.google.gson.JsonParser.parseString(r.str("upd_status")) }.getOrNull()
            if (list == null || !list.isJsonArray) throw ApiError(201, "upd_status is not a list")
            danGong[u.id] = list.toString()
            emptyMap<String, Any>()
        }
        "loonalog/loonalogapi" -> {
            val u = me(r)
            if (!files.containsKey(r.str("log_path"))) throw ApiError(201, "The log was not uploaded")
            logs.add(u.id to r.str("log_path"))
            emptyMap<String, Any>()
        }
        else -> {
            me(r)
            actions.add(api to r.p)
            // Catalogue answers of a backend that holds no such content yet: done, or empty lists.
            val lists = EMPTY_LISTS.entries.firstOrNull { api.lowercase().startsWith(it.key) }?.value
                ?: if (api.contains("list", true)) listOf("list") else emptyList()
            lists.associateWith { emptyList<Any>() } + if (lists.isEmpty()) emptyMap() else mapOf("count" to 0)
        }
    }

    private fun noviceAllFlag(u: Int, type: Int) = when {
        noviceLists[u]?.contains(type) == true -> 3
        noviceDone[u]?.containsAll(NOVICE_TASKS[type]!!.second.keys) == true -> 1
        else -> 0
    }

    /** An image the robot made for [userId] from a spoken prompt and uploaded to the album (the robot stand-in or a test calls this). */
    @Synchronized
    fun addGptImage(userId: Int, article: String, png: ByteArray): Int {
        val id = ids.incrementAndGet()
        val path = "upload/gptimg/$userId/$id.png"
        files[path] = png
        gptImages[id] = GptImage(id, userId, article, path)
        return id
    }

    private fun checkCode(email: String, type: Int, code: String) {
        val want = codes[email.lowercase() to type]
        if (want == null || want != code) throw ApiError(201, "Wrong verification code")
        codes.remove(email.lowercase() to type)
    }

    private fun login(u: User): Map<String, Any?> {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = u.id
        return userData(u, token)
    }

    private fun userData(u: User, token: String) = mapOf("PHPSESSID" to token, "user_info" to userInfoX(u), "region" to u.region,
        "appbg" to mapOf("appindex_bgimg" to "", "appindex_bgpag" to ""))

    private fun userInfoX(u: User) = mapOf(
        "avatar" to u.avatar, "birthday" to u.birthday, "collect_count" to 0,
        "comment_count" to comments.values.count { it.userId == u.id }, "share_count" to 0, "email" to u.email,
        "gender" to u.gender, "ip_country" to "", "login_success" to 1, "mobile" to "", "nick_name" to u.nick,
        "password_flag" to true, "salt" to "", "thumb_count" to posts.values.filter { it.userId == u.id }.sumOf { it.thumbs.size },
        "user_id" to u.id, "robot_num" to u.robotSn, "ssid" to (robots[u.robotSn]?.ssid ?: ""), "status" to 1,
        "finish_guide" to u.finishGuide, "region" to u.region, "voice_language" to u.voiceLanguage, "voice_name" to u.voiceName,
        "user_age" to u.age, "family_email" to u.familyEmail, "renzheng" to u.renzheng)

    private fun country() = mapOf("id" to 1, "country" to "Local", "server_id" to 1, "region" to "eu", "area" to "Local", "selectState" to false)

    private fun serverInfo(region: String) = mapOf("id" to 1, "buket_name" to "local-bucket", "server_name" to base(),
        "web_server" to base(), "cos_region" to "local", "cos_server" to base() + "/files", "user_region" to region, "area" to "Local")

    /** Binds [sn] to the user (the robot stand-in or a test calls this); the user's current robot becomes it. */
    @Synchronized
    fun bindRobot(userId: Int, sn: String, ip: String = "127.0.0.1", version: String = "") {
        val rb = robots.getOrPut(sn) { Robot(sn) }
        rb.owner = userId
        rb.ip = ip
        if (version.isNotEmpty()) rb.version = version
        rb.bindTime = now()
        users[userId]?.robotSn = sn
    }

    private fun robotMap(rb: Robot) = mapOf("robot_num" to rb.sn, "model_num" to "L1", "user_id" to rb.owner.toString(),
        "active_time" to rb.bindTime, "last_bind_time" to rb.bindTime, "last_active_time" to rb.bindTime, "ssid" to rb.ssid,
        "timestamp" to rb.timestamp.ifEmpty { rb.bindTime.toString() }, "last_ssid" to rb.ssid, "last_local_ip" to rb.ip,
        "is_update" to if (rb.updating) 1 else 0, "cute_version" to rb.version)

    private fun blog(p: Post, r: Req): Map<String, Any?> {
        val f = Req(p.fields, null)
        val u = users[p.userId]
        val viewer = r.token?.let { tokens[it] }
        return mapOf("com_id" to p.id, "user_id" to p.userId, "com_title" to f.str("com_title"), "avatar" to (u?.avatar ?: ""),
            "nick_name" to (u?.nick ?: ""), "com_pic" to BackendServer.gson.toJson(f.list("com_pic")),
            "com_video_path" to f.str("com_video"), "collect_count" to p.plays, "cot_count" to comments.values.count { it.comId == p.id },
            "thumb_count" to p.thumbs.size, "video_pic" to f.str("video_pic"), "com_mark" to BackendServer.gson.toJson(f.list("com_mark")),
            "offical_mark" to BackendServer.gson.toJson(f.list("offical_mark")), "offical_mark_lan" to BackendServer.gson.toJson(f.list("offical_mark")),
            "com_type" to comType(p), "image_x" to f.str("image_x"), "image_y" to f.str("image_y"), "offical_pic" to "",
            "offical_score" to 0, "has_gui" to if (f.arr("gui_list").size() > 0) 2 else 1, // 2: a program is attached
            "thumb_flag" to if (viewer != null && p.thumbs.contains(viewer)) 2 else 1, "share_count" to 0, "status" to 1, // 2: liked
            "photo_id" to f.int("photo_id"), "down_count" to p.downs, "description" to f.str("description"),
            "other_content" to f.str("other_content"), "is_save" to f.int("is_save"), "create_time" to p.time)
    }

    private fun medalMap(u: User, cat: Int, title: String) = mapOf("category" to cat, "flag" to (u.medals[cat] ?: 0), "title" to title,
        "sub_title" to title, "tip_path" to "", "img_path" to MEDAL_EARNED, "pag_link" to "", "unlock_path" to MEDAL_LOCKED)

    /** A post's kind: 5 a GPT game, else 1 (the publish screen sends 0 for a plain post). */
    private fun comType(p: Post) = Req(p.fields, null).str("com_type").takeIf { it.isNotEmpty() && it != "0" } ?: "1"

    private fun commentMap(c: Comment): Map<String, Any?> {
        val u = users[c.userId]
        return mapOf("com_id" to c.comId, "cot_id" to c.id, "create_time" to c.time, "update_time" to c.time,
            "flag" to if (c.parentId == 0) 0 else 1, "level_id" to c.levelId, "parent_id" to c.parentId, "content" to c.content,
            "count" to comments.values.count { it.parentId == c.id }, "children_count" to comments.values.count { it.parentId == c.id },
            "user_id" to c.userId, "par_nick_name" to c.parNick, "par_user_id" to c.parUserId, "nick_name" to (u?.nick ?: ""),
            "avatar" to (u?.avatar ?: ""), "com_pic_path" to "")
    }

    private fun programMap(g: Program) = mapOf("gui_id" to g.id, "user_id" to g.userId, "gui_name" to g.name,
        "source_path" to g.sourcePath, "gui_create_time" to g.created, "gui_update_time" to g.updated, "status" to 1,
        "come_user_id" to g.userId, "come_from" to g.comeFrom)

    private fun message(userId: Int, category: Int, title: String, content: String, comId: Int): Message {
        val m = Message(ids.incrementAndGet(), userId, category, title, content, comId)
        messages[m.id] = m
        return m
    }

    private fun <T> page(list: List<T>, r: Req): List<T> {
        val length = r.int("length", 0)
        if (length <= 0) return list
        val page = maxOf(r.int("page", 1), 1)
        return list.drop((page - 1) * length).take(length)
    }

    /** Temporary COS keys for the user's own folder; the secret key goes out RSA-encrypted for the app. */
    private fun cosCredentials(u: User, type: Int): Map<String, Any?> {
        val id = "AKID" + UUID.randomUUID().toString().replace("-", "").take(16)
        val key = UUID.randomUUID().toString().replace("-", "")
        val token = UUID.randomUUID().toString()
        val start = now()
        val prefix = (if (type == 1) "upload/userpublic/" else "upload/userinfo/") + u.id + "/"
        cosSessions[token] = CosSession(u.id, id, key, prefix, start + 1800)
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(APP_PUBLIC_KEY))))
        val encKey = Base64.getEncoder().encodeToString(cipher.doFinal(key.toByteArray()))
        return mapOf("credentials" to mapOf("tmpSecretId" to id, "tmpSecretKey" to encKey, "sessionToken" to token),
            "startTime" to start, "expiredTime" to start + 1800, "code" to 0, "login_flag" to 1)
    }

    /** Stores an upload after checking its session token, signature and folder; returns an error text or null. */
    @Synchronized
    fun putFile(key: String, data: ByteArray, authorization: String?, token: String?): String? {
        val s = token?.let { cosSessions[it] } ?: return "unknown session token"
        if (s.expire < now()) return "session expired"
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(s.key.toByteArray(), "HmacSHA1"))
        // The upload's authorization must be exactly the session's secret id, a colon, then the
        // two-digit lowercase hex of an HMAC-SHA1, made with the session's secret key, over "PUT",
        // a newline, "/" and the key. COS itself expects an authorization of the form
        // q-sign-algorithm=sha1&q-ak=…&q-sign-time=…&q-key-time=…&q-header-list=…&q-url-param-list=…&q-signature=…,
        // whose signature is keyed by an HMAC of the key time and also covers the chosen headers
        // and query parameters. A client that signs the COS way gets "bad signature" here.
        val want = s.id + ":" + mac.doFinal("PUT\n/$key".toByteArray()).joinToString("") { "%02x".format(it) }
        if (authorization != want) return "bad signature"
        if (!key.startsWith(s.prefix)) return "not your folder: $key"
        files[key] = data
        BackendServer.log("stored file $key (${data.size} bytes)")
        return null
    }

    /** Analytics: /datapoint/app keeps the events, /datapoint/appcount gives the batch size. */
    @Synchronized
    fun point(path: String, body: String, token: String?): Map<String, Any?>? {
        if (token != pointToken) return null
        if (path.endsWith("appcount")) return mapOf("code" to 0, "msg" to "ok", "data" to mapOf("count" to 20))
        runCatching { com.google.gson.JsonParser.parseString(body) }.getOrNull()?.let { e ->
            if (e.isJsonArray) e.asJsonArray.forEach { points.add(it) } else points.add(e)
        }
        return mapOf("code" to 0, "msg" to "ok", "data" to mapOf("count" to points.size))
    }

    companion object {
        /** novice task lists: type -> (title, task id -> title); APP_TASKS: type -> the task the app finishes itself */
        private val NOVICE_TASKS = linkedMapOf(1 to ("Getting started" to linkedMapOf(1 to "Say hello", 2 to "Play a game", 3 to "Take a photo")),
            2 to ("Game ball" to linkedMapOf(4 to "Open the game ball")))
        private val APP_TASKS = mapOf(2 to 4)
        /** marks a post as a user's own GPT game (chatgpt/createUpdateChatgpt, copyChatgpt) */
        private const val GPT_OWN = "gpt_own"
        private val GPT_DEMOS = listOf("You are a pirate captain; I am your new sailor. Give me a task each turn.",
            "Let's play twenty questions: think of an animal and answer my questions with yes or no.",
            "You are a shopkeeper in a magic shop; I want to buy a potion.")
        /** the encyclopedia quiz: its role (with %s for the subject) and subjects, by robot language */
        private val GPT_ANSWER_ROLE = mapOf("gpt_answer_role" to mapOf("en_US" to "Quiz host: ask me a question about %s with the options 1, 2 and 3, say if my answer is right, then ask the next one."),
            "gpt_answer_renwen" to mapOf("en_US" to "History"), "gpt_answer_tianwen" to mapOf("en_US" to "Space"),
            "gpt_answer_wuli" to mapOf("en_US" to "Physics"), "gpt_answer_zonghe" to mapOf("en_US" to "General knowledge"))
        /** songs: id, name, index on the robot (its dance sub-command; 1-3 enter, stop and leave, 101/201/301 dance, sing, show) */
        private val DANCES = listOf(Triple(1, "Robot shuffle", 1001), Triple(2, "Happy hop", 1002), Triple(3, "Spin and wave", 1003))
        private val LOCK_TASKS = linkedMapOf(1 to listOf(11, 12), 2 to listOf(21, 22))
        private val AI_INTENTS = linkedMapOf(301 to "Dance", 302 to "Tell a joke", 303 to "Sing a song")
        /** 73 and 74: the pro medals the LAN-drive screen unlocks (ten minutes of pro driving, each pro control used) */
        private val MEDALS = linkedMapOf(1 to "First friend", 2 to "Photographer", 3 to "Programmer", 4 to "Explorer",
            73 to "Pro driver", 74 to "Pro controls")
        private val EMPTY_LISTS = mapOf(
            "coursehelp/" to listOf("catagory_list", "help_list", "course_list", "list"),
            "action/actionlist" to listOf("list", "type_list"),
            "boxtricks/boxcategoryv3" to listOf("category", "list"),
            "protocol/helpapi" to listOf("list"))
        /** the robot's voice languages: locale, name */
        private val VOICE_LANGUAGES = linkedMapOf("en_US" to "English", "zh_CN" to "中文", "ja_JP" to "日本語")
        private val LANGUAGE_NAMES = mapOf("en" to "English", "zh" to "中文", "ja" to "日本語")
        private val HELP_TYPES = linkedMapOf(16 to "Connection", 2 to "Charging", 3 to "App")
        /** help articles: id, type, title */
        private val HELP = listOf(Triple(1, 16, "The robot does not connect to Wi-Fi"), Triple(2, 16, "The app cannot find the robot"),
            Triple(3, 2, "The robot does not charge"), Triple(4, 3, "How to update the app"), Triple(67, 16, "Connection error on the hotspot"))
        /** video courses: id, title */
        /** action library: id, name, type */
        private val ACTIONS = listOf(Triple(1, "Wave", 1), Triple(2, "Spin", 1), Triple(3, "Nod", 2))
        private val ACTION_TYPES = linkedMapOf(1 to "Moves", 2 to "Gestures")
        /** voice-command catalogue: skill id -> title; commands: skill, intent, phrase */
        private val VOICE_SKILLS = linkedMapOf("1" to "Play", "2" to "Move")
        private val VOICE_COMMANDS = listOf(Triple("1", "play_ball", "Let's play ball"), Triple("2", "come_here", "Come here"),
            Triple("2", "turn_around", "Turn around"))
        /** the voice file: the id of each command the robot reports hearing (cmd 101300) -> name, then its text in en, zh, ja, ft */
        private const val VOICE_FILE = "os/voice.json"
        /** Every medal's plain pictures: earned (img_path) and locked (unlock_path, as the medal wall reads it). */
        private const val MEDAL_EARNED = "medal/earned.png"
        private const val MEDAL_LOCKED = "medal/locked.png"

        /** A 64x64 PNG of one disc in [argb] on a clear ground. */
        private fun disc(argb: Int): ByteArray {
            val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_ARGB)
            for (x in 0 until 64) for (y in 0 until 64) if ((x - 32) * (x - 32) + (y - 32) * (y - 32) < 30 * 30) image.setRGB(x, y, argb)
            return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
        }
        private val VOICE_TEXTS = linkedMapOf(1 to listOf("play_ball", "Let's play ball", "我们来玩球吧", "ボールで遊ぼう", "我們來玩球吧"),
            2 to listOf("come_here", "Come here", "过来", "こっちに来て", "過來"), 3 to listOf("turn_around", "Turn around", "转个圈", "回ってみて", "轉個圈"))
        private fun voiceFile() = BackendServer.gson.toJson(VOICE_TEXTS.entries.associate { (id, t) -> id.toString() to mapOf("con_id" to id.toString(),
            "con_name" to t[0], "con_desc" to t[1], "msg" to mapOf("en" to t[1], "zh" to t[2], "ja" to t[3], "ft" to t[4])) }).toByteArray()
        private val COURSES = listOf(1 to "Getting started", 2 to "Charging the robot", 3 to "Connecting to Wi-Fi")
        private fun helpItem(h: Triple<Int, Int, String>) = mapOf("pro_id" to h.first, "title" to h.third, "link" to "web/help/index?id=${h.first}")
        private fun courseItem(c: Pair<Int, String>) = mapOf("course_id" to c.first, "title" to c.second, "pic_path" to "course/${c.first}.png",
            "video_path" to "course/${c.first}.mp4", "caption" to "course/${c.first}.srt")
        private val REPORT_TYPES = listOf("Spam", "Offensive content", "Other")

        fun now() = System.currentTimeMillis() / 1000

        /** Public half of the key pair whose private half the app holds (lib/http/security/RSA). */
        const val APP_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCdTUETIQbiji01VR/BtfqHWE4sTn+ttRUnH3oOcrYoJYZ0n6cbDtpjALzQO2pck2INrAzz5SGOsEwpDUcnfFIwLdJzVfkIfRjxBoJnBDhWHnEsZkiLaZN2YlGFBYJ9KKQ9KLAwKGOmP+zexUaQIVAVqV85A/1lAFQDZrRkZSVC2wIDAQAB"
    }
}
