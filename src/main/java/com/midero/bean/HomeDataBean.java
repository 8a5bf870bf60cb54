/*
 * Maps the home-page JSON reply: a code plus a data object carrying a banner list and a news list.
 */
package com.midero.bean;

import java.util.List;

public class HomeDataBean {

    public String code;
    public DataBean data;

    public static class DataBean {
        /**
         * Fragment1 reads only imgurl from each banner entry, and title, content, time and imgUrl
         * from each news item.
         */
        public List<BannerBean> banner;
        public List<NewlistBean> newlist;

        public static class BannerBean {
            public String imgurl;
            public String mid;
            public String type;
        }

        public static class NewlistBean {
            public String content;
            public String desc;
            public String id;
            public String imgUrl;
            public String time;
            public String title;
        }
    }
}
