/*
 * Holds binding id 13, which the mapper's lookup table names "vm".
 */
package com.garrilix.splash;

public class BrIdConstants {
    public final static int vmId = 13;
}
