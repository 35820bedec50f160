/*
 * Process-wide singleton mapping photo ids to their upload tasks; both methods synchronize on the
 * instance, and putting an id again replaces its earlier task.
 */
package com.alibaba.security.rp.utils;

import com.alibaba.security.rp.jsbridge.PhotoUploadTask;

import java.util.HashMap;
import java.util.Map;

/**
 * The uploads under way, by photo id.
 */
public class UploadTaskStore {
    private static final UploadTaskStore instance = new UploadTaskStore();

    /**
     * Each task stays here until remove is called for its id.
     */
    private final Map<String, PhotoUploadTask> tasks = new HashMap<>();

    public static UploadTaskStore getInstance() {
        return instance;
    }

    public synchronized void put(String photoId, PhotoUploadTask task) {
        tasks.put(photoId, task);
    }

    public synchronized void remove(String photoId) {
        tasks.remove(photoId);
    }
}
