/*
 * Appends a configured suffix to the joined command-line arguments and prints the result. main
 * defines a filter by class name with a "suffix" parameter, then runs a factory chain over a
 * StringBuilder. Suffix reads the parameter at init, appends it, and passes the builder on.
 */
import com.peltalia.filter.*;

public class Example {

    public static class Suffix implements Filter {
        private String suffix;

        public void init(FilterConfig filterConfig) {
            suffix = filterConfig.getInitParameter("suffix");
        }

        public void doFilter(Object obj, FilterChain chain) throws Exception {
            ((StringBuilder) obj).append(suffix);
            chain.doFilter(obj);
        }

        public void destroy() {
        }
    }

    public static void main(String[] args) throws Exception {
        FilterDef def = new FilterDef();
        def.setFilterClass("Example$Suffix");
        def.addInitParameter("suffix", "!");
        CommonFilterChain chain = CommonFilterFactory.getInstance().createFilterChain();
        chain.addFilter(new CommonFilterConfig(def));
        // With no arguments the builder starts empty, so the output is just "!".
        StringBuilder text = new StringBuilder(String.join(" ", args));
        chain.doFilter(text);
        System.out.println(text);
    }
}
