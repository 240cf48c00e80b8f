/*
 * Renders the entity index view as HTML by writing numbered static HTML parts in order and
 * invoking tags between them. The head is captured for Sitemesh with a title, a meta selecting the
 * "basic" layout, and the console and jQuery script includes. The body is captured with the
 * effectors, location and activity tab templates rendered between fixed markup.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage
import org.codehaus.groovy.grails.web.taglib.GroovyPageAttributes
import org.codehaus.groovy.grails.web.taglib.GroovyPageTagBody

class gsp_brooklynWebConsole_entityindex_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/entity/index.gsp" }
public Object run() {
def params = binding.params
def request = binding.request
def flash = binding.flash
def response = binding.response
def out = binding.out
def codecOut = binding.codecOut
// Runs before any HTML part is written.
registerSitemeshPreprocessMode(request)
printHtmlPart(0)
// captureHead runs this closure, so its output goes into the captured head rather than straight to
// the response.
body1 = new GroovyPageTagBody(this, binding.webRequest, {
printHtmlPart(1)
body2 = createClosureForHtmlPart(2)
invokeTag('captureTitle','sitemesh',4,[:],body2)
printHtmlPart(1)
invokeTag('captureMeta','sitemesh',5,['gsp_sm_xmlClosingForEmptyTag':("/"),'content':("basic"),'name':("layout")] as GroovyPageAttributes,null)
printHtmlPart(3)
// Script includes are emitted in the order listed here, with the two jQuery plugins last.
invokeTag('javascript','g',7,['src':("console/main.js")] as GroovyPageAttributes,null)
printHtmlPart(1)
invokeTag('javascript','g',8,['src':("console/jsTree.js")] as GroovyPageAttributes,null)
printHtmlPart(1)
invokeTag('javascript','g',9,['src':("console/tabs.js")] as GroovyPageAttributes,null)
printHtmlPart(1)
invokeTag('javascript','g',10,['src':("console/summary.js")] as GroovyPageAttributes,null)
printHtmlPart(1)
invokeTag('javascript','g',11,['src':("console/effectors.js")] as GroovyPageAttributes,null)
printHtmlPart(1)
invokeTag('javascript','g',12,['src':("console/activity.js")] as GroovyPageAttributes,null)
printHtmlPart(1)
invokeTag('javascript','g',13,['src':("console/sensors.js")] as GroovyPageAttributes,null)
printHtmlPart(1)
invokeTag('javascript','g',14,['src':("console/location.js")] as GroovyPageAttributes,null)
printHtmlPart(1)
invokeTag('javascript','g',15,['src':("jquery/jquery.corner.js")] as GroovyPageAttributes,null)
printHtmlPart(1)
invokeTag('javascript','g',16,['src':("jquery/jquery.jstree.js")] as GroovyPageAttributes,null)
printHtmlPart(4)
})
invokeTag('captureHead','sitemesh',16,[:],body1)
printHtmlPart(4)
// body1 is reused because the captureHead call above has already consumed the previous closure.
body1 = new GroovyPageTagBody(this, binding.webRequest, {
printHtmlPart(5)
invokeTag('render','g',70,['template':("/tabs/effectors")] as GroovyPageAttributes,null)
printHtmlPart(6)
invokeTag('render','g',74,['template':("/tabs/location")] as GroovyPageAttributes,null)
printHtmlPart(7)
invokeTag('render','g',78,['template':("/tabs/activity")] as GroovyPageAttributes,null)
printHtmlPart(8)
})
invokeTag('captureBody','sitemesh',90,[:],body1)
printHtmlPart(9)
}
/**
 * Nothing here adds entries, so init gives jspTags an empty shared map.
 */
public static final Map JSP_TAGS = new HashMap()
protected void init() {
jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
public static final long LAST_MODIFIED = 1358305382000L
public static final String DEFAULT_CODEC = null
}
