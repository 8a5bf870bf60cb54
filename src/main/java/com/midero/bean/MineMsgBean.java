/*
 * Maps the profile reply read by Fragment3, which shows data.name as the display name and loads
 * data.photo as a round avatar.
 */
package com.midero.bean;

public class MineMsgBean {

    public String code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public String addtime;
        public String id;
        public String name;
        public String photo;
        public String tel;
    }
}
