/*
 * Checks the renderer against the console's real views, using one host built once for all tests
 * because construction sets up the whole Grails context. Each test renders a view, with or without
 * a layout, then checks the title and the relative order of script, stylesheet and markup
 * fragments.
 */
package brooklyn.web.console

import org.junit.BeforeClass
import org.junit.Test

class ViewHostTest {
    static ViewHost host

    @BeforeClass
    static void startHost() {
        host = new ViewHost()
    }

    /**
     * Each search starts just past the previous match, so texts must occur in the given order
     * without overlap; a text listed twice needs two occurrences.
     */
    static void inOrder(String html, List<String> texts) {
        int from = 0
        texts.each {
            from = html.indexOf(it, from)
            assert from >= 0: "missing $it in order"
            from += it.length()
        }
    }

    /**
     * Each name is wrapped as a script tag, e.g. 'console/main' gives src="/js/console/main.js".
     */
    static final List<String> PAGE_SCRIPTS = ['console/main', 'console/jsTree', 'console/tabs', 'console/summary',
        'console/effectors', 'console/activity', 'console/sensors', 'console/location',
        'jquery/jquery.corner', 'jquery/jquery.jstree'].collect { "<script type=\"text/javascript\" src=\"/js/${it}.js\"></script>" }

    @Test
    void entityPageIsDecoratedByTheLayoutItNames() {
        def html = host.render('entity/index', null)
        assert html =~ /<title>Entity\s*<\/title>/
        // Shows that the layout applied was the one the page names in its meta tag.
        assert html.contains('<meta content="basic" name="layout"/>')
        inOrder(html, ['/js/jquery/jquery.js', '/js/jquery/jquery.datatables.1.8.1.js'] + PAGE_SCRIPTS +
            ['<link rel="shortcut icon" href="/images/favicon.ico"', 'href="/css/console/console-layout.css"',
             '<h2>Effectors</h2>', '<h2>Location</h2>', '<h2>Activity</h2>', '<div id="footer">', '</html>'])
    }

    @Test
    void basicLayoutAloneFallsBackToTheDefaultTitle() {
        def html = host.render('layouts/basic', null)
        assert html =~ /<title>Brooklyn Web Console\s*<\/title>/
        inOrder(html, ['/js/jquery/jquery.js', 'href="/css/reset.css"', '<div id="footer">'])
    }

    @Test
    void brooklynLayoutGivenAsArgumentDecoratesTheEntityPage() {
        def html = host.render('entity/index', 'layouts/brooklyn')
        assert html =~ /<title>Entity\s*<\/title>/
        inOrder(html, ['jquery/jquery-1.6.2.js', 'jquery/ui/jquery-ui-1.8.14.js', 'jquery/jquery.datatables.1.8.1.js',
            'jquery/jquery.layout-latest.js', '/js/jquery/jquery.corner.js'] + PAGE_SCRIPTS +
            ['href="/css/cupertino/jquery-ui-1.8.14.css"', 'href="/css/console/widget-dashboard.css"', '<h2>Activity</h2>'])
        // The brooklyn layout has no footer div, so its absence shows the argument replaced the
        // page's basic layout.
        assert !html.contains('<div id="footer">')
    }
}
