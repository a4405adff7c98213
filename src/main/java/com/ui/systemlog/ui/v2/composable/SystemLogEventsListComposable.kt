/*
 * Renders a paged system log as a lazy column: each loaded result becomes either a full-screen
 * empty-state row or an event row built by the mapper, and at most one trailing item reflects the
 * paging load state. While the first load runs, ten skeleton rows appear; while a further page
 * loads, a small centred spinner appears instead. Load errors add nothing to the list and are only
 * logged. The two SystemLogType extension properties choose the empty-state title and icon for
 * each log type.
 */
package com.ui.systemlog.ui.v2.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.ui.systemlog.R
import com.ui.systemlog.ui.v2.SystemLogEventMapper
import com.ui.systemlog.ui.v2.pagination.SystemLogPagingResult
import com.privovio.data.models.systemlog.SystemLogAction
import com.privovio.data.models.systemlog.SystemLogType

import timber.log.Timber

@Composable
fun SystemLogEventsList(
    items: LazyPagingItems<SystemLogPagingResult>,
    mapper: SystemLogEventMapper,
    timeFormatter: (Long) -> String,
    onActionClicked: (SystemLogAction) -> Unit,

    listState: LazyListState,
) {
    // Reading the density here lets the inset below be converted to dp; with a 48 px bottom inset
    // at density 2 the empty row gets 24 dp + 40 dp = 64 dp of bottom padding.
    val density = LocalDensity.current
    // Navigation bar inset converted from pixels to dp, plus a fixed margin
    val emptyRowPadding = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() } + 40.dp
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 8.dp),
        state = listState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = {
            items(items.itemCount) {
                // Indexing LazyPagingItems records the access, which lets the paging library load
                // further pages as the user scrolls; it yields null for placeholders.
                when (val itm = items[it]) {
                    is SystemLogPagingResult.Empty -> {
                        // fillParentMaxSize makes the empty state fill the whole viewport of the
                        // list, and the bottom padding keeps its content clear of the navigation
                        // bar.
                        EmptyRow(
                            modifier = Modifier
                                .fillParentMaxSize()
                                .padding(bottom = emptyRowPadding),
                            icon = itm.systemLogType.emptyIcon,
                            primaryText = itm.systemLogType.emptyTitle,
                            secondaryText = itm.systemLogType.emptyMsg
                        )
                    }

                    is SystemLogPagingResult.Item -> {
                        // The mapper converts the raw event into row data each time this row
                        // composes, while the caller-supplied function formats its timestamp.
                        SystemLogRow(
                            data = mapper.mapToRowData(itm.item),
                            timeFormatter = timeFormatter,
                            onActionClicked = onActionClicked,
                        )
                    }

                    null -> {
                        // Placeholders are not rendered
                    }
                }
            }
            when {
                // The branches are exclusive and checked in order: an initial load in progress
                // wins over an append in progress, and errors are looked at only when nothing is
                // loading.
                items.loadState.refresh is LoadState.Loading -> {
                    item { SystemLogSkeletons() }
                }

                items.loadState.append is LoadState.Loading -> {
                    item {
                        SystemLogProgressIndicator(
                            modifier = Modifier
                                .fillParentMaxWidth()
                        )
                    }
                }

                // Neither error branch adds an item; each only writes a debug log entry.
                items.loadState.refresh is LoadState.Error -> {
                    Timber.d("1234 error initial")
                }

                items.loadState.append is LoadState.Error -> {
                    Timber.d("1234 error more")
                }
            }
        }
    )
}

@Composable
internal fun SystemLogSkeletons() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The ten skeleton rows sit inside a single lazy item, so they scroll as one block after
        // any rows already loaded.
        repeat(10) {
            SystemLogRowSkeleton()
        }
    }
}

@Composable
internal fun SystemLogProgressIndicator(modifier: Modifier) {
    // With the full-width modifier from the caller, wrapContentWidth centres the 20 dp spinner
    // horizontally instead of stretching it.
    CircularProgressIndicator(
        modifier = modifier
            .wrapContentWidth()
            .size(20.dp),
        strokeWidth = 2.dp
    )
}

/**
 * Types without a dedicated entry fall back to the ALL title, so every type yields a string
 * resource.
 */
@get:StringRes
@Suppress("UnusedReceiverParameter")
val SystemLogType.emptyTitle: Int
    get() =
        when (this) {
            SystemLogType.ALL -> R.string.system_log_all_empty_title
            SystemLogType.CRITICAL -> R.string.system_log_critical_empty_title
            SystemLogType.DOOR_OPENINGS -> R.string.system_log_door_openings_empty_title
            SystemLogType.UPDATES -> R.string.system_log_device_update_empty_title
            SystemLogType.DEVICE -> R.string.system_log_device_events_empty_title
            SystemLogType.ADMIN -> R.string.system_log_admin_empty_title
            SystemLogType.ACCESS_DENIAL -> R.string.system_log_access_denial_empty_title
            SystemLogType.ACCESS_UNLOCK -> R.string.system_log_access_unlock_empty_title
            SystemLogType.RING -> R.string.system_log_ring_empty_title
            else -> R.string.system_log_all_empty_title
        }


/**
 * Types without a dedicated entry fall back to the ALL icon, so every type yields a drawable
 * resource.
 */
@get:DrawableRes
@Suppress("UnusedReceiverParameter")
val SystemLogType.emptyIcon: Int
    get() = when (this) {
        SystemLogType.ALL -> R.drawable.ic_systemlog_all_empty
        SystemLogType.CRITICAL -> R.drawable.ic_systemlog_critical_empty
        SystemLogType.DOOR_OPENINGS -> R.drawable.ic_systemlog_door_empty
        SystemLogType.UPDATES -> R.drawable.ic_systemlog_update_empty
        SystemLogType.DEVICE -> R.drawable.ic_systemlog_device_empty
        SystemLogType.ADMIN -> R.drawable.ic_systemlog_admin_empty
        SystemLogType.ACCESS_DENIAL -> R.drawable.ic_systemlog_access_denial_empty
        SystemLogType.ACCESS_UNLOCK -> R.drawable.ic_systemlog_unlock_empty
        SystemLogType.RING -> R.drawable.ic_systemlog_ring_empty
        else -> R.drawable.ic_systemlog_all_empty
    }
