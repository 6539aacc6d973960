package com.jalrolin.tool.toolsbox.new_;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

// Carries the generic list type for JSON parsing.
public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
    /**
     * Package-private; used only to hand ArrayList<String> to the converter as a Type.
     */
    StringListTypeToken() {
    }
}
