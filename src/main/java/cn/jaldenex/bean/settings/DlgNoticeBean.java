package cn.jaldenex.bean.settings;

public class DlgNoticeBean {
}
