package com.mivivio.constants;

/**
 * Control chart constants d2 and c4 for subgroup sizes 2 to 25; other sizes are not in the table.
 */
public class ControlChartFactor {
    //d2, 子组容量 2 到 25
    private static double[] D2 = {1.128, 1.693, 2.059, 2.326, 2.534, 2.704, 2.847, 2.970, 3.078, 3.173,
            3.258, 3.336, 3.407, 3.472, 3.532, 3.588, 3.640, 3.689, 3.735, 3.778, 3.819, 3.858, 3.895, 3.931};
    //c4, 子组容量 2 到 25
    private static double[] C4 = {0.7979, 0.8862, 0.9213, 0.9400, 0.9515, 0.9594, 0.9650, 0.9693, 0.9727, 0.9754,
            0.9776, 0.9794, 0.9810, 0.9823, 0.9835, 0.9845, 0.9854, 0.9862, 0.9869, 0.9876, 0.9882, 0.9887, 0.9892, 0.9896};

    /**
     * Index is groupsize - 2, so size 2 reads 1.128 and sizes below 2 or above 25 throw
     * ArrayIndexOutOfBoundsException.
     */
    public static double getd2(int groupsize) {
        return D2[groupsize - 2];
    }

    /**
     * Same indexing as getd2: size 4 reads 0.9213.
     */
    public static double getC4(int groupsize) {
        return C4[groupsize - 2];
    }
}
