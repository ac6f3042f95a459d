/*
 * Part of the stand-in backend (see StandInServer): a failed call's reply, and the envelope
 * {status, desc, retValue, totalPage} of every JSON reply.
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;

public class Reply extends Exception {
    public final int status;

    public Reply(int status, String desc) {
        super(desc);
        this.status = status;
    }

    JSONObject toJson() {
        return envelope(status, getMessage(), null, null);
    }

    static JSONObject envelope(int status, String desc, Object retValue, Integer totalPage) {
        if (retValue instanceof Page) {
            totalPage = ((Page) retValue).totalPage;
            retValue = ((Page) retValue).items;
        }
        JSONObject reply = new JSONObject(true);
        reply.put("status", status);
        reply.put("desc", desc);
        reply.put("retValue", retValue);
        if (totalPage != null) {
            reply.put("totalPage", totalPage);
        }
        return reply;
    }

    /** A paged list: its items as retValue and the page count as totalPage. */
    public static class Page {
        final Object items;
        final int totalPage;

        public Page(java.util.List<?> all, int pageIndex, int pageSize) {
            int from = Math.max(0, (pageIndex - 1) * pageSize);
            items = from >= all.size() ? new java.util.ArrayList<>() : new java.util.ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
            totalPage = (all.size() + pageSize - 1) / pageSize;
        }

        /** A retValue that is not itself the list (e.g. an object holding the page's lists). */
        public Page(Object retValue, int totalPage) {
            items = retValue;
            this.totalPage = totalPage;
        }
    }
}
