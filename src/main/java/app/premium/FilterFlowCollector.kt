/*
 * Passes each stored filter value to FilterParser.parse, cancelling an unfinished parse when a
 * newer value arrives.
 */
package app.premium

import kotlinx.coroutines.flow.collectLatest

internal class FilterFlowCollector(
    private val viewModel: FilterViewModel
) {
    suspend operator fun invoke() {
        viewModel.localStorage
            .observeFilter()
            .collectLatest(FilterParser(viewModel)::parse)
    }
}
