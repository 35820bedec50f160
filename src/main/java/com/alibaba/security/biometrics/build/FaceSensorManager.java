/*
 * Turns accelerometer, gyroscope and light readings into face-capture state. start() registers
 * three listeners with the system SensorManager, and stop() unregisters them and drops the
 * references, so start() must run first for stop() to have anything to undo. Each listener
 * dispatches on the type of the sensor that fired. Accelerometer samples go to the callback and to
 * handleAccelerometer, gyroscope samples become a timestamped string, and light samples go to
 * FaceContext. Accelerometer tilt sets the face-valid flag in FaceContext, and accelerometer and
 * gyroscope samples are reported through EventTracker under one shared rate limit.
 */
package com.alibaba.security.biometrics.build;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.alibaba.security.biometrics.util.LogUtil;

import java.math.BigDecimal;

public class FaceSensorManager {

    private static final String TAG = "FaceSensorManager";

    private Activity activity;
    /**
     * Receives every accelerometer event before the tilt check runs; when null, only the tilt
     * check runs.
     */
    FaceLivenessService callback;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor gyroscope;
    private Sensor lightSensor;

    /**
     * Starts true, so a device whose accelerometer cannot be registered does not block capture;
     * after that it mirrors the last tilt result pushed to FaceContext.
     */
    private boolean faceValid = true;
    /**
     * Latest gyroscope sample in the form elapsedMs:x|y|z, for example 1532:0.12|-0.03|0; it is
     * overwritten on every gyroscope event.
     */
    String gyroData;
    /**
     * Set at construction; every sample string stores milliseconds elapsed since this moment, not
     * wall-clock time.
     */
    long startTime;

    public FaceSensorManager(Activity activity, FaceLivenessService callback) {
        this.activity = activity;
        this.callback = callback;
        startTime = System.currentTimeMillis();
    }

