/*
 * Pairs an ad object with a timestamp. Both fields are final, set once by the constructor, and
 * only read back through the getters.
 */
package com.sellatro.adscache.queue;

import java.sql.Timestamp;

public class AdsQueueItem<T> {
    private final Timestamp timestamp;
    private final T adObject;

    public AdsQueueItem(Timestamp timestamp, T adObject) {
        this.timestamp = timestamp;
        this.adObject = adObject;
    }

    public T getAdObject() {
        return adObject;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

}
