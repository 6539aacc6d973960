/*
 * One scenic spot: province, city, name and content text. All four are strings with getters only,
 * and nothing in the class checks or combines them.
 */
package com.jalrolin.tool.toolsbox.bean;

/**
 * One entry of the scenic-spot query's "result.list".
 */
public class FengJingBean {
    private String province;
    private String city;
    private String name;
    private String content;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
