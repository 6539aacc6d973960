package com.jalrolin.tool.toolsbox.new_;

import java.util.ArrayList;

import reflect.GenericType;

// Carries the generic list type for JSON parsing.
public final class StringListTypeToken extends GenericType<ArrayList<String>> {
    /**
     * Package-private; used only to hand ArrayList<String> to the converter as a Type.
     */
    StringListTypeToken() {
    }
}
