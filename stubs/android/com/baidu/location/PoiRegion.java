// Stand-in for Baidu's POI region (com.baidu.location.PoiRegion): the setting carries none, so none is reported.
package com.baidu.location;

public final class PoiRegion {
    private final String name;

    public PoiRegion(String name) { this.name = name; }

    public String getName() { return name; }
}
