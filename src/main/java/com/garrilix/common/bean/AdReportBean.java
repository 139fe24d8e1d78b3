/*
 * Wraps the report answer's one numeric flag; isUseTestAd is true only when the value is exactly
 * 1.
 */
package com.garrilix.common.bean;

/**
 * The ad report answer (Index/adReport). useTestAd is a number, 1 = test ads, which stop later reports.
 */
public class AdReportBean {
    private int useTestAd;

    public boolean isUseTestAd() {
        return useTestAd == 1;
    }
}
