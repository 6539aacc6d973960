/*
 * Eight string fields with getters only and no setters or logic. Nothing here parses or checks
 * them, and any field left unset stays null.
 */
package com.jalrolin.tool.toolsbox.bean;

/**
 * The "result" of the dictionary query: one character.
 */
public class XinHua {
    private String zi;
    private String py;
    private String wubi;
    private String pinyin;
    private String bushou;
    private String bihua;
    private String jijie;
    private String xiangjie;

    public String getZi() {
        return zi;
    }

    public String getPy() {
        return py;
    }

    public String getWubi() {
        return wubi;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getBushou() {
        return bushou;
    }

    public String getBihua() {
        return bihua;
    }

    public String getJijie() {
        return jijie;
    }

    public String getXiangjie() {
        return xiangjie;
    }
}
