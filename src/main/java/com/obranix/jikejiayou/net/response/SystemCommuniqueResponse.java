/*
 * Gson fills rows from a reply's data, and CommuniqueAdapter shows each row's title, date and
 * content.
 */
package com.obranix.jikejiayou.net.response;

import java.util.List;

/** System communiqués. */
public class SystemCommuniqueResponse {
    public List<Rows> rows;

    public static class Rows {
        public String title;
        public String content;
        public String date;
    }
}
