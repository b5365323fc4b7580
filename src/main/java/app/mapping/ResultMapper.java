/*
 * Takes a tapped link paired with its host and finds the first page in the fragment's pager whose
 * URL has the same host. It returns the link with that page's index. The pager list is read at
 * call time, so pages added after construction count.
 */
package app.mapping;

import app.browser.SearchTabsFragment;
import app.browser.util.BrowserUtils;
import app.model.Pair;

import java.util.List;

/**
 * The app's merged lambda; kind 2, the only one used, takes a tapped link and its host to the
 * link and the index of the first result page on the same host (-1 when none), which
 * CallbackRouter.b turns into a page switch or a new page.
 */
public final class ResultMapper implements pa.Function {
    public final Object target;
    public final int kind;

    public ResultMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        SearchTabsFragment fragment = (SearchTabsFragment) target;
        d5.Pair link = (d5.Pair) value;
        List<Pair<String, String>> pages = fragment.pagerAdapter.items;
        int index = -1;
        // The index < 0 test ends the loop at the first match: for page hosts a, b, a and link
        // host a, the result is 0.
        for (int i = 0; i < pages.size() && index < 0; i++) {
            // Each page's URL is the second value of its pair, and BrowserUtils.getUrlHost takes
            // its host.
            if (link.second.equals(BrowserUtils.getUrlHost(pages.get(i).second))) {
                index = i;
            }
        }
        // The index stays -1 when no page matched, and also when the pager is empty.
        return new d5.Pair<>(link.first, index);
    }
}
