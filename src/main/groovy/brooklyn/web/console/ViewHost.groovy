/*
 * Renders Grails GSP views outside a servlet container by building a minimal Grails application on
 * Spring mock servlet objects, then optionally wrapping a view in a Sitemesh layout. The
 * constructor sets up the application, a static web context with the tag library lookup, template
 * engine and URI service, and the plugins' dynamic methods; it must finish before any render.
 * render runs the view first, so it fills a shared GSPSitemeshPage with its captured parts, then
 * runs the layout with that same page. main prints the result for a view name and an optional
 * layout name.
 */
package brooklyn.web.console

import com.opensymphony.module.sitemesh.RequestConstants
import grails.util.Environment
import org.codehaus.groovy.grails.commons.DefaultGrailsApplication
import org.codehaus.groovy.grails.plugins.CodecsGrailsPlugin
import org.codehaus.groovy.grails.plugins.codecs.HTMLCodec
import org.codehaus.groovy.grails.plugins.codecs.URLCodec
import org.codehaus.groovy.grails.plugins.web.GroovyPagesGrailsPlugin
import org.codehaus.groovy.grails.plugins.web.ServletsGrailsPlugin
import org.codehaus.groovy.grails.plugins.web.taglib.ApplicationTagLib
import org.codehaus.groovy.grails.plugins.web.taglib.JavascriptTagLib
import org.codehaus.groovy.grails.plugins.web.taglib.RenderTagLib
import org.codehaus.groovy.grails.plugins.web.taglib.SitemeshTagLib
import org.codehaus.groovy.grails.web.pages.DefaultGroovyPagesUriService
import org.codehaus.groovy.grails.web.pages.GroovyPagesTemplateEngine
import org.codehaus.groovy.grails.web.pages.TagLibraryLookup
import org.codehaus.groovy.grails.web.servlet.GrailsApplicationAttributes
import org.codehaus.groovy.grails.web.servlet.mvc.GrailsWebRequest
import org.codehaus.groovy.grails.web.sitemesh.GSPSitemeshPage
import org.codehaus.groovy.grails.web.sitemesh.GrailsPageFilter
import org.springframework.beans.factory.support.RootBeanDefinition
import org.springframework.core.io.DefaultResourceLoader
import static org.springframework.beans.factory.config.AutowireCapableBeanFactory.AUTOWIRE_BY_NAME
import org.springframework.mock.web.MockHttpServletRequest
import org.springframework.mock.web.MockHttpServletResponse
import org.springframework.mock.web.MockServletContext
import org.springframework.web.context.WebApplicationContext
import org.springframework.web.context.request.RequestContextHolder
import org.springframework.web.context.support.StaticWebApplicationContext

class ViewHost {
    static void main(String[] args) {
        // Without a second argument the layout is null, so render takes it from the view's own
        // meta tag.
        print new ViewHost().render(args[0], args.length > 1 ? args[1] : null)
    }

    /**
     * The base path 'classpath:web' makes the /WEB-INF/... view URIs resolve to resources on the
     * classpath.
     */
    def servletContext = new MockServletContext('classpath:web', new DefaultResourceLoader())
    def engine

    ViewHost() {
        // precompiled pages are only used outside the development environment
        System.setProperty(Environment.KEY, Environment.PRODUCTION.name)
        // Needed so the metaclass changes made on the plugins below, and the dynamic methods they
        // add, take effect.
        ExpandoMetaClass.enableGlobally()
        def tagLibs = [ApplicationTagLib, JavascriptTagLib, RenderTagLib, SitemeshTagLib] as Class[]
        // Tag libraries and codecs are passed as artefact classes so initialise registers them
        // with the application.
        def application = new DefaultGrailsApplication(tagLibs + [HTMLCodec, URLCodec] as Class[], getClass().classLoader)
        application.initialise()
        def context = new StaticWebApplicationContext()
        context.servletContext = servletContext
        context.beanFactory.registerSingleton('grailsApplication', application)
        def lookup = new TagLibraryLookup(applicationContext: context, grailsApplication: application)
        context.beanFactory.registerSingleton('gspTagLibraryLookup', lookup)
        engine = new GroovyPagesTemplateEngine(servletContext)
        engine.applicationContext = context
        engine.tagLibraryLookup = lookup
        engine.classLoader = getClass().classLoader
        // Keys must match exactly the URIs that run builds, or the engine will not find the
        // precompiled class for that view.
        engine.precompiledGspMap = [
            '/WEB-INF/grails-app/views/entity/index.gsp': 'gsp_brooklynWebConsole_entityindex_gsp',
            '/WEB-INF/grails-app/views/layouts/basic.gsp': 'gsp_brooklynWebConsole_layoutsbasic_gsp',
            '/WEB-INF/grails-app/views/layouts/brooklyn.gsp': 'gsp_brooklynWebConsole_layoutsbrooklyn_gsp']
        context.beanFactory.registerSingleton('groovyPagesTemplateEngine', engine)
        context.beanFactory.registerSingleton('groovyPagesUriService', new DefaultGroovyPagesUriService())
        // Autowiring by name hands each tag library the singletons registered above whose names
        // match its properties.
        tagLibs.each { context.registerBeanDefinition(it.name, new RootBeanDefinition(it, AUTOWIRE_BY_NAME, false)) }
        servletContext.setAttribute(GrailsApplicationAttributes.APPLICATION_CONTEXT, context)
        servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, context)
        // Refresh comes only after every bean and servlet context attribute is in place; the
        // lookup is initialised after it so the tag library beans already exist.
        context.refresh()
        lookup.afterPropertiesSet()
        // Stubbing the application and a null manager lets each plugin's doWithDynamicMethods
        // closure run without a plugin manager.
        [new CodecsGrailsPlugin(), new ServletsGrailsPlugin(), new GroovyPagesGrailsPlugin()].each { plugin ->
            plugin.metaClass.getApplication = { -> application }
            plugin.metaClass.getManager = { -> null }
            plugin.doWithDynamicMethods.call(context)
        }
    }

    String render(String view, String layout) {
        // One page object carries the view's captured title, head, body and meta over into the
        // layout run.
        def page = new GSPSitemeshPage()
        // a layout given alone decorates an empty page
        if (view.startsWith('layouts/')) return run(view, RequestConstants.PAGE, page)
        def html = run(view, GrailsPageFilter.GSP_SITEMESH_PAGE, page)
        // Example: meta layout "basic" becomes "layouts/basic"; an explicit layout argument wins,
        // and with neither the view's own output is returned undecorated.
        layout = layout ?: page.getProperty('meta.layout')?.with { "layouts/$it" }
        layout ? run(layout, RequestConstants.PAGE, page) : html
    }

    private String run(String view, String attribute, GSPSitemeshPage page) {
        // Each run gets a fresh mock request, and the thread-bound request context is replaced
        // every time because tags read the current request from it.
        def request = new MockHttpServletRequest(servletContext)
        def webRequest = new GrailsWebRequest(request, new MockHttpServletResponse(), servletContext)
        RequestContextHolder.requestAttributes = webRequest
        request.setAttribute(attribute, page)
        def out = new StringWriter()
        // Tags that write to the request's out then write into the same buffer the template writes
        // to.
        webRequest.out = out
        // For example 'entity/index' becomes '/WEB-INF/grails-app/views/entity/index.gsp'.
        engine.createTemplateForUri("/WEB-INF/grails-app/views/${view}.gsp").make().writeTo(out)
        out.toString()
    }
}
