/*
 * Plain holder for the parsed app config: private fields with read-only getters. Several int
 * switches are exposed as booleans that are true only for the value 1. Only useTestAd and
 * newConfig can change after parsing.
 */
package com.garrilix.common.bean;

/**
 * The app config the server sends (Index/appConfig). Switches are numbers, 1 = on. A new bean
 * keeps the reward-unlock gates in force (gjJlspSwitch 1) until the server says otherwise.
 */
public class AppConfigBean {
    /** 1 = ads off, 0 = ads on. */
    private int adSwitch;
    private int toolSwitch;
    private int is_zixun;
    private int is_show_main_ad;
    private int jili_ad_kaiguan;
    private int jili_ad_num;
    private int adHeGui;
    private int rili_ad_kaiguan;
    private int storeKpSwitch;
    private int bizhi_switch;
    /**
     * The only field given a starting value, so a bean built without it still reports
     * isGjJlspSwitch as true.
     */
    private int gjJlspSwitch = 1;
    private int useTestAd;
    private String jie_suo_ad_type;
    private String jie_suo_ad_rate;
    private String jie_suo_tq;
    private UserDataBean userData;
    /** Set once the bean comes from the server; not part of the answer. */
    private transient boolean newConfig;

    public static class UserDataBean {
        private String uid;
        /**
         * isOld reads true only for 1; 0 or any other value reads as false.
         */
        private int isOld;

        public String getUid() {
            return uid;
        }

        public boolean isOld() {
            return isOld == 1;
        }
    }

    public int getAdSwitch() {
        return adSwitch;
    }

    public int getToolSwitch() {
        return toolSwitch;
    }

    public int getIs_zixun() {
        return is_zixun;
    }

    public int getIs_show_main_ad() {
        return is_show_main_ad;
    }

    public int getJili_ad_kaiguan() {
        return jili_ad_kaiguan;
    }

    public int getJili_ad_num() {
        return jili_ad_num;
    }

    public int getAdHeGui() {
        return adHeGui;
    }

    public int getRili_ad_kaiguan() {
        return rili_ad_kaiguan;
    }

    /**
     * Any other value, for example 2, reads as false.
     */
    public boolean isStoreKpSwitch() {
        return storeKpSwitch == 1;
    }

    public boolean isBizhi_switch() {
        return bizhi_switch == 1;
    }

    public boolean isGjJlspSwitch() {
        return gjJlspSwitch == 1;
    }

    public boolean isUseTestAd() {
        return useTestAd == 1;
    }

    public void setUseTestAd(boolean useTestAd) {
        // Stores the boolean back in its int form, so isUseTestAd returns what was set.
        this.useTestAd = useTestAd ? 1 : 0;
    }

    public String getJie_suo_ad_type() {
        return jie_suo_ad_type;
    }

    public String getJie_suo_ad_rate() {
        return jie_suo_ad_rate;
    }

    public String getJie_suo_tq() {
        return jie_suo_tq;
    }

    public UserDataBean getUserData() {
        return userData;
    }

    public void setNewConfig(boolean newConfig) {
        this.newConfig = newConfig;
    }
}
