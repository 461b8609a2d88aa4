package com.obranix.jikejiayou.net.response;

import java.util.List;

/** A page of activities; status 0 is open, 1 ended, 2 coming soon. */
public class HistoryEventResponse {
    public List<Rows> rows;

    public static class Rows {
        public int status;
        public String link;
        public String cover;
    }
}
