// Stand-in for Baidu's location result (com.baidu.location.BDLocation), built from the "weather.location"
// setting (see LocationClient). locType 161 is a fix, 62 no fix.
package com.baidu.location;

import java.util.Collections;
import java.util.List;

public final class BDLocation {
    private static final int TypeNetWorkLocation = 161;
    private static final int TypeCriteriaException = 62;

    private int locType = TypeCriteriaException;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    // Unknown address parts are empty, as the app's address builder expects.
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";

    static BDLocation failed() {
        return new BDLocation();
    }

    /** Parses "lat,lon,province,city,district,street"; a missing or bad value gives a failed location. */
    static BDLocation fromSetting(String setting, LocationClientOption option) {
        BDLocation l = new BDLocation();
        if (setting == null) return l;
        String[] p = setting.split(",", -1);
        try {
            l.latitude = Double.parseDouble(p[0].trim());
            l.longitude = Double.parseDouble(p[1].trim());
        } catch (RuntimeException e) {
            return failed();
        }
        l.locType = TypeNetWorkLocation;
        if (option.needAddress) {
            l.province = part(p, 2);
            l.city = part(p, 3);
            l.district = part(p, 4);
            l.street = part(p, 5);
        }
        return l;
    }

    private static String part(String[] p, int i) {
        return i < p.length && !p[i].trim().isEmpty() ? p[i].trim() : "";
    }

    public int getLocType() { return locType; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    /**
     * There is no getProvince here, unlike Baidu's BDLocation, so the parsed province only shows
     * up in getAddrStr.
     */
    public String getCity() { return city; }

    public String getDistrict() { return district; }

    public String getStreet() { return street; }

    /** The town level is not part of the setting. */
    public String getTown() { return null; }

    /**
     * Always null here, and getPoiList is always empty, even if the option asks for them; Baidu's
     * fills them on request.
     */
    public PoiRegion getPoiRegion() { return null; }

    public List<Poi> getPoiList() { return Collections.emptyList(); }

    /** The full address: province, city, district and street joined, or null without a fix or address. */
    public String getAddrStr() {
        if (city.isEmpty() && province.isEmpty()) return null;
        StringBuilder sb = new StringBuilder();
        for (String s : new String[] {province, city, district, street}) {
            // Municipalities repeat the province as city (北京市北京市): name it once.
            if (!s.isEmpty() && sb.indexOf(s) < 0) sb.append(s);
        }
        return sb.toString();
    }
}
