/*
 * Turns ids carried in byte-array bodies into localized message text, either plain or with
 * clickable ranges, and caches two lookup tables in this singleton. getOsId formats a body as
 * "<number>_<number>". osMutableMap is filled once by initOsList, from os.json in local storage
 * or, when that file is missing, from the bundled asset, and the message for an id is looked up
 * there. The async entry points run initOsList on the IO dispatcher inside the top BaseActivity's
 * lifecycleScope, then switch to Main to resolve text and change views. analysisOs removes
 * <a>…</a> markers and styles the enclosed ranges. A second cache, cr8LanguageMap, is parsed from
 * an embedded JSON string and gives short texts for the settings language.
 */
package com.lanbera.cutedogbot.utils.os

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.google.gson.reflect.TypeToken
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lorvinix.lib.App
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both caches live in this object for the whole process; only setOsMutableMap or direct assignment
 * to osMutableMap replaces one once it is loaded.
 */
object OsUtils {
    /**
     * Opening marker of a clickable range in message text; analysisOs removes it with a hard-coded
     * length of 3, so a different marker needs that count changed too.
     */
    const val aStart = "<a>"
    /**
     * analysisOs removes it with a hard-coded length of 4, which matches this marker's length.
     */
    private const val aEnd = "</a>"


    /**
     * Parsed lazily by getCr8LanguageMap; once non-null it is reused and never parsed again.
     */
    private var cr8LanguageMap: Map<String, Map<String, String>>? = null;
    /**
     * Assigned from the embedded literal only while empty, then kept for any later parse attempts.
     */
    private var cr8Json: String = ""
    /**
     * Null means not loaded yet; initOsList loads only while this is null, so assigning a map
     * replaces the file content and assigning null makes the next initOsList read os.json again.
     */
    var osMutableMap: Map<String, OsBean>? = null;

    /**
     * The var osMutableMap already gets a JVM setter named setOsMutableMap, so this function needs
     * another JVM name to avoid a signature clash; Kotlin callers still use setOsMutableMap.
     */
    @JvmName("setOsMutableMapCall")
    fun setOsMutableMap(map: Map<String, OsBean>?) {
        osMutableMap = map
    }

    /**
     * Its getter would otherwise compile to getKissMe(), clashing with the function of that name
     * below, hence the JVM name; the value is looked up again on every read.
     */
    @get:JvmName("kissMeProperty")
    val kissMe: String get() = getKissMe()

