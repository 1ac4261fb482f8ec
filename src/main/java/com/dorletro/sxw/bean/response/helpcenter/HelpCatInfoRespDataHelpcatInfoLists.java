/*
 * A help category, holding an integer id and a display name.
 */
package com.dorletro.sxw.bean.response.helpcenter;

public class HelpCatInfoRespDataHelpcatInfoLists {
    private int id;
    private String catName;

    public int getId() {
        return id;
    }

    public String getCatName() {
        return catName;
    }
}
