/*
 * Test screen whose parse button turns a fixed JSON literal into a SwitchSpeedItemBean with
 * fastjson and logs the result. The other two buttons get click handlers, and layout, name and
 * presenter type come from the TitleFragment overrides. Nothing here keeps state between clicks,
 * so every parse starts from the same literal.
 */
package cn.jaldenex.fragment

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView

import app.util.AppLogger

import cn.jaldenex.R
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean
import cn.jaldenex.fragment.base.TitleFragment

import com.alibaba.fastjson.JSON

import app.core.presenter.base.MediaPickPresenter
import app.view.BaseView

class TestFragment : TitleFragment<MediaPickPresenter<BaseView>>() {

    override fun initView(view: View?) {
        super.initView(view)
        val textView = findView<TextView>(R.id.fragment_test_text)

        // Declared with var so the same reference can be reused for the second and third buttons
        // below.
        var findViewById = findView<Button>(R.id.fragment_test_parse_btn)
        findViewById.setOnClickListener { v: View? ->
            val json_str = "{\n" +
                    "            \"accelerateCount\": 0,\n" +
                    "            \"createTime\": 1646880510995,\n" +
                    "            \"detailPageArticleIds\": \"20,134\",\n" +
                    "            \"detailPageBanner\": \"release/2/20210701/4ace56ec-7d81-4c44-a11d-db2a395f4c47.png\",\n" +
                    "            \"editorRecommend\": \"33\",\n" +
                    "            \"feedbackQuestionSwitch\": 1,\n" +
                    "            \"gameIntroduce\": \"44\",\n" +
                    "            \"icon\": \"release/2/20210604/5fc81875-2b7b-460d-8bdc-bceec209fd34.jpg\",\n" +
                    "            \"name\": \"元气骑士\",\n" +
                    "            \"nameEn\": \"game\",\n" +
                    "            \"ordering\": 55,\n" +
                    "            \"releaseTime\": 1646880521974,\n" +
                    "            \"score\": 7.0,\n" +
                    "            \"status\": 2,\n" +
                    "            \"switchPageArticleId\": 11,\n" +
                    "            \"updateTime\": 1646969397951,\n" +
                    "            \"wifiLinkTutorial\": \"【设置】-【互联网】-【互联网配置】-【选择与手机相同的WiFi：***wifi***】-【更改设置】-【填入以下信息】-【保存】\"\n" +
                    "        }"
            // fastjson matches JSON keys to the bean's properties by name and skips keys with no
            // matching property by default. A malformed literal would throw a JSONException here,
            // inside the click handler.
            val data = JSON.parseObject(json_str, SwitchSpeedItemBean::class.java)
            // Logs the parsed bean object under a fixed tag, so the output shows how the bean
            // renders after parsing.
            AppLogger.logInfo("hhhhh", data)
        }
        // The variable keeps the Button type from its first assignment, so findView's type
        // argument is inferred as Button here and at the next lookup.
        findViewById = findView(R.id.fragment_test_second_btn)
        findViewById.setOnClickListener { v: View ->
        }
        findViewById = findView(R.id.fragment_test_third_btn)
        findViewById.setOnClickListener { v: View? ->
        }
    }


    /**
     * Only forwards to the superclass, so any result handling happens there.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_test
    }

    override fun getFragmentName(): String {
        // Fixed string handed to the base fragment as this screen's name, not derived from the
        // class.
        return "TestFragment"
    }
}
