package app.tabs

import androidx.compose.runtime.Composer

/**
 * Recomposes the back handler with the arguments of its last composition; kind only tells the
 * merged restart lambdas apart.
 */
class BackHandlerRestart(val changed: Int, val kind: Int, val onBackPressed: () -> Unit) : (Composer, Int) -> Unit {
    /**
     * Bit 0 of changed forces the content to recompose. The incoming force value and kind are
     * ignored.
     */
    override fun invoke(composer: Composer, force: Int) =
        BackHandlerComposables.BackHandlerContent(onBackPressed, composer, changed or 1)
}
