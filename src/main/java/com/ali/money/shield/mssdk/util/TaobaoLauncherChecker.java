/*
 * Asks, by reflection, a static isSpeedEdition method whether "nextLaunch" applies, returning
 * false if the class is absent or the call fails.
 */
package com.ali.money.shield.mssdk.util;

import android.content.Context;

import java.lang.reflect.Method;

public class TaobaoLauncherChecker {

    public static Boolean isTaobaoNextLauncher(Context context) {

        boolean isNextLauncher = false;

        try {
            //反射下一代启动器，找不到直接异常退出
            Class<?> tbSpeed = Class.forName("com.taobao.android.speed.TBSpeed");
            if (tbSpeed == null) {
                return isNextLauncher;
            }
            Method method = tbSpeed.getDeclaredMethod("isSpeedEdition", Context.class, String.class);
            // The call passes a null receiver because the method is static; a null return fails on
            // unboxing and lands in the catch.
            isNextLauncher = (Boolean) method.invoke(null, context, "nextLaunch");
            Logger.info("MS-SDK", "nextLaunch = " + isNextLauncher);

        } catch (Exception e) {
            Logger.error("MS-SDK", "isTaobaoNextLauncher : " + e.getMessage());
        }
        return isNextLauncher;
    }
}
