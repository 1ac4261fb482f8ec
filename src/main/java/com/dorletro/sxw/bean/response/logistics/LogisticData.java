/*
 * Holds an array of LogisticDataTraces, which is null if unset.
 */
package com.dorletro.sxw.bean.response.logistics;

public class LogisticData {
    private LogisticDataTraces[] traces;

    public LogisticDataTraces[] getTraces() {
        return traces;
    }
}
