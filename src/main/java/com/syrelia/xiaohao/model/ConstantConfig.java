package com.syrelia.xiaohao.model;

import java.util.List;

/**
 * The Orange namespace alicom_constant_config, one field per key.
 */
public class ConstantConfig {

    public List<SlotAlias> slotAlias;

    public ShareConfig shareConfig;

    public List<MenuConfig> bannerConfig;

    public List<MenuConfig> scenesConfig;

    public static class ShareConfig {
    }

    public static class MenuConfig {
    }
}
