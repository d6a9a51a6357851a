/*
 * Holds one ad unit's id, format name, queue size and load interval, parsed from a comma-separated
 * resource string or taken from JSON fields.
 */
package com.sellatro.adscache;

public class AdsCacheConfigurationItem {
    final String adUnitId;
    final String format;
    final Integer size;
    final Long intervalSecs;

    //Constructor for loading from xml
    public AdsCacheConfigurationItem(String configString) {
        // "id,fmt,3,60" gives size 3 and intervalSecs 60; parts are not trimmed, so " 3" makes
        // parseInt throw, and fewer than four parts throws.
        String[] separated = configString.split(",");
        adUnitId = separated[0];
        format = separated[1];
        size = Integer.parseInt(separated[2]);
        intervalSecs = Long.parseLong(separated[3]);
    }

    //Constructor from json
    public AdsCacheConfigurationItem(String adUnitId, String format, int size, Long intervalSecs) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.size = size;
        this.intervalSecs = intervalSecs;
    }
}
