/*
 * Holds the code and msg fields common to the server's JSON replies.
 */
package com.midero.bean;

/**
 * @Description:公共Bean
 */
public class CommBean {
    public String code;

    public String msg;
}
