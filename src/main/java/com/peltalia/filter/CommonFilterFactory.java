/*
 * A singleton that hands out chains over one set of filter configs. The first chain created
 * becomes the source, and later chains take its array reference and length but start at position
 * zero.
 */
package com.peltalia.filter;

public final class CommonFilterFactory {
    private static CommonFilterChain chain = null;
    private static CommonFilterFactory factory = new CommonFilterFactory();

    private CommonFilterFactory() {

    }

    public static CommonFilterFactory getInstance() {
        return factory;
    }

    /**
     * 首次调用时创建并返回共享的CommonFilterChain;
     * 之后返回一个新的CommonFilterChain,共享其FilterConfig数组和链长度.
     */
    public synchronized CommonFilterChain createFilterChain() {
        if (chain == null) {
            chain = new CommonFilterChain() {
                // super.release also zeroes n, so saving and restoring it makes release rewind
                // only pos.
                public void release() { // keeps the length later chains copy
                    int len = getChainLength();
                    super.release();
                    setChainLength(len);
                }
            };
            return chain;
        }

        CommonFilterChain filterChain = new CommonFilterChain();
        // The array is shared by reference, so later chains see filters stored in it.
        filterChain.setFilterConfig(chain.getFilterConfig());
        filterChain.setChainLength(chain.getChainLength());
       
        return filterChain;
    }
}
