/*
 * Click listener that, on each click, parses a fixed JSON literal into a SwitchSpeedItemBean with
 * fastjson and logs the result at error level; one shared INSTANCE serves every button.
 */
package main;

import android.view.View;

import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;

import com.alibaba.fastjson.JSON;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppLogger;

public final class SpeedItemClickListener
		implements android.view.View.OnClickListener {
	@Override
	public final void onClick(View view) {
		// The literal is parsed again on every click; a field the bean lacks is simply not mapped
		// onto it.
		SwitchSpeedItemBean bean = JSON.parseObject("{\n" +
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
				"        }", SwitchSpeedItemBean.class);
		// Throws NullPointerException with this message if parsing returned null, so logging only
		// runs for a parsed bean.
		Intrinsics.checkNotNullExpressionValue(bean, "JSON.parseObject(jsonStr…peedItemBean::class.java)");
		AppLogger.logError("hhhhh", bean);
	}

	public static final SpeedItemClickListener INSTANCE = new SpeedItemClickListener();
}
