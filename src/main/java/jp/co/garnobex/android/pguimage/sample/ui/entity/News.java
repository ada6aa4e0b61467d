/*
 * Data classes that Gson fills from the news response: a status reason and code, then a result
 * holding the list of items that NewsAdapter shows.
 */
package jp.co.garnobex.android.pguimage.sample.ui.entity;

import java.util.List;

/**
 * 新闻接口的应答 (Gson)
 */
public class News {
    private String reason;
    /**
     * The field names follow the JSON keys, underscores included, because Gson matches them by
     * name.
     */
    private int error_code;
    private ResultBean result;

    public String getReason() {
        return reason;
    }

    public int getError_code() {
        return error_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String stat;
        private List<Data> data;

        /**
         * Null when the response carries no data array.
         */
        public List<Data> getData() {
            return data;
        }

        public static class Data {
            private String uniquekey;
            private String title;
            private String date;
            private String category;
            private String author_name;
            private String url;
            /**
             * The thumbnail URL that NewsAdapter hands to Glide.
             */
            private String thumbnail_pic_s;

            public String getTitle() {
                return title;
            }

            public String getDate() {
                return date;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public String getThumbnail_pic_s() {
                return thumbnail_pic_s;
            }
        }
    }
}
