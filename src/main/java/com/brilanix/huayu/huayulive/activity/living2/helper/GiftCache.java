/*
 * Counts gifts per account in memory through a single shared instance. saveGift increments a
 * per-account map from gift id to count, getGift returns that map, and clear drops all counts.
 */
package com.brilanix.huayu.huayulive.activity.living2.helper;

import java.util.HashMap;
import java.util.Map;

public class GiftCache {

    public static GiftCache getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder class is initialized on the first getInstance call, so the single instance is
     * created lazily.
     */
    static class InstanceHolder {
        static final GiftCache instance = new GiftCache();
    }

    // 缓存
    private Map<String, Map<Integer, Integer>> cache = new HashMap<>();

    // 清空缓存
    public void clear() {
        cache.clear();
    }

    public void saveGift(String account, int giftID) {
        Map<Integer, Integer> giftCount = cache.get(account);
        // The first gift from an account creates its map with count 1; for example, calling
        // saveGift("a", 5) twice leaves {5: 2}.
        if (giftCount == null) {
            giftCount = new HashMap<>();
            giftCount.put(giftID, 1);
        } else {
            if (!giftCount.containsKey(giftID)) {
                giftCount.put(giftID, 1);
            } else {
                int temp = giftCount.get(giftID);
                giftCount.put(giftID, temp + 1);
            }
        }
        cache.put(account, giftCount);
    }

    /**
     * Returns the stored map itself, or null for an account with no saved gifts.
     */
    public Map<Integer, Integer> getGift(String account) {
        return cache.get(account);
    }
}
