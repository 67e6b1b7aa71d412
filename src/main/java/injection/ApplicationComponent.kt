package injection

/**
 * The application's view of its singleton component.
 */
interface ApplicationComponent
