/*
 * Question and answer strings plus the integer cat_id, read through getters named after the
 * fields, underscore included.
 */
package com.dorletro.sxw.bean.response.helpcenter;

public class HelpInfoRespDataHelpInfoLists {
    private int cat_id;
    private String question;
    private String answer;

    public int getCat_id() {
        return cat_id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
