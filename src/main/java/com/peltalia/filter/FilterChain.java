/*
 * Each call advances to the next filter until the chain ends.
 */
package com.peltalia.filter;

public interface FilterChain {

    public void doFilter(Object obj) throws Exception;

}
