package com.sellatro.adscache.queue;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * The type parameter named AdsQueueItem shadows the AdsQueueItem class, so this queue holds any
 * element type. Capacity is fixed at construction and onAdsExhausted fires once immediately, since
 * a new queue starts empty.
 */
public class AdsQueue<AdsQueueItem> {
    private Queue<AdsQueueItem> queue;
    public int initialSize;

    private AdsQueueCallback callback;
    private String adUnitId;

    public AdsQueue(int initialSize, String adUnitId, AdsQueueCallback callback) {
        this.initialSize = initialSize;
        queue = new ArrayBlockingQueue<>(this.initialSize);
        this.callback = callback;
        this.adUnitId = adUnitId;
        resetQueueOnEmpty();
    }

    /**
     * An item that finds the queue already holding initialSize items is dropped, and then no
     * onAdsAvailable is sent.
     */
    public void enqueue(AdsQueueItem item) {
        if (queue.offer(item)) {
            callback.onAdsAvailable(adUnitId);
        }
    }

    /**
     * Returns null and reports exhaustion when the queue is empty, because remove throws on empty
     * and the catch turns that into null.
     */
    public AdsQueueItem dequeue() {
        try {
            synchronized (queue) {
                AdsQueueItem item = queue.remove();
                // Taking the last item reports exhaustion right away, so the listener can refill
                // before the next call.
                if (queue.size() == 0) {
                    resetQueueOnEmpty();
                }
                return item;
            }
        }catch (Exception e){
            resetQueueOnEmpty();
            return null;
        }
    }

    public AdsQueueItem peek() {
        return queue.peek();
    }

    public int size() {
        return queue.size();
    }

    private void resetQueueOnEmpty(){
        callback.onAdsExhausted(adUnitId);
    }
}
