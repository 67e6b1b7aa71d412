package app.instant

/**
 * Reads config from the source, then applies it to the store.
 */
suspend fun readSettingCoroutine(store: j0.e_2, source: z0.a0_2) {
    val configData = source.e()
    j0.E_2.g(store, configData)
}
