/*
 * Keeps one shared map of config keys to string values, seeded with two rewarded-ad defaults that
 * a later put for the same key overwrites.
 */
package config;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's configuration: built-in defaults, replaced by fetched remote values through put.
 * A key with no value reads as "".
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    private final Map<String, String> values = new HashMap<>();

    private AppConfig() {
        values.put("default_rewarded_ads", "admob");
        values.put("default_rewarded_ad_type", "rewarded_video");
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Both methods lock the single instance, so Repository's config listener can put while screens
     * read without racing on the HashMap.
     */
    public synchronized String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public synchronized void put(String key, String value) {
        values.put(key, value);
    }
}
