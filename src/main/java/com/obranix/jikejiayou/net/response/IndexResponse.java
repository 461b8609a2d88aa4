package com.obranix.jikejiayou.net.response;

import java.util.List;

/** A page of the discovery tab's banners. */
public class IndexResponse {
    public List<Rows> rows;

    public static class Rows {
        public String cover;
        public String link;
    }
}
