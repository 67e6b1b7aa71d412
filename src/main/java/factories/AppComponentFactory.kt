package factories

/**
 * Holds the factory it was created from, if any.
 */
class AppComponentFactory(val parent: AppComponentFactory? = null)
