/*
 * A filter continues the chain by calling chain.doFilter(obj).
 */
package com.peltalia.filter;

public interface Filter {

    public void init(FilterConfig filterConfig) throws Exception;

    public void doFilter(Object obj, FilterChain chain) throws Exception;

    public void destroy();

}
