// Stand-in for the news-feed SDK's detail-page font size (com.baidu.mobads.sdk.api.CpuLpFontSize).
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize { REGULAR }
