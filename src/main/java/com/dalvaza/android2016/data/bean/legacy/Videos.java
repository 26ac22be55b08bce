/*
 * Holds low- and standard-resolution Video entries; the getters expose the snake_case fields under
 * camelCase names.
 */
package com.dalvaza.android2016.data.bean.legacy;

public class Videos {

    private Video low_resolution;
    private Video standard_resolution;

    public Video getLowResolution() {
        return low_resolution;
    }

    public Video getStandardResolution() {
        return standard_resolution;
    }

}
