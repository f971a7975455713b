package com.cynevel.sdk.plugin;

import com.cynevel.sdk.plugin.ads.AdsPlugin;

/**
 * Creates a plugin by its id; an unknown id gives null.
 */
public class PluginFactory {

    private static PluginFactory mPluginFactory = new PluginFactory();

    private PluginFactory() {
    }

    public static PluginFactory getInstance() {
        return mPluginFactory;
    }

    public Object initPlugin(int pluginId) {
        switch (pluginId) {
            case 601:
                return new AdsPlugin();
            default:
                return null;
        }
    }
}
