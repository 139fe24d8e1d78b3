// Stand-in for Baidu's point of interest (com.baidu.location.Poi): the setting carries none, so none is reported.
package com.baidu.location;

public final class Poi {
    private final String name;

    public Poi(String name) { this.name = name; }

    public String getName() { return name; }
}