    /**
     * 开始监听手机的传感器参数
     */
    public void start() {
        LogUtil.debug(TAG, "[init] start ...");
        try {
            // Taken from the Application context. A sensor the device lacks comes back null, and
            // registering a null sensor returns false, which the checks below count as a failed
            // registration.
            sensorManager = (SensorManager) activity.getApplication().getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE); //陀螺仪
                lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);   //光线感应器
            }
            //注册加速器监听事件和频率
            if (!sensorManager.registerListener(accelerometerListener, accelerometer, SensorManager.SENSOR_DELAY_GAME)) {
                LogUtil.debug(TAG, " ... Sensor.TYPE_ACCELEROMETER register failed");
                // Without tilt data the face is declared valid so capture can proceed; gyroscope
                // and light failures below are only logged.
                faceValid = true;
                FaceContext.getInstance().setFaceValid(faceValid); // 加速度传感器失效时，默认人脸有效
            }
            // 陀螺仪
            if (!sensorManager.registerListener(gyroscopeListener, gyroscope, SensorManager.SENSOR_DELAY_NORMAL)) {
                LogUtil.debug(TAG, "... Sensor.TYPE_GYROSCOPE register failed");
            }
            // 光线感应器
            if (!sensorManager.registerListener(lightListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL)) {
                LogUtil.debug(TAG, "... Sensor.TYPE_LIGHT register failed");
            }
        } catch (Throwable throwable) {
            LogUtil.error(TAG, throwable);
            throwable.printStackTrace();
        }
        LogUtil.debug(TAG, "[init] ... end");
    }

    /**
     * 加速度传感器
     * android.hardware.Sensor.TYPE_ACCELEROMETER
     */
    private SensorEventListener accelerometerListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            try {
                if (event == null || event.sensor == null) {
                    return;
                }
                // Dispatches on the type of the sensor that produced the event. Only the
                // ACCELEROMETER, GYROSCOPE and LIGHT branches do anything; every other listed type
                // is ignored.
                if (event.sensor.getType() == Sensor.TYPE_GAME_ROTATION_VECTOR) {

                } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    if (callback != null) {
                        // The callback sees the raw event before handleAccelerometer updates the
                        // face-valid flag.
                        callback.handleSensorEvent(event);
                    }
                    handleAccelerometer(event);
                } else if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {

                } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) { // 陀螺仪

                    float valueX = event.values[0];
                    float valueY = event.values[1];
                    float valueZ = event.values[2];

                    long time = System.currentTimeMillis() - startTime;
                    gyroData = time + ":" + formatValue(valueX) + "|" + formatValue(valueY) + "|" + formatValue(valueZ);

                    long now = System.currentTimeMillis();
                    // Reports only when an interval is set (greater than 0) and at least that many
                    // milliseconds have passed since the last report. For example, with interval
                    // 1000 and the last report at 5000, a sample at 5999 is skipped and one at
                    // 6000 is reported. The last-report time lives in EventTracker and is shared
                    // with accelerometer reports, so a report of either kind restarts the window
                    // for both.
                    if (EventTracker.getInstance().getInterval() > 0) {
                        if ((now - EventTracker.getInstance().getLastReportTime()) >= EventTracker.getInstance().getInterval()) {
                            EventTracker.getInstance().setLastReportTime(now);

                            Bundle bundle = new Bundle();
                            bundle.putString("gyro_data", gyroData);
                            EventTracker.getInstance().report("11001", bundle);
                        }
                    }

                } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE_UNCALIBRATED) {

                } else if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {

                } else if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {

                } else if (event.sensor.getType() == Sensor.TYPE_LIGHT) { // 光线感应器
                    FaceContext.getInstance().setLightValue(event.values[0]);
                }
            } catch (Throwable throwable) {
                // Errors raised during event handling are sent to EventTracker instead of
                // propagating out of the callback.
                EventTracker.getInstance().reportError(throwable);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * 陀螺仪
     * Sensor.TYPE_GYROSCOPE
     */
    private SensorEventListener gyroscopeListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Same dispatch as the accelerometer listener, but without a try/catch, so an
            // exception here propagates out of the callback.
            if (event == null || event.sensor == null) {
                return;
            }
            if (event.sensor.getType() == Sensor.TYPE_GAME_ROTATION_VECTOR) {
            } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                if (callback != null) {
                    callback.handleSensorEvent(event);
                }
                handleAccelerometer(event);
            } else if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) { // 陀螺仪

                float valueX = event.values[0];
                float valueY = event.values[1];
                float valueZ = event.values[2];

                long time = System.currentTimeMillis() - startTime;
                gyroData = time + ":" + formatValue(valueX) + "|" + formatValue(valueY) + "|" + formatValue(valueZ);

                long now = System.currentTimeMillis();
                if (EventTracker.getInstance().getInterval() > 0) {
                    if ((now - EventTracker.getInstance().getLastReportTime()) >= EventTracker.getInstance().getInterval()) {
                        EventTracker.getInstance().setLastReportTime(now);

                        Bundle bundle = new Bundle();
                        bundle.putString("gyro_data", gyroData);
                        EventTracker.getInstance().report("11001", bundle);
                    }
                }
            } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE_UNCALIBRATED) {
            } else if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            } else if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
            } else if (event.sensor.getType() == Sensor.TYPE_LIGHT) { // 光线感应器
                FaceContext.getInstance().setLightValue(event.values[0]);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * 光线感应器
     * Sensor.TYPE_LIGHT
     */
    private SensorEventListener lightListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Same dispatch again. Events arriving here come from the light sensor it was
            // registered for, so the LIGHT branch is the one that runs.
            if (event == null || event.sensor == null) {
                return;
            }
            if (event.sensor.getType() == Sensor.TYPE_GAME_ROTATION_VECTOR) {

            } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                if (callback != null) {
                    callback.handleSensorEvent(event);
                }
                handleAccelerometer(event);
            } else if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) { // 陀螺仪

                float valueX = event.values[0];
                float valueY = event.values[1];
                float valueZ = event.values[2];

                long time = System.currentTimeMillis() - startTime;
                gyroData = time + ":" + formatValue(valueX) + "|" + formatValue(valueY) + "|" + formatValue(valueZ);

                long now = System.currentTimeMillis();
                if (EventTracker.getInstance().getInterval() > 0) {
                    if ((now - EventTracker.getInstance().getLastReportTime()) >= EventTracker.getInstance().getInterval()) {
                        EventTracker.getInstance().setLastReportTime(now);

                        Bundle bundle = new Bundle();
                        bundle.putString("gyro_data", gyroData);
                        EventTracker.getInstance().report("11001", bundle);
                    }
                }
            } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE_UNCALIBRATED) {
            } else if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            } else if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
            } else if (event.sensor.getType() == Sensor.TYPE_LIGHT) { // 光线感应器

                // values[0] is ambient light in lux; FaceContext keeps only the latest reading.
                FaceContext.getInstance().setLightValue(event.values[0]);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Does nothing to the system if start() never obtained a SensorManager. Either way, the
     * finally block clears the manager and all three listener fields, even when unregistering
     * throws.
     */
    public void stop() {
        LogUtil.debug(TAG, "[unRegisterFaceSensorListener] start ...");
        try {
            if (sensorManager != null) {
                sensorManager.unregisterListener(accelerometerListener);
                sensorManager.unregisterListener(gyroscopeListener);
                sensorManager.unregisterListener(lightListener);
            }

        } catch (Throwable throwable) {
            LogUtil.error(TAG, throwable);
            throwable.printStackTrace();
        } finally {
            sensorManager = null;
            accelerometerListener = null;
            gyroscopeListener = null;
            lightListener = null;
        }
        LogUtil.debug(TAG, "[unRegisterFaceSensorListener] ... end");
    }

    /**
     * 处理加速感应数据
     *
     * @param event 传感器事件
     */
    private void handleAccelerometer(SensorEvent event) {
        // Records the sample, decides tilt validity and reports it. The x, y and z values are
        // accelerations that include gravity, so a phone held still changes them only by tilting.
        try {
            float valueX = event.values[0];
            float valueY = event.values[1];
            float valueZ = event.values[2];

            long time = System.currentTimeMillis() - startTime;
            String graData = time + ":" + formatValue(valueX) + "|" + formatValue(valueY) + "|" + formatValue(valueZ);
            // Stored under the key gra in FaceContext's editor; this write happens on every
            // sample, without throttling.
            FaceContext.getInstance().getEditor().putString("gra", graData);

            // Two angles are computed from the gravity components; the face counts as valid only
            // when both pass isInRange.
            double xzAngle = AngleUtil.calculate(valueY, valueZ);
            double yzAngle = AngleUtil.calculate(valueY, valueX);
            // For example, angles 10 and 340 both pass and set the flag true, while 10 and 90 set
            // it false.
            if (isInRange(xzAngle) && isInRange(yzAngle)) {
                faceValid = true;
            } else {
                faceValid = false;
            }
            FaceContext.getInstance().setFaceValid(faceValid);

            long now = System.currentTimeMillis();
            if (EventTracker.getInstance().getInterval() > 0) {
                if ((now - EventTracker.getInstance().getLastReportTime()) >= EventTracker.getInstance().getInterval()) {
                    EventTracker.getInstance().setLastReportTime(now);

                    Bundle bundle = new Bundle();
                    bundle.putString("acc_data", graData);
                    // Uses the same shared throttle as gyroscope reports, with the sample stored
                    // under acc_data.
                    EventTracker.getInstance().report("11001", bundle);
                }
            }
        } catch (Throwable throwable) {
            EventTracker.getInstance().reportError(throwable);
        }
    }

    /**
     * Magnitudes below 0.00005 print as 0. Other values are rounded half-up to two decimals and
     * printed as a float, so 9.8066 becomes 9.81 and -0.004 becomes 0.0.
     */
    private String formatValue(float value) {
        double dValue = value;
        if (dValue < 0.00005 && dValue > -0.00005) {
            return "0";
        }
        try {
            return Float.toString(new BigDecimal(dValue).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
        } catch (Throwable t) {
            return "" + value;
        }
    }

    //判断角度是否在 0 度附近（±35 度以内）
    private boolean isInRange(double dv) {
        // Uses the open intervals (325, 360) and (0, 35). So 10 and 340 pass, while exactly 0, 35,
        // 325 and 180 fail.
        return dv < 360 && dv > 325 || dv < 35 && dv > 0;
    }
}
