package org.apache.cordova.toast_notification;

import android.widget.Toast;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows an Android toast requested from JavaScript.
 */
public class Toast_Notification extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (action.equals("toasted")) {
            JSONObject arg_object = args.getJSONObject(0);
            String message = arg_object.getString("message");
            int duration = arg_object.getInt("duration");
            this.startToast(message,duration,callbackContext);
            callbackContext.success();
            return true;
        }
        return false;
    }

    private void startToast(String message, int duration,CallbackContext callbackContext) {
        if (message !=null && message.length() > 0) {
            int toast_duration = (duration ==0)? Toast.LENGTH_SHORT: Toast.LENGTH_LONG;
            Toast.makeText(cordova.getActivity().getApplicationContext(),message,toast_duration).show();
            callbackContext.success(message);
        }
    }

}
