/*
 * Renders the shared HTML layout that wraps other pages of the web console. Static HTML fragments
 * are written in order around two Sitemesh capture sections. The head section sets the page title,
 * loads the jQuery scripts, merges in the wrapped page's own head content and links the favicon
 * and stylesheets. The body section inserts the wrapped page's body and then the shared footer
 * template.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage
import org.codehaus.groovy.grails.web.taglib.GroovyPageAttributes
import org.codehaus.groovy.grails.web.taglib.GroovyPageTagBody

class gsp_brooklynWebConsole_layoutsbasic_gsp extends GroovyPage {

    public String getGroovyPageFileName() {
        "/WEB-INF/grails-app/views/layouts/basic.gsp"
    }

    public Object run() {
        def params = binding.params
        def request = binding.request
        def flash = binding.flash
        def response = binding.response
        def out = binding.out
        def codecOut = binding.codecOut
        registerSitemeshPreprocessMode(request)
        printHtmlPart(0)
        // The head content is a closure that runs only when the captureHead tag invokes it, so its
        // output goes into the captured head rather than straight to the response.
        body1 = new GroovyPageTagBody(this, binding.webRequest, {
            printHtmlPart(1)
            body2 = new GroovyPageTagBody(this, binding.webRequest, {
                printHtmlPart(2)
                // If the wrapped page has no title of its own, the title falls back to "Brooklyn
                // Web Console".
                invokeTag('layoutTitle','g',4,['default':("Brooklyn Web Console")] as GroovyPageAttributes,null)
                printHtmlPart(1)
            })
            invokeTag('captureTitle','sitemesh',5,[:],body2)
            printHtmlPart(1)
            // jQuery core is emitted before the jqGrid, jQuery UI and DataTables scripts because
            // those plugins extend the jQuery object and need it to exist when they load.
            invokeTag('javascript','g',6,['library':("jquery/jquery")] as GroovyPageAttributes,null)
            printHtmlPart(1)
            invokeTag('javascript','g',8,['library':("jquery/jquery.jqGrid.min")] as GroovyPageAttributes,null)
            printHtmlPart(1)
            invokeTag('javascript','g',9,['library':("jquery/jquery-ui-1.8.14.min")] as GroovyPageAttributes,null)
            printHtmlPart(1)
            invokeTag('javascript','g',10,['library':("jquery/jquery.datatables.1.8.1")] as GroovyPageAttributes,null)
            printHtmlPart(1)
            // The wrapped page's own head elements come after the shared scripts, so page scripts
            // can use jQuery and its plugins.
            invokeTag('layoutHead','g',11,[:],null)
            printHtmlPart(3)
            // Each resource call builds the asset URL, and codecOut prints it into the link
            // markup.
            codecOut.print(resource(dir: 'images', file: 'favicon.ico'))
            printHtmlPart(4)
            codecOut.print(resource(dir: 'css', file: 'reset.css'))
            printHtmlPart(5)
            codecOut.print(resource(dir: 'css', file: 'ui.jqgrid.css'))
            printHtmlPart(5)
            codecOut.print(resource(dir: 'css/smoothness', file: 'jquery-ui-1.8.14.css'))
            printHtmlPart(5)
            codecOut.print(resource(dir: 'css/console', file: 'console-layout.css'))
            printHtmlPart(6)
        })
        invokeTag('captureHead','sitemesh',17,[:],body1)
        printHtmlPart(7)
        // Reassigning body1 works only because captureHead has already consumed the head closure
        // before this point.
        body1 = new GroovyPageTagBody(this, binding.webRequest, {
            printHtmlPart(1)
            invokeTag('layoutBody','g',17,[:],null)
            printHtmlPart(1)
            invokeTag('render','g',18,['template':("/shared/footer")] as GroovyPageAttributes,null)
            printHtmlPart(7)
        })
        invokeTag('captureBody','sitemesh',19,[:],body1)
        printHtmlPart(8)
    }

    public static final Map JSP_TAGS = new HashMap()
    public static final String CONTENT_TYPE = "text/html;charset=UTF-8"
    public static final long LAST_MODIFIED = 1358305382000L
    public static final String DEFAULT_CODEC = null

    protected void init() {
        // The page's jspTags point at the empty shared JSP_TAGS map, so no JSP tag libraries are
        // registered for this layout.
        this.jspTags = JSP_TAGS
    }
}
