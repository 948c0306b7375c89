/*
 * Pairs a filter with its definition and named init parameters, and CommonFilterChain calls
 * getFilter at each step.
 */
package com.peltalia.filter;

import java.util.Enumeration;

public interface FilterConfig {

    public FilterDef getFilterDef();

    public Filter getFilter() throws Exception;

    public String getInitParameter(String name);

    public Enumeration getInitParameterNames();

}
