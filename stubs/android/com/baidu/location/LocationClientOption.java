// Stand-in for Baidu's location options (com.baidu.location.LocationClientOption): only the address
// switch changes what LocationClient reports; the rest tune a real device's fix and have no effect here.
package com.baidu.location;

public final class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public enum FirstLocType { SPEED_IN_FIRST_LOC, ACCURACY_IN_FIRST_LOC }

    boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) { this.needAddress = needAddress; }

    public void setCoorType(String coorType) { }

    public void setScanSpan(int scanSpan) { }

    public void setOpenGps(boolean openGps) { }

    public void setLocationMode(LocationMode mode) { }

    public void setNeedDeviceDirect(boolean on) { }

    public void setLocationNotify(boolean on) { }

    public void setIgnoreKillProcess(boolean on) { }

    public void setIsNeedLocationDescribe(boolean on) { }

    public void setIsNeedLocationPoiList(boolean on) { }

    public void SetIgnoreCacheException(boolean on) { }

    public void setIsNeedAltitude(boolean on) { }

    public void setFirstLocType(FirstLocType type) { }
}
