package com.dalvaza.android2016.data.service.legacy;

import android.content.Context;

import com.dalvaza.android2016.data.io.HandlerException;
import com.dalvaza.android2016.utils.DeviceUtils;
import com.dalvaza.android2016.utils.LogUtils;

import java.util.HashMap;

/**
 * Registers this device and its push registration id with the server.
 */
public final class ServerUtilities {

    private static final String TAG = LogUtils.makeLogTag(ServerUtilities.class);

    private ServerUtilities() {
    }

    /**
     * Sends the registration on the calling thread (not the main one). Returns whether the server
     * took it.
     */
    public static boolean register(Context context, String regId) {
        HashMap<String, String> params = new HashMap<>();
        params.put(ReqConstants.DEVICE_ID, DeviceUtils.getDeviceId(context));
        params.put(ReqConstants.REGISTER_ID, regId);
        try {
            new RemoteExecutor(context).execute(ReqConstants.DEVICE_REG_REQUEST, params, null, null);
            return true;
        } catch (HandlerException e) {
            LogUtils.LOGE(TAG, "Device registration failed: " + e.getMessage());
            return false;
        }
    }
}
