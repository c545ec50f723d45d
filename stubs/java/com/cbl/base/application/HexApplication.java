/* Stand-in for the maker's base library com.cbl (not served by any registry): the application base that keeps the instance for the library's helpers. */
package com.cbl.base.application;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.List;

public abstract class HexApplication extends Application {
    private static HexApplication instance;

    public static HexApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        addApplications(new HexAppConfig());
    }

    public Context getContext() {
        return this;
    }

    /**
     * Hook for the app to register its settings.
     */
    public abstract void addApplications(HexAppConfig hexAppConfig);

    /**
     * Creates each folder (and its parents) that does not exist yet.
     */
    public void createDir(List<String> dirs) {
        if (dirs == null) {
            return;
        }
        for (String dir : dirs) {
            if (dir == null) {
                continue;
            }
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }
}
