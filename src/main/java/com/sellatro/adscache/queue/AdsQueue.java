package com.sellatro.adscache.queue;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * A queue of ads (any element type) for one ad unit. Capacity is fixed at construction and
 * onAdsExhausted fires once immediately, since
 * a new queue starts empty.
 */
public class AdsQueue<T> {
    private Queue<T> queue;
    public int initialSize;

    private AdsQueueCallback callback;
    private String adUnitId;

    public AdsQueue(int initialSize, String adUnitId, AdsQueueCallback callback) {
        this.initialSize = initialSize;
        queue = new ArrayBlockingQueue<>(this.initialSize);
        this.callback = callback;
        this.adUnitId = adUnitId;
        reportExhausted();
    }

    /**
     * An item that finds the queue already holding initialSize items is dropped, and then no
     * onAdsAvailable is sent.
     */
    public void enqueue(T item) {
        if (queue.offer(item)) {
            callback.onAdsAvailable(adUnitId);
        }
    }

    /**
     * Returns null and reports exhaustion when the queue is empty, because remove throws on empty
     * and the catch turns that into null.
     */
    public T dequeue() {
        try {
            synchronized (queue) {
                T item = queue.remove();
                // Taking the last item reports exhaustion right away, so the listener can refill
                // before the next call.
                if (queue.size() == 0) {
                    reportExhausted();
                }
                return item;
            }
        }catch (Exception e){
            reportExhausted();
            return null;
        }
    }

    public T peek() {
        return queue.peek();
    }

    public int size() {
        return queue.size();
    }

    private void reportExhausted(){
        callback.onAdsExhausted(adUnitId);
    }
}
