package com.garrilix.common.bean;

/**
 * The answer to an ad request (Index/taAd), handed whole to the ad listener; nothing of it is read.
 */
public class TAAdBean {
}
