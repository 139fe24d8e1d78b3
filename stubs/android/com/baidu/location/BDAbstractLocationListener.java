// Stand-in for Baidu's location listener base class (com.baidu.location.BDAbstractLocationListener).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    /**
     * This stub's LocationClient never calls it, while Baidu's reports failed fixes here.
     */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) { }
}
