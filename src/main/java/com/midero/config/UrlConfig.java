/*
 * Builds every endpoint address by appending a path to BASE_URL.
 */
package com.midero.config;

public class UrlConfig {

    /**
     * The base comes from the midero.base_url system property when it is set, otherwise from the
     * given default.
     */
    public static String BASE_URL = System.getProperty("midero.base_url", "https://api.service.example/home/Lang/");

    //登录
    public static String LOGIN = BASE_URL + "login";
    //注册
    public static String REGISTER = BASE_URL + "reg";
    //首页
    public static String HOME_INDEX = BASE_URL + "index";
    //我的信息
    public static String MINE_MSG = BASE_URL + "info";
    //联系人
    public static String CONTACTS = BASE_URL + "contacts";
    //预约信息
    public static String APPOINT = BASE_URL + "msg";
    //定位上传
    public static String LOCATION = BASE_URL + "uplong";
    //车辆信息
    public static String CAR_INFO = BASE_URL + "car";
    //上传图片
    public static String UPIMG = BASE_URL + "upimg";

}
