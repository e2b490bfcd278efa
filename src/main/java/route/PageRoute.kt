package route

/**
 * Marks an activity as a page that the app's web pages and pushes may open by its class name.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PageRoute
