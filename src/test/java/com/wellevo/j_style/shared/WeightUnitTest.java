package com.wellevo.j_style.shared;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import util.DataParser;

/** The weights the wizard and the profile sync send to the band are in kg, whatever unit was picked. */
public class WeightUnitTest {

    @Test
    public void poundsAndStonesBecomeWholeKilograms() {
        // 65 kg shown as 143 lb (x2.2046226) comes back as 65 kg
        assertEquals(65, DataParser.getInstance().lbConvertToKg(143));
        // 10 st = 140 lb = 63.5 kg, rounded half up
        assertEquals(64, DataParser.getInstance().stConvertToKg(10));
        // the sync path uses the static forms
        assertEquals(DataParser.getInstance().lbConvertToKg(200), DataParser.convertWeightUnitOne(200));
        assertEquals(91, DataParser.convertWeightUnitOne(200));
        assertEquals(DataParser.getInstance().stConvertToKg(12), DataParser.convertWeightUnitTwo(12));
    }
}
