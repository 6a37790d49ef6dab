/*
 * Holds the personal page's three LinkBean lists. Gson fills them by field name, so tools,
 * activity and tk_tools must keep the answer's keys.
 */
package com.quanorix.shoppingguide.model;

import java.util.List;

/**
 * The three grids of the personal page.
 */
public class PersonalToolsBean {

    private List<LinkBean> tools;
    private List<LinkBean> activity;
    private List<LinkBean> tk_tools;

    public List<LinkBean> getTools() {
        return tools;
    }

    public List<LinkBean> getActivity() {
        return activity;
    }

    public List<LinkBean> getTk_tools() {
        return tk_tools;
    }
}
