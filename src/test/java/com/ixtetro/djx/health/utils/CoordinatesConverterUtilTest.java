package com.ixtetro.djx.health.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The device fix goes to the position lookup in GCJ-02: published WGS-84/GCJ-02 pairs, and points
 * outside China, which stay as they are.
 */
public class CoordinatesConverterUtilTest {

    /** About 1e-5 degrees is a metre; a few metres are allowed. */
    private static final double KDelta = 3e-5;

    @Test
    public void chinaPointsMoveToTheirPublishedGcj02Values() {
        // wgs lat, lon -> gcj lat, lon (Shanghai, Shenzhen, Beijing)
        double[][] pairs = {
                {31.1774276, 121.5272106, 31.17530398364597, 121.531541859215},
                {22.543847, 113.912316, 22.540796131694766, 113.9171764808363},
                {39.911954, 116.377817, 39.91334545536069, 116.38404722455657},
        };
        for (double[] p : pairs) {
            double[] gcj = CoordinatesConverterUtil.wgs84_gcj02(p[0], p[1]);
            assertEquals(p[2], gcj[0], KDelta);
            assertEquals(p[3], gcj[1], KDelta);
        }
    }

    @Test
    public void pointsOutsideChinaStayUnchanged() {
        assertArrayEquals(new double[]{51.5007, -0.1246}, CoordinatesConverterUtil.wgs84_gcj02(51.5007, -0.1246), 0);
        assertArrayEquals(new double[]{-33.8568, 151.2153}, CoordinatesConverterUtil.wgs84_gcj02(-33.8568, 151.2153), 0);
    }
}
