/*
 * Reuses the MyagentActivity form and changes only the title text and the agent type, which is 1.
 */
package com.dorletro.sxw.activity.mine.applyforentering;

/**
 * 申请城市代理：与区域代理同一张表单
 */
public class MycityActivity extends MyagentActivity {
    @Override
    String getTitleText() {
        return "申请城市代理";
    }

    @Override
    int getAgentType() {
        return 1;
    }
}
