// Stand-in for the HA (crash, performance and remote-log) adapter SDK (not served): starts no
// plugin and reports nothing.
package com.alibaba.ha.adapter;

public class AliHaAdapter {
    private static final AliHaAdapter instance = new AliHaAdapter();

    public final TLogService tLogService = new TLogService();
    public final TelescopeService telescopeService = new TelescopeService();

    private AliHaAdapter() {
    }

    public static AliHaAdapter getInstance() {
        return instance;
    }

    public void startWithPlugin(AliHaConfig config, Plugin plugin) {
    }

    public void removePugin(Plugin plugin) {
    }

    public void start(AliHaConfig config) {
    }

    /**
     * The remote-log service's settings.
     */
    public static class TLogService {
        public void changeRemoteDebugOssBucket(String bucket) {
        }

        public void changeAccsServiceId(String serviceId) {
        }

        public void changeRasPublishKey(String publicKey) {
        }
    }

    /**
     * The start-up performance service.
     */
    public static class TelescopeService {
        public void setBootPath(String[] bootActivities, long startTime) {
        }
    }
}
