// Stand-in for Baidu map's coordinate systems (com.baidu.mapapi.CoordType).
package com.baidu.mapapi;

public enum CoordType { BD09LL, GCJ02 }
