// Stand-in for the Facebook SDK's internal Utility (the Facebook SDK is not part of this app).
package com.facebook.internal;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

/** Helpers that OneDimensionalWriter.storeAppEvents (library code) calls. */
public final class Utility {
    private Utility() {
    }

    /** SHA-256 of the text in lower-case hex, or null when it cannot be hashed. */
    public static String sha256hash(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** The map as a JSON object text. */
    public static String mapToJson(Map<String, String> map) {
        return new JSONObject(map).toString();
    }
}
