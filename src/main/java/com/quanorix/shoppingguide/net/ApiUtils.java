package com.quanorix.shoppingguide.net;

import android.content.Context;
import android.util.Base64;

import com.quanorix.shoppingguide.util.common.LoginChecker;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the API's parameters: every value goes as Base64 of its UTF-8 (the protocol's encoding), the
 * route under the key "", and the logged-in user's token.
 */
public class ApiUtils {

    public static final String BASE_URL = "http://mapi.example/";

    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    /** The parameters of one call: the route, then key and value pairs, each value encoded. */
    public static Map<String, Object> route(String route, String... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        params.put("", encode(route));
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], encode(keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]));
        }
        return params;
    }

    public static Map<String, String> buildParams(Map<String, Object> params, Context context) {
        Map<String, String> built = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            built.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        if (LoginChecker.isLoggedIn(context)) {
            built.put("token", encode(LoginChecker.getToken(context)));
        }
        return built;
    }
}