    /**
     * Fire-and-forget: does nothing when osId is null or "0", textView is null, or the top
     * activity is missing or not a BaseActivity. The work runs in that activity's lifecycleScope,
     * so it stops if the activity is destroyed first.
     */
    fun osLoadById(osId: String?, textView: TextView?) {

        if (osId != null && !TextUtils.equals(osId, "0") && textView != null) {
            ActivityUtils.getTopActivity()?.let {
                if (it is BaseActivity<*, *>) {
                    // initOsList may read disk and parse JSON, so it runs on IO; the view may only
                    // be changed on Main, which is why withContext switches before getOsBean.
                    it.lifecycleScope.launch(Dispatchers.IO) {
                        initOsList()
                        withContext(Dispatchers.Main) {
                            getOsBean(osId, textView)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as the overload above, but result receives the bean found, or null when neither
     * the id nor its "_0" fallback exists. result is never called when the early checks fail or
     * the top activity is not a BaseActivity.
     */
    fun osLoadById(osId: String?, textView: TextView?, result: (OsBean?) -> Unit) {
        if (osId != null && !TextUtils.equals(osId, "0") && textView != null) {
            ActivityUtils.getTopActivity()?.let {
                if (it is BaseActivity<*, *>) {
                    it.lifecycleScope.launch(Dispatchers.IO) {
                        initOsList()
                        withContext(Dispatchers.Main) {
                            val osBean = getOsBean(osId, textView)
                            result.invoke(osBean)
                        }
                    }
                }
            }
        }
    }
    /**
     * Calls result with "" at once, on the caller's thread, when osId is null or "0"; otherwise
     * result runs later on Main with the localized text. When the top activity is missing or not a
     * BaseActivity, result is never called, so callers must not wait on a reply.
     */
    fun getOsText(osId: String?, result: (String) -> Unit) {
        if (osId != null && !TextUtils.equals(osId, "0")) {
            ActivityUtils.getTopActivity()?.let {
                if (it is BaseActivity<*, *>) {
                    it.lifecycleScope.launch(Dispatchers.IO) {
                        initOsList()
                        withContext(Dispatchers.Main) {
                            val osText = getOsText(osId)
                            result.invoke(osText)
                        }
                    }
                }
            }
        } else {
            result.invoke("")
        }

    }
    /**
     * Depends on initOsList having loaded osMutableMap; before that it returns "". The text field
     * follows LanguageUtils.getLanguage(): "zh", "ja" and "ft" select their own field, and any
     * other value selects en.
     */
    internal fun getOsText(osId: String): String {
        var osBean = osMutableMap?.get(osId)
        if (osBean == null) {
            // Fallback to the same first part with "_0": for "12_7" missing from the map, "12_0"
            // is tried. An id without an underscore, or whose second part is already "0", gets no
            // second lookup.
            val osIds = osId.split("_")
            if (osIds.size > 1 && !TextUtils.equals(osIds[1], "0")) {
                osBean = osMutableMap?.get("${osIds[0]}_0")
            }
        }
        // A found bean always returns from inside this block; the "" below covers only the
        // not-found case.
        osBean?.let { bean ->
            var text = ""
            val language = LanguageUtils.getLanguage()
            if (TextUtils.equals(language, "zh")) {
                text = StringUtils.isEmpty(bean.msg?.zh)
            } else if (TextUtils.equals(language, "ja")) {
                text = StringUtils.isEmpty(bean.msg?.ja)
            } else if (TextUtils.equals(language, "ft")) {
                text = StringUtils.isEmpty(bean.msg?.ft)
            } else {
                text = StringUtils.isEmpty(bean.msg?.en)
            }
            return text
        }
        return ""
    }

    /**
     * Same two-step lookup as getOsText, but it writes to textView: an empty string when nothing
     * is found, the rendered message otherwise. It sets view text, so it must run on the main
     * thread.
     */
    internal fun getOsBean(osId: String, textView: TextView): OsBean? {
        var osBean = osMutableMap?.get(osId)
        if (osBean == null) {
            val osIds = osId.split("_")
            if (osIds.size > 1 && !TextUtils.equals(osIds[1], "0")) {
                osBean = osMutableMap?.get("${osIds[0]}_0")
            }
        }
        if (osBean == null) {
            XLog.d("OsUtils osLoadById osBean is null    osId==$osId")
            textView.text = ""
        } else {
            analysisOs(osBean, textView)
        }
        return osBean

    }

    /**
     * Returns the cached map without I/O once loaded. On first use it reads os.json under
     * Constant.OS_LOCAL_HOME if the file exists. Otherwise it copies the bundled os/os.json to
     * that path, so a later reload reads the copy, and parses the asset for this load.
     */
    internal fun initOsList(): Map<String, OsBean>? {
        if (osMutableMap == null) {
            val filePath = Constant.OS_LOCAL_HOME + "os.json"
            // 判断文件是否存在
            val file = File(filePath)
            val content = if (file.exists()) {
                XLog.i("os文件是否存在")
                FileManager.readFile(file)
            } else {
                // 从本地assets获取
                com.lorvinix.lib.utlis.FileManager.copyAssetsFiles2SD(
                    App.getInstance(),
                    "os/os.json",
                    Constant.OS_LOCAL_HOME + "os.json"
                )
                FileManager.readStringFromAssets("os/os.json")
            }
            // If parsing gives null, osMutableMap stays null and the next call repeats the read
            // and parse.
            osMutableMap = JsonTricks.getSimpleObject<Map<String, OsBean>>(
                content,
                object : TypeToken<Map<String, OsBean>>() {}.type
            )
        }

        return osMutableMap;
    }

    /**
     * Renders one bean's message into textView in the language chosen as in getOsText. Without
     * "<a>", or with "<a>" but no "</a>", the text is set as it is, markers included in the second
     * case. With both markers, each pair is removed and the enclosed text gets color, click and
     * underline spans.
     */
    private fun analysisOs(osBean: OsBean?, textView: TextView?) {
        if (osBean != null && textView != null) {
            var msg: String? = null
            var language = LanguageUtils.getLanguage()
            if (TextUtils.equals(language, "zh")) {
                msg = StringUtils.isEmpty(osBean.msg?.zh)
            } else if (TextUtils.equals(language, "ja")) {
                msg = StringUtils.isEmpty(osBean.msg?.ja)
            } else if (TextUtils.equals(language, "ft")) {
                msg = StringUtils.isEmpty(osBean.msg?.ft)
            } else {
                msg = StringUtils.isEmpty(osBean.msg?.en)
            }
            if (msg?.contains(aStart) == true) {
                if (msg.contains(aEnd)) {
                    // A new list on every call, so rendering the same bean again does not keep
                    // ranges from earlier passes; the bean is the instance held in the shared map,
                    // so the list is visible wherever that bean is used.
                    osBean.osIndexList = mutableListOf()
                    // Each pass removes one "<a>" and then the next "</a>", and reads each index
                    // after the earlier removals, so indexes match the final text. Example: "Tap
                    // <a>here</a> now" gives indexStar 4; without "<a>" it is "Tap here</a> now"
                    // and indexEnd is 8; without "</a>" it is "Tap here now", and range 4 to 8
                    // covers "here".
                    while (msg?.contains(aStart) == true) {
                        val index = OsIndex();
                        index.indexStar = msg.indexOf(aStart)
                        // 3 is the length of aStart.
                        msg = StringBuilder(msg).replace(index.indexStar!!, (index.indexStar!! + 3), "")
                            .toString()

                        index.indexEnd = msg.indexOf(aEnd)
                        // 4 is the length of aEnd; the end is searched only after the start marker
                        // is gone, so it is already counted in final-text positions for this pair.
                        msg = StringBuilder(msg).replace(index.indexEnd!!, (index.indexEnd!! + 4), "")
                            .toString()
                        osBean.osIndexList?.add(index)

                    }
                    if (osBean.osIndexList!!.isNotEmpty()) {
                        val builder = SpannableString(msg)
                        osBean.osIndexList!!.forEach { index ->
                            if (index != null && index.indexStar != null && index.indexEnd != null && index.indexStar!! >= 0 && index.indexEnd!! >= 0) {
                                // Entries with missing or negative offsets are skipped. All three
                                // spans cover the same range, and INCLUSIVE_EXCLUSIVE means text
                                // later inserted at the start joins the span while text inserted
                                // at the end does not. index.color is asserted non-null for the
                                // color span.
                                builder.setSpan(
                                    ForegroundColorSpan(index.color!!),
                                    index.indexStar!!,
                                    index.indexEnd!!,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                builder.setSpan(
                                    OsClickableSpan(osBean), index.indexStar!!, index.indexEnd!!,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                builder.setSpan(
                                    UnderlineSpan(), index.indexStar!!, index.indexEnd!!,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )

                            }
                        }
                        // Clickable spans receive taps only when the view has a movement method
                        // such as LinkMovementMethod.
                        textView.movementMethod = LinkMovementMethod.getInstance()
                        // Makes the press highlight over a tapped span invisible.
                        textView.highlightColor = ViewColorUtils.getColor(R.color.transparent)
                        textView.text = builder
                    }
                    // Returning keeps the plain-text assignment below from overwriting the spanned
                    // text.
                    return
                }
            }
            // Reached when there are no markers or no closing marker, so any "<a>" stays visible
            // in the text.
            textView.text = msg
        }
    }


    /**
     * Builds a map key from body. Bodies longer than 12 bytes combine ByteUtils.bytesToLong2 at
     * offset 4 with ByteUtils.bytesToInt at offset 12; 9 to 12 bytes use the long from offset 4
     * plus "_0"; shorter bodies use bytesToInt at offset 4 plus "_0". The "_0" form matches the
     * fallback key tried by getOsText and getOsBean.
     */
    fun getOsId(body: ByteArray): String {
        var osId = ""
        if (body.size > 12) {
            osId = ByteUtils.bytesToLong2(body, 4).toString() + "_" + ByteUtils.bytesToInt(
                body,
                12
            ).toString()
        } else if (body.size > 8) {
            osId = ByteUtils.bytesToLong2(body, 4).toString() + "_0"
        } else {
            osId = ByteUtils.bytesToInt(body, 4).toString() + "_0"
        }

        return osId
    }

    /**
     * Looks up cr8_lexlan under the settings-language key from MmkvManager. It returns "" if the
     * map did not parse, the id is absent or that language key is absent. The JSON keys are region
     * tags such as zh_CN and en_US, so only a settings value in that exact form finds a text.
     */
    fun getLexLan(): String {
        getCr8LanguageMap()
        if (cr8LanguageMap != null) {
            val netWorkLanguage = MmkvManager.getLoonaSettingLanguage()
            if (cr8LanguageMap!!["cr8_lexlan"] != null && cr8LanguageMap!!["cr8_lexlan"]!![netWorkLanguage] != null) {
                return cr8LanguageMap!!["cr8_lexlan"]!![netWorkLanguage]!!
            }
        }
        return ""
    }    fun getEndChat(): String {
        // Same lookup as getLexLan for cr8_endchat, with the same "" fallbacks.
        getCr8LanguageMap()
        if (cr8LanguageMap !=null) {
            val netWorkLanguage = MmkvManager.getLoonaSettingLanguage()
            if (cr8LanguageMap!!["cr8_endchat"] !=null && cr8LanguageMap!!["cr8_endchat"]!![netWorkLanguage] !=null) {
                return cr8LanguageMap!!["cr8_endchat"]!![netWorkLanguage]!!
            }
        }
        return ""
    }
    /**
     * Same lookup for cr8_kissme; the kissMe property reads through this function.
     */
    fun getKissMe(): String {
        getCr8LanguageMap()
        if (cr8LanguageMap !=null) {
            val netWorkLanguage = MmkvManager.getLoonaSettingLanguage()
            if (cr8LanguageMap!!["cr8_kissme"] !=null && cr8LanguageMap!!["cr8_kissme"]!![netWorkLanguage] !=null) {
                return cr8LanguageMap!!["cr8_kissme"]!![netWorkLanguage]!!
            }
        }
        return ""
    }

    /**
     * Same lookup for cr8_setting_gpt_chat1, with the same "" fallbacks.
     */
    fun getSettingGptChat1(): String {
        getCr8LanguageMap()
        if(cr8LanguageMap !=null) {
            val netWorkLanguage = MmkvManager.getLoonaSettingLanguage()
            if (cr8LanguageMap!!["cr8_setting_gpt_chat1"] !=null && cr8LanguageMap!!["cr8_setting_gpt_chat1"]!![netWorkLanguage] !=null) {
                return cr8LanguageMap!!["cr8_setting_gpt_chat1"]!![netWorkLanguage]!!
            }
        }
        return ""
    }
    /**
     * Same lookup for cr8_setting_gpt_chat2, with the same "" fallbacks.
     */
    fun getSettingGptChat2(): String {
        getCr8LanguageMap()
        if(cr8LanguageMap !=null) {
            val netWorkLanguage = MmkvManager.getLoonaSettingLanguage()
            if (cr8LanguageMap!!["cr8_setting_gpt_chat2"] !=null && cr8LanguageMap!!["cr8_setting_gpt_chat2"]!![netWorkLanguage] !=null) {
                return cr8LanguageMap!!["cr8_setting_gpt_chat2"]!![netWorkLanguage]!!
            }
        }
        return ""
    }

    // Built-in translations, keyed by text id and then by language tag
    fun getCr8LanguageMap(): Map<String, Map<String, String>>? {
        // Parses only while nothing is cached, so after one successful parse every call returns
        // the same shared instance; if parsing gives null, later calls try again.
        if (cr8LanguageMap == null) {
            if (TextUtils.isEmpty(cr8Json)) {
                // The literal is one JSON object mapping text id to language tag to text; the
                // gpt_answer_role texts contain a %s placeholder for a category to be formatted
                // in.
                cr8Json =
                    "{\"cr8_lexlan\": {\"zh_CN\": \"中文\", \"en_US\": \"English\", \"ja_JP\": \"日本語\", \"de_DE\": \"Deutsch\", \"fr_FR\": \"Français\", \"es_ES\": \"Español\", \"ko_KR\": \"한국어\", \"it_IT\": \"Italiano\", \"hk_HK\": \"粵語\"}, \"cr8_endchat\": {\"zh_CN\": \"结束聊天\", \"en_US\": \"End the conversation\", \"ja_JP\": \"チャットを終了する。\", \"de_DE\": \"Dialog beenden\", \"fr_FR\": \"Quitter le chat\", \"es_ES\": \"Salir del chat\", \"ko_KR\": \"채팅 종료\", \"it_IT\": \"Esci dalla chat\", \"hk_HK\": \"結束聊天\"}, \"cr8_kissme\": {\"zh_CN\": \"亲亲我\", \"en_US\": \"Give me a kiss\", \"ja_JP\": \"チュッ\", \"de_DE\": \"Gib Küsschen\", \"fr_FR\": \"Bises\", \"es_ES\": \"El beso aéreo\", \"ko_KR\": \"무아~\", \"it_IT\": \"Bacio volante\", \"hk_HK\": \"親親我\"}, \"cr8_setting_gpt_chat1\": {\"zh_CN\": \"聊天模式\", \"en_US\": \"Talkie talkie \", \"ja_JP\": \"話しましょう\", \"de_DE\": \"Gespräch\", \"fr_FR\": \"Le mode chat\", \"es_ES\": \"Chat de moda\", \"ko_KR\": \"채팅 모드\", \"it_IT\": \"Modalità chat\", \"hk_HK\": \"聊天模式\"}, \"cr8_setting_gpt_chat2\": {\"zh_CN\": \"聊天\", \"en_US\": \"Have a chat\", \"ja_JP\": \"話そう\", \"de_DE\": \"Lass uns reden\", \"fr_FR\": \"Smart Chat\", \"es_ES\": \"Entra en Smart \", \"ko_KR\": \"스마트 모델\", \"it_IT\": \"Accedi alla \", \"hk_HK\": \"聊天\"}, \"gpt_answer_renwen\": {\"zh_CN\": \"人文\", \"en_US\": \"Humanities\", \"ja_JP\": \"じんぶん\", \"de_DE\": \"Geisteswissenschaften\", \"fr_FR\": \"Sciences humaines\", \"es_ES\": \"Humanidades\", \"ko_KR\": \"인문\", \"it_IT\": \"Scienze umanistiche\", \"hk_HK\": \"人文\"}, \"gpt_answer_tianwen\": {\"zh_CN\": \"天文\", \"en_US\": \"Astronomy\", \"ja_JP\": \"てんもんがく\", \"de_DE\": \"Astronomie\", \"fr_FR\": \"Astronomie\", \"es_ES\": \"Astronomía\", \"ko_KR\": \"천문학\", \"it_IT\": \"Astronomia\", \"hk_HK\": \"天文\"}, \"gpt_answer_wuli\": {\"zh_CN\": \"物理\", \"en_US\": \"Physics\", \"ja_JP\": \"ぶつり\", \"de_DE\": \"Physik\", \"fr_FR\": \"Physique\", \"es_ES\": \"Física\", \"ko_KR\": \"물리학\", \"it_IT\": \"Fisica\", \"hk_HK\": \"物理\"}, \"gpt_answer_zonghe\": {\"zh_CN\": \"综合\", \"en_US\": \"Comprehensive\", \"ja_JP\": \"そうごう\", \"de_DE\": \"Umfassend\", \"fr_FR\": \"Complet\", \"es_ES\": \"Integral\", \"ko_KR\": \"종합\", \"it_IT\": \"Completo\", \"hk_HK\": \"綜合\"}, \"gpt_answer_role\": {\"zh_CN\": \"答题闯关游戏，你作为游戏主持人，需要使用夸张搞笑的语言风格，给我出一道%s类问题和1，2，3 一共 3个答案选项。我给出答案以后，你需要严格按照下面步骤执行：\\n1. 判断我的回答是否正确：\\n如果我的答案是对的，你直接回复：恭喜你！答对了！\\n如果我答案错误，你直接回复：很遗憾！正确答案是X（X表示正确答案）！\\n2.不需要多余的解释，在回答完正误以后，给出下一道全新题目。\\n题目和答案要求不能脱离违背现实世界的知识，不要主动结束游戏！所有的回答不能超过30 个字！\\n格式举例：\\n很遗憾！正确答案是X\\n新题目\\n三个选项1、2、3\\n开始游戏\", \"en_US\": \"Answering Challenge Game, where you, as the game host, need to use an exaggerated and funny language style to give me a question of type %s with 1, 2, 3, a total of 3 answer options. After I provide an answer, you need to strictly follow these steps:\\n1.Judge if my answer is correct:\\nIf my answer is correct, respond with: \\\"Congratulations! You got it right!\\\"\\nIf my answer is incorrect, reply with: \\\"Oh no! The correct answer is X (X representing the correct answer)!\\\"\\n2.No need for additional explanations. After confirming the accuracy of the answer, present the next new question.\\nThe question and answer requirements must not deviate from or contradict real-world knowledge, and avoid prematurely ending the game! All answers must not exceed 30 words!\\nFormat example:\\n\\\"Oh no! The correct answer is X.\\nNew question with three options 1, 2, 3.\\\"\\nLet's begin the game.\", \"ja_JP\": \"回答チャレンジゲーム、ゲームホストとして、誇張された面白い言語スタイルを使って、%sタイプの質問を1、2、3の合計3つの回答オプション付きで提供する必要があります。 \\n私が回答を提供した後、厳密に次の手順に従う必要があります：\\n私の回答が正しいか判断します：もし私の回答が正しい場合は、「おめでとう！正解です！」と返信します。\\nもし私の回答が不正解の場合は、「あらら、正解はXです（Xは正解を表します）！」と返信します。\\n余分な説明は必要ありません。回答の正確性を確認した後、次の質問を提示します。\\n問題と回答の要件は、現実世界の知識から逸脱したり、それに反することはできません。ゲームを早めに終了させないでください！すべての回答は30語を超えてはいけません！\\nフォーマットの例：\\nあらら、正解はXです。\\n新しい質問、1、2、3の3つのオプションと共に。\\nゲームを始めましょう。\", \"de_DE\": \"Antwortspiel-Herausforderung, bei der Sie als Spielleiter einen übertriebenen und lustigen Sprachstil verwenden müssen, um mir eine Frage des Typs %s mit 1, 2, 3 und insgesamt 3 Antwortoptionen zu stellen. Nachdem ich geantwortet habe, müssen Sie strikt folgende Schritte befolgen:\\nBeurteilen Sie, ob meine Antwort richtig ist:\\nWenn meine Antwort richtig ist, antworten Sie mit: \\\"Herzlichen Glückwunsch! Sie haben es richtig gemacht!\\\"\\nWenn meine Antwort falsch ist, antworten Sie mit: \\\"Oh nein! Die richtige Antwort ist X (X repräsentiert die richtige Antwort)!\\\"\\nKeine zusätzlichen Erklärungen notwendig. Nach Bestätigung der Richtigkeit der Antwort stellen Sie die nächste Frage.\\nDDie Frage und Antwort müssen sich an realen Weltkenntnissen orientieren und dürfen nicht davon abweichen oder ihnen widersprechen und das Spiel nicht vorzeitig beenden! Alle Antworten dürfen nicht mehr als 30 Wörter sein!\\nBeispielformat:\\nOh nein! Die richtige Antwort ist X.\\nNeue Frage mit drei Optionen 1, 2, 3.\\nLassen Sie uns das Spiel beginnen.\", \"fr_FR\": \"Jeu de défi de réponse, où vous, en tant qu'animateur de jeu, devez utiliser un style de langage exagéré et amusant pour me poser une question de type %s avec 1, 2, 3, pour un total de 3 options de réponse. Après que j'ai fourni une réponse, vous devez suivre strictement ces étapes :\\nJuger si ma réponse est correcte :\\nSi ma réponse est correcte, répondez : \\\"Félicitations ! Vous avez trouvé la bonne réponse !\\\"\\nSi ma réponse est incorrecte, répondez : \\\"Oh non ! La bonne réponse est X (X représentant la bonne réponse) !\\\"\\nPas besoin d'explications supplémentaires. Après avoir confirmé l'exactitude de la réponse, présentez la question suivante.\\n\\nLes questions et les réponses ne doivent pas s'écarter des connaissances du monde réel ni les contredire, et éviter de mettre prématurément fin au jeu ! Toutes les réponses ne doivent pas dépasser 30 mots !\\nExemple de format :\\n\\\"Oh non ! La bonne réponse est X.\\nNouvelle question avec trois options 1, 2, 3.\\\"\\nCommençons le jeu.\\\"\", \"es_ES\": \"Juego del Desafío de Respuestas, en el que, como anfitrión del juego, debes usar un estilo de lenguaje exagerado y divertido para presentarme una pregunta del tipo %s con 1, 2, 3, con un total de 3 opciones de respuesta. Después de que proporcione una respuesta, debes seguir estrictamente estos pasos:\\nEvaluar si mi respuesta es correcta:\\nSi mi respuesta es correcta, responde: \\\"¡Felicidades! ¡Acertaste!\\\"\\nSi mi respuesta es incorrecta, responde: \\\"¡Oh no! La respuesta correcta es X (X representa la respuesta correcta)!\\\"\\nNo es necesario dar explicaciones adicionales. Después de confirmar la precisión de la respuesta, presenta la siguiente pregunta.\\n¡Las preguntas y respuestas deben basarse en conocimientos del mundo real y no deben desviarse ni contradecirlos, evitando terminar prematuramente el juego!¡Todas las respuestas no deben exceder las 30 palabras!\\nEjemplo de formato:\\n¡Oh no! La respuesta correcta es X.\\nNueva pregunta con tres opciones 1, 2, 3.\\n¡Comencemos el juego!\", \"ko_KR\": \"정답 도전 게임, 여러분은 게임 진행자로서 지나치고 재미있는 언어 스타일로 %s 유형의 질문을 제시하고 1, 2, 3 총 3개의 선택지가 있습니다. 대답을 제시한 후에는 엄격하게 다음 단계를 따라주셔야 합니다:\\n내 대답이 맞는지 판단하십시오:\\n만약 내 대답이 맞다면, '축하합니다! 정답입니다!'로 회신해 주세요.\\n만약 내 대답이 틀렸다면, '앗, 정답은 X입니다 (X는 정답을 나타냅니다)!'로 회신해 주세요.\\n추가 설명은 필요하지 않습니다. 답변의 정확성을 확인한 후 다음 질문을 제시해 주십시오.\\n문제와 답변은 현실 세계의 지식을 기반으로 해야 하며 그것을 벗어나거나 그와 모순되어서는 안 됩니다, 게임을 일찍 끝내지 않도록 해야 합니다! 답변은 30자를 초과할 수 없습니다!\\n양식 예시:\\n앗, 정답은 X입니다.\\n1, 2, 3의 새로운 질문입니다.\\n게임을 시작해 보죠.\", \"it_IT\": \"Gioco della sfida alle risposte, in cui tu, come conduttore del gioco, devi utilizzare uno stile linguistico esagerato e divertente per presentarmi una domanda di tipo %s con 1, 2, 3, per un totale di 3 opzioni di risposta. Dopo che ho fornito una risposta, devi seguire rigorosamente questi passaggi:\\nValutare se la mia risposta è corretta:\\nSe la mia risposta è corretta, rispondere: \\\"Congratulazioni! Hai indovinato giusto!\\\"\\nSe la mia risposta è sbagliata, rispondere: \\\"Oh no! La risposta corretta è X (X rappresenta la risposta corretta)!\\\"\\nNon è necessario fornire spiegazioni aggiuntive. Dopo aver confermato l'accuratezza della risposta, presentare la domanda successiva.\\nLe domande e le risposte devono rispettare le conoscenze del mondo reale e non devono deviare o contraddire. evitare di concludere prematuramente il gioco! Tutte le risposte non devono superare le 30 parole!\\nEsempio di formato:\\nOh no! La risposta corretta è X.\\nNuova domanda con tre opzioni 1, 2, 3.\\nCominciamo il gioco.\", \"hk_HK\": \"答題闖關遊戲，你作為遊戲主持人，需要使用誇張搞笑的語言風格，給我出一道%s類問題和1，2，3一共3個答案選項。我給出答案以後，你需要嚴格按照下麵步驟執行：\\n1.判斷我的回答是否正確：\\n如果我的答案是對的，你直接回復：恭喜你！ 答對了！\\n如果我答案錯誤，你直接回復：很遺憾！ 正確答案是X（X表示正確答案）！\\n2.不需要多餘的解釋，在回答完正誤以後，給出下一道全新題目。\\n題目和答案要求不能脫離違背現實世界的知識，不要主動結束遊戲！ 所有的回答不能超過30個字！\\n格式舉例：\\n很遺憾！ 正確答案是X\\n新題目\\n三個選項1、2、3\\n開始遊戲\"}}"
            }
            // Parsed as a raw Map and cast without checking element types, so a value that is not
            // a string map would only fail where it is read as one.
            cr8LanguageMap = JsonTricks.getSimpleObject(
                cr8Json,
                Map::class.java
            ) as Map<String, Map<String, String>>?
        }
        return cr8LanguageMap;
    }

}
