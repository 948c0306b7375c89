/*
 * Keeps filter configs in a growable array and runs them in order through a shared cursor. Each
 * filter gets this chain and calls doFilter to move on, or stops the chain by not calling it.
 */
package com.peltalia.filter;

public class CommonFilterChain implements FilterChain {
    
    public static final int INCREMENT_SIZE = 10;
    private FilterConfig[] filters = new CommonFilterConfig[INCREMENT_SIZE];
    private int pos = 0;
    private int n = 0;

    public CommonFilterChain() {
    }
    
    public int getChainLength() {
        return n;
    }
    
    public void setChainLength (int len) {
        n = len;
    }
    
    public void setFilterConfig(FilterConfig[] filters) {
        this.filters = filters;
    }
    
    public FilterConfig[] getFilterConfig() {
        return filters;
    }
    
    /**
     * 以递归的方式执行过滤操作,以达到在chain中的任意一个位置可以终止调用链.
     * 执行过程从CommonFilterChain开始,将对象传给下一个filter执行.
     * 执行过程中Filter可能会更改对象的内容.
     */
    public void doFilter(Object obj) throws Exception {
        if (pos < n) {
            // pos advances before the filter runs, so the filter's nested doFilter call reaches
            // the next entry. Once pos reaches n, the call returns without doing anything.
            FilterConfig filterConfig = filters[pos++];
            Filter filter = filterConfig.getFilter();
            filter.doFilter(obj, this);
        }
    }

    public void addFilter(FilterConfig filterConfig) {
        if (n == filters.length) { //当前filters的空间不够使用,则在从原空间上增加INCREMENT_SIZE个
            // For example, when all 10 slots are full, the 11th add copies them into a 20-slot
            // array.
            FilterConfig[] newFilters = new CommonFilterConfig[n + INCREMENT_SIZE];
            System.arraycopy(filters, 0, newFilters, 0, n);
            filters = newFilters;
        }
        filters[n++] = filterConfig;
    }

    /**
     * 在执行完操作后重置filter链的长度和当前位置.
     */
    public void release() {
        // After this the chain can be refilled and run again from the start.
        n = 0;
        pos = 0;
    }
}
