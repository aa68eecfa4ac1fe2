/*
 * Stand-in for the offline billing SDK's purchase: the fields a game sets, shown when it is
 * logged.
 */
package com.xiaomi.hy.dj.purchase;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Purchase {
    private final Map<String, String> fields = new LinkedHashMap<String, String>();

    void set(String name, String value) {
        fields.put(name, value);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + fields;
    }
}
