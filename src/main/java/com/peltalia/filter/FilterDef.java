/*
 * Holds what CommonFilterConfig reads: a class name for reflection and a name-to-value map. The
 * map is returned live, so parameters added later are seen by configs already built.
 */
package com.peltalia.filter;

import java.util.HashMap;
import java.util.Map;

/**
 * The definition of one filter: its Filter class name and its init parameters.
 */
public class FilterDef {

    private String filterClass;
    private Map parameters = new HashMap();

    public String getFilterClass() {
        return filterClass;
    }

    public void setFilterClass(String filterClass) {
        this.filterClass = filterClass;
    }

    public void addInitParameter(String name, String value) {
        // A repeated name replaces its earlier value.
        parameters.put(name, value);
    }

    public Map getParameterMap() {
        return parameters;
    }
}
