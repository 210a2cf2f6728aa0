/*
 * Paging request for room search. QueryJson holds the filters, and Rows and Page carry the page
 * size and page number, all under explicit capitalized JSON keys. getQueryJson creates an empty
 * Query on first use, so callers can chain filter setters without a null check. Both classes
 * implement getString by returning the keyword, so text-based consumers of JTextSerializable see
 * only the search term.
 */
package cn.zalrolix.toc.module.room.bean;

import cn.zalrolix.lib.callback.JTextSerializable;
import cn.zalrolix.lib.utils.JStringUtil;

import com.alibaba.fastjson.annotation.JSONField;

public class QueryRoomBean implements JTextSerializable {

    /**
     * QueryJson : {"keyWord":""}
     * Rows : 4
     * Page : 1
     */
    private Query QueryJson;
    /**
     * Rows and Page are 0 until set, and are sent as 0 then.
     */
    private int Rows;
    private int Page;

    @JSONField(name = "QueryJson")
    public Query getQueryJson() {
        // Serialization reads this getter, so the QueryJson key carries an object even when no
        // filter was ever set.
        if (QueryJson == null)
            QueryJson = new Query();
        return QueryJson;
    }

    @JSONField(name = "QueryJson")
    public QueryRoomBean setQueryJson(Query queryJson) {
        // Setting null is allowed, because the next getQueryJson call replaces it with a fresh
        // empty Query.
        QueryJson = queryJson;
        return this;
    }

    @JSONField(name = "Rows")
    public int getRows() {
        return Rows;
    }

    @JSONField(name = "Rows")
    public QueryRoomBean setRows(int rows) {
        Rows = rows;
        return this;
    }

    @JSONField(name = "Page")
    public int getPage() {
        return Page;
    }

    @JSONField(name = "Page")
    public QueryRoomBean setPage(int page) {
        Page = page;
        return this;
    }

    @Override
    public String getString() {
        return getQueryJson().getString();
    }

    /**
     * Filter block nested inside the request. Every getter passes its field through
     * JStringUtil.getString. The keyWord key starts lowercase while the other three keys are
     * capitalized, so key spellings must be kept exactly as annotated.
     */
    public static class Query implements JTextSerializable {
        /**
         * keyWord :
         */
        private String keyWord;
        private String Rental;
        private String AreaId;
        private String PropertyId;

        @JSONField(name = "keyWord")
        public String getKeyWord() {
            return JStringUtil.getString(keyWord);
        }

        @JSONField(name = "keyWord")
        public Query setKeyWord(String keyWord) {
            this.keyWord = keyWord;
            return this;
        }

        @JSONField(name = "Rental")
        public String getRental() {
            return JStringUtil.getString(Rental);
        }

        @JSONField(name = "Rental")
        public Query setRental(String rental) {
            Rental = rental;
            return this;
        }

        @JSONField(name = "AreaId")
        public String getAreaId() {
            return JStringUtil.getString(AreaId);
        }

        @JSONField(name = "AreaId")
        public Query setAreaId(String areaId) {
            AreaId = areaId;
            return this;
        }

        @JSONField(name = "PropertyId")
        public String getPropertyId() {
            return JStringUtil.getString(PropertyId);
        }

        @JSONField(name = "PropertyId")
        public Query setPropertyId(String propertyId) {
            PropertyId = propertyId;
            return this;
        }

        /**
         * Only the keyword is returned. Rental, AreaId and PropertyId never appear in this text.
         */
        @Override
        public String getString() {
            return getKeyWord();
        }
    }
}
