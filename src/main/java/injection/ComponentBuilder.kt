package injection

/**
 * The singleton component as the application builds it.
 */
interface ComponentBuilder
