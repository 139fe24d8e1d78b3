/*
 * Four private string fields, with no getters or setters in this class.
 */
package com.garrilix.common.bean;

/**
 * The ad slot ids the server sends (Index/adConfig); kept whole by AdConfigManager.
 */
public class AdIdConfigBean {
    private String splash;
    private String interstitial;
    private String feed;
    private String reward;
}
