package com.obranix.jikejiayou.net.response;

import java.util.List;

/** Media reports about the app. */
public class MediaCoverageResponse {
    public List<Rows> rows;

    public static class Rows {
        public String title;
        public String source;
    }
}
