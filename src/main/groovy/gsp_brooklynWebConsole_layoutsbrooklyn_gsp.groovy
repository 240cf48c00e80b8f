/*
 * Renders the console's page layout, which wraps another page's title, head and body in a fixed
 * HTML shell that loads jQuery scripts and stylesheets. The run method prints static HTML parts in
 * sequence and interleaves tag calls and resource URLs, so the order of these calls fixes the
 * order of the markup. Tag bodies are closures handed to invokeTag, which renders them inside the
 * tag.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage
import org.codehaus.groovy.grails.web.taglib.GroovyPageAttributes
import org.codehaus.groovy.grails.web.taglib.GroovyPageTagBody

class gsp_brooklynWebConsole_layoutsbrooklyn_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/layouts/brooklyn.gsp" }
public Object run() {
def params = binding.params
def request = binding.request
def flash = binding.flash
def response = binding.response
def out = binding.out
def codecOut = binding.codecOut
registerSitemeshPreprocessMode(request)
printHtmlPart(0)
// tag bodies are stored as script properties so invokeTag can pick them up
body1 = new GroovyPageTagBody(this, binding.webRequest, {
printHtmlPart(1)
body2 = new GroovyPageTagBody(this, binding.webRequest, {
printHtmlPart(2)
// Uses "Brooklyn Web Console" as the title when the decorated page supplies none.
invokeTag('layoutTitle','g',4,['default':("Brooklyn Web Console")] as GroovyPageAttributes,null)
printHtmlPart(1)
})
// Runs the title closure defined just above, so body2 must be assigned before this call.
invokeTag('captureTitle','sitemesh',5,[:],body2)
printHtmlPart(1)
invokeTag('javascript','g',6,['library':("jquery/jquery-1.6.2")] as GroovyPageAttributes,null)
printHtmlPart(1)
invokeTag('javascript','g',8,['library':("jquery/ui/jquery-ui-1.8.14")] as GroovyPageAttributes,null)
printHtmlPart(1)
invokeTag('javascript','g',9,['library':("jquery/jquery.datatables.1.8.1")] as GroovyPageAttributes,null)
printHtmlPart(1)
invokeTag('javascript','g',10,['library':("jquery/jquery.layout-latest")] as GroovyPageAttributes,null)
printHtmlPart(1)
invokeTag('javascript','g',11,['library':("jquery/jquery.corner")] as GroovyPageAttributes,null)
printHtmlPart(1)
invokeTag('layoutHead','g',11,[:],null)
printHtmlPart(3)
// The resource helper builds the context-relative URL of the file, and that URL is printed between
// the surrounding HTML parts.
codecOut.print(resource(dir:'images',file:'favicon.ico'))
printHtmlPart(4)
codecOut.print(resource(dir:'css',file:'reset.css'))
printHtmlPart(5)
codecOut.print(resource(dir:'css/cupertino',file:'jquery-ui-1.8.14.css'))
printHtmlPart(5)
codecOut.print(resource(dir:'css/console',file:'brooklyn-console.css'))
printHtmlPart(5)
codecOut.print(resource(dir:'css/console',file:'widget-dashboard.css'))
printHtmlPart(6)
})
invokeTag('captureHead','sitemesh',18,[:],body1)
printHtmlPart(7)
// Reassigning body1 does not affect the head capture, because that tag has already rendered its
// closure.
body1 = new GroovyPageTagBody(this, binding.webRequest, {
printHtmlPart(8)
// Inserts the decorated page's own body content at this point in the shell.
invokeTag('layoutBody','g',21,[:],null)
printHtmlPart(9)
})
invokeTag('captureBody','sitemesh',21,[:],body1)
printHtmlPart(10)
}
public static final Map JSP_TAGS = new HashMap()
/**
 * Every instance shares the one static JSP tag map.
 */
protected void init() {
	this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = "text/html;charset=UTF-8"
public static final long LAST_MODIFIED = 1358306762000L
public static final String DEFAULT_CODEC = null
}
