/*
 * Tests the chain with NameFilter, which records its name into a List, so the list shows which
 * filters ran and in what order. The helpers add one config per name in order, and run passes a
 * fresh list through a chain.
 */
package com.peltalia.filter;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class CommonFilterChainTest {

    /** Adds its "name" to the List; names starting with "stop" end the chain, "fail" throws. */
    public static class NameFilter implements Filter {
        /**
         * Static, so it counts inits across every NameFilter instance;
         * configInitialisesItsFilterOnce resets it before counting.
         */
        static int inits;
        private String name;

        public void init(FilterConfig filterConfig) {
            inits++;
            name = filterConfig.getInitParameter("name");
        }

        public void doFilter(Object obj, FilterChain chain) throws Exception {
            if (name.equals("fail")) {
                throw new IllegalStateException(name);
            }
            ((List) obj).add(name);
            // A filter ends the chain by not calling chain.doFilter: with "stop","b" only "stop"
            // is recorded.
            if (!name.startsWith("stop")) {
                chain.doFilter(obj);
            }
        }

        public void destroy() {
        }
    }

    private static FilterConfig config(String name) {
        FilterDef def = new FilterDef();
        def.setFilterClass(NameFilter.class.getName());
        def.addInitParameter("name", name);
        return new CommonFilterConfig(def);
    }

    private static CommonFilterChain chain(CommonFilterChain chain, String... names) {
        for (String name : names) {
            chain.addFilter(config(name));
        }
        return chain;
    }

    private static List run(FilterChain chain) throws Exception {
        List list = new ArrayList();
        chain.doFilter(list);
        return list;
    }

    @Test
    public void runsFiltersInOrderUntilOneStops() throws Exception {
        CommonFilterChain chain = chain(new CommonFilterChain(), "a", "b");
        List list = run(chain);
        // A second doFilter on the same, already-run chain is expected to add nothing, so the list
        // stays ["a","b"].
        chain.doFilter(list);
        assertEquals(Arrays.asList("a", "b"), list);
        assertEquals(Arrays.asList("stop"), run(chain(new CommonFilterChain(), "stop", "b")));
    }

    @Test
    public void factoryChainsShareTheFirstChainsConfigs() throws Exception {
        CommonFilterChain first = chain(CommonFilterFactory.getInstance().createFilterChain(), "a", "b");
        assertEquals(Arrays.asList("a", "b"), run(first));
        // After release, the next chain from the factory is expected to run the same "a","b"
        // configs with no addFilter calls.
        first.release();
        CommonFilterChain later = CommonFilterFactory.getInstance().createFilterChain();
        assertEquals(Arrays.asList("a", "b"), run(later));
    }

    @Test
    public void growsPastTenSlots() throws Exception {
        String[] names = "0 1 2 3 4 5 6 7 8 9 10".split(" ");
        CommonFilterChain chain = chain(new CommonFilterChain(), names);
        // Eleven adds are expected to leave a config array of length 20, the capacity after
        // growing past ten slots.
        assertEquals(20, chain.getFilterConfig().length);
        assertEquals(Arrays.asList(names), run(chain));
    }

    @Test
    public void releaseEmptiesTheChainForReuse() throws Exception {
        CommonFilterChain chain = chain(new CommonFilterChain(), "a");
        run(chain);
        chain.release();
        assertEquals(Arrays.asList("b"), run(chain(chain, "b")));
    }

    @Test
    public void configInitialisesItsFilterOnce() throws Exception {
        NameFilter.inits = 0;
        FilterConfig config = config("a");
        CommonFilterChain chain = new CommonFilterChain();
        chain.addFilter(config);
        // The same config added twice runs its filter twice, but getFilter creates and inits it
        // only on the first call.
        chain.addFilter(config);
        assertEquals(Arrays.asList("a", "a"), run(chain));
        assertEquals(1, NameFilter.inits);
    }

    @Test
    public void errorsReachTheCaller() {
        FilterDef unknown = new FilterDef();
        unknown.setFilterClass("NoSuchFilter");
        CommonFilterChain chain = new CommonFilterChain();
        chain.addFilter(new CommonFilterConfig(unknown));
        // The ClassNotFoundException from getFilter is expected to reach run's caller.
        assertThrows(ClassNotFoundException.class, () -> run(chain));
        assertThrows(IllegalStateException.class, () -> run(chain(new CommonFilterChain(), "fail")));
    }
}
