package com.jalrolin.tool.toolsbox.new_;

import com.jalrolin.tool.toolsbox.bean.NBAInfoBean;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

// Carries the generic list type for JSON parsing.
public final class MatchListTypeToken extends TypeToken<ArrayList<NBAInfoBean>> {
    /**
     * Package-private; used only to hand ArrayList<NBAInfoBean> to the converter as a Type.
     */
    MatchListTypeToken() {
    }
}
