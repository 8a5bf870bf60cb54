/*
 * Groups string keys for values the app stores; Fragment3 reads the saved user id under USER_UID,
 * defaulting to an empty string.
 */
package com.midero.config;

public class Contact {

    public static final String SIGN_COUNT = "sign_count";

    public static final String TODAY = "today";

    //用户信息
    public static final String USER_PHONE = "phone";
    public static final String USER_UID = "uid";

    public static final String LOCATION_SP = "location";
}
