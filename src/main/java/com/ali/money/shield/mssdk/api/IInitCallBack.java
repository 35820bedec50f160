package com.ali.money.shield.mssdk.api;

/**
 * Told how initialisation goes: onPreInited once the SDK is usable, onInited after the first app
 * scan, alReadyInited when init was already started by an earlier call.
 */
public interface IInitCallBack {

    void onInited();

    void onPreInited();

    void alReadyInited();
}
