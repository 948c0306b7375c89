/*
 * Turns a FilterDef into a live filter: getFilter builds the named class by reflection, passes
 * this config to its init so the filter can read the definition's parameters, and caches it for
 * later calls.
 */
package com.peltalia.filter;

import java.util.Collections;
import java.util.Enumeration;

public class CommonFilterConfig implements FilterConfig {

    private FilterDef filterDef;
    private Filter filter;

    public CommonFilterConfig(FilterDef filterDef) {
        this.filterDef = filterDef;
    }

    public FilterDef getFilterDef() {
        return filterDef;
    }

    /** Creates and initialises the filter once, on the first call. */
    public synchronized Filter getFilter() throws Exception {
        if (filter == null) {
            Filter newFilter = (Filter) Class.forName(filterDef.getFilterClass()).getConstructor().newInstance();
            newFilter.init(this);
            // Stored only after init returns, so a failed init leaves filter null and the next
            // call tries again.
            filter = newFilter;
        }
        return filter;
    }

    public String getInitParameter(String name) {
        return (String) filterDef.getParameterMap().get(name);
    }

    public Enumeration getInitParameterNames() {
        return Collections.enumeration(filterDef.getParameterMap().keySet());
    }
}
