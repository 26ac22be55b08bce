/*
 * Reads a single integer result from JSON through Jackson, skipping any other keys.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckIn {
    int result;

    public int getResult() {
        return result;
    }
}
