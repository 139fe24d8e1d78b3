// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting): the data sets' colours and labels.
package com.github.mikephil.charting.components;

/**
 * Empty here; MPAndroidChart's Legend also sets form, alignment and orientation.
 */
public class Legend extends ComponentBase {
}
