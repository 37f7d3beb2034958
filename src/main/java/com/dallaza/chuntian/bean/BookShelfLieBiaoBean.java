package com.dallaza.chuntian.bean;

import java.util.List;

/** The user's shelf, getBookShelfLieBiaoData. */
public class BookShelfLieBiaoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<ListBean> list;
        /** Kept on the phone: true while the shelf is in edit mode. */
        private boolean checkall;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public boolean isCheckall() {
            return checkall;
        }

        public void setCheckall(boolean checkall) {
            this.checkall = checkall;
        }

        /** The ids of every book of one type (1 novel, 2 audiobook), each followed by a comma, as 全选 collects them. */
        public String ids(int type) {
            String ids = "";
            for (ListBean book : list) {
                if (book.getType() == type) {
                    ids = ids + book.getBookid() + ",";
                }
            }
            return ids;
        }

        /** Collected ids without one book's id and its comma; the comma-bounded search skips digits inside a longer id. */
        public static String without(String ids, String bookid) {
            int index = ("," + ids).indexOf("," + bookid + ",");
            return ids.substring(0, index) + ids.substring(index + bookid.length() + 1);
        }

        public static class ListBean {
            private int bookid;
            /** 1 novel, 2 audiobook. */
            private int type;
            private String bookname;
            private String author;
            private String pic;
            /** Kept on the phone: selected in edit mode. */
            private boolean checked;

            public int getBookid() {
                return bookid;
            }

            public int getType() {
                return type;
            }

            public String getBookname() {
                return bookname;
            }

            public String getAuthor() {
                return author;
            }

            public String getPic() {
                return pic;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
