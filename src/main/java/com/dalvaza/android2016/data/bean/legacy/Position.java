package com.dalvaza.android2016.data.bean.legacy;

/**
 This class represents a position on a grid.
 */
public class Position {

    /**
     * Boxed Doubles, so either getter returns null when the coordinate was absent.
     */
    private Double x;
    private Double y;

    public Double getY() {
        return y;
    }

    public Double getX() {
        return x;
    }
}
