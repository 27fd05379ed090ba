/* Stand-in for the push service client's com.umeng.message.entity.UMessage (see PushAgent). */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads only msg_id and extra, unlike the SDK's UMessage, which also parses the body's title, text
 * and other fields.
 */
public class UMessage {

    public final String msg_id;
    public final Map<String, String> extra = new HashMap<>();

    public UMessage(JSONObject json) throws JSONException {
        msg_id = json.optString("msg_id");
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.getString(key));
            }
        }
    }
}
