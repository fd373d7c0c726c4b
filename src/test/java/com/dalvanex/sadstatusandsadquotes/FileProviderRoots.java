package com.dalvanex.sadstatusandsadquotes;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/** FileProvider caches its roots statically, but every Robolectric test gets new app dirs. */
final class FileProviderRoots {
    private FileProviderRoots() {
    }

    static void forget() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
