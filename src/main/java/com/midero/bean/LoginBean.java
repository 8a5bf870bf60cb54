/*
 * Maps a login reply: a code, a message and a data object with the user's id and name.
 */
package com.midero.bean;

public class LoginBean {

    public String code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public String id;
        public String name;
    }
}
