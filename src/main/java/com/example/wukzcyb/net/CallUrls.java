/*
 * Names each server service as an enum constant holding its method string, and getUrl appends that
 * string to the shared PFURL base. The base carries the product and channel IDs and ends with
 * "service=", so LOGIN yields PFURL followed by "User.login".
 */
package com.example.wukzcyb.net;

import com.example.wukzcyb.MyApplication;

public enum CallUrls {
    GETHOME(""),
    SMS("Smsend.sendSms"),//发送短信
    LOGIN("User.login"),//登录
    ABOUT("Product.getProductInfo"),//关于我们
    PROBLEM("Product.problem"),//常见问题
    FEEDBACK("User.feedback"),//用户反馈
    PRODINFO("Prod.getProdInfo"),//详情
    CLICKAPPLY("Prod.clickApply"),
    INDEXDATA("Index.getIndexData"),
    HOTLIST("Prod.gethotList"),//热点列表
    GETLIST("Prod.getList"),
    GETTOKEN("Apply.getQiniuToken"),//获取图片上传的token
    BASIC_CONFIG("Apply.getBasicConfig"),//基本配置列表
    BASIC_CONFIG2("Apply.getHomeConfig"),
    CHECK_IF_APPLY("Apply.checkifapply"),
    SUB_INFO_FORM("Apply.subinfo_form"),//提交详细资料
    PIC_FORM("Apply.pic_form"),//上传图片
    SUB_INFO("Apply.sub_info"),
    APPLY_SUB_AAPPLY("Apply.sub_apply"),//提交申请
    UPGRADE("Product.upgrade"),//版本号
    FREQUENCY("Start.frequency"),//开屏次数
    RAIDERS("Raiders.getList"),//申请攻略
    CONSULT("Consult.getList"),
    GETMSGLIST("User.getMsgList"),
    NEWHOME("NewHome.getData"),
    HOTLISTNEW("Prod.gethotListNew"),
    GETLISTNEW("Prod.getListNew"),
    HOMEAD("Prod.clickHomeAD"),
    GETBACKPRODUCT("Ad.GetBackProduct"),
    GETHOME2("Ad.GetHome"),
    GETINIT("Ad.getInit"),
    MSGSTATE("User.MsgState"),

    TEST("http://203.0.113.10/Home/Login/index"),;

    /**
     * Built once when the enum class loads, from the MyApplication values at that moment; it is
     * public and not final, so reassigning it changes every later getUrl result.
     */
    public static String PFURL = "https://api.example:8081/?product_id=" + MyApplication.getAppPackageID() + "&channel_id=" + MyApplication.getChannelID() + "&service=";

    private String url;

    private CallUrls(String url) {
        this.url = url;
    }

    /**
     * This changes the constant itself, so the new value is seen by every caller for the rest of
     * the process.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {

        // GETHOME's empty string gives PFURL alone; trim removes only whitespace at the two ends.
        return new StringBuffer(PFURL).append(url).toString().trim();
    }
}
