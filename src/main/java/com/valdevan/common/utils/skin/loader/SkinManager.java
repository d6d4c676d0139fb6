package com.valdevan.common.utils.skin.loader;

import com.valdevan.common.utils.skin.ISkinUpdate;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens that follow the skin: each attaches while shown and detaches when destroyed.
 */
public class SkinManager {
    private static final SkinManager INSTANCE = new SkinManager();

    private final List<ISkinUpdate> observers = new ArrayList<>();

    private SkinManager() {
    }

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    /** Attaching an observer already attached keeps it once. */
    public void attach(ISkinUpdate observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void detach(ISkinUpdate observer) {
        observers.remove(observer);
    }
}
