package com.ali.money.shield.mssdk.util.network;

import mtopsdk.mtop.intf.Mtop;

/**
 * Handed in by the host under the "mtopGetter" param, to send the SDK's requests through its own
 * Mtop instance.
 */
public interface IMtopGetter {
    Mtop getMtop();
}
