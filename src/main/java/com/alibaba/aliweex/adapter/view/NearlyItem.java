/*
 * Holds an item's name and code, exposed through getters only.
 */
package com.alibaba.aliweex.adapter.view;

public class NearlyItem {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
