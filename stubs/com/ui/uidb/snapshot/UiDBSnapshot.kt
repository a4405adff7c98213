// Stand-in for the product-database library's snapshot (com.ui.uidb.snapshot.UiDBSnapshot),
// written from the app's callers: a versioned list of products plus the metadata (time, ETag)
// of the download it came from.
package com.ui.uidb.snapshot

import com.ui.uidb.http.HttpEtag
import com.ui.uidb.product.UiDBProduct
import java.io.Serializable

data class UiDBSnapshot(
    val version: Version,
    val products: List<UiDBProduct>,
    val etag: HttpEtag?,
) : Serializable {

    @JvmInline
    value class Version(val value: String) : Serializable

    data class Metadata(
        val timestamp: Long,
        val etag: HttpEtag?,
    ) : Serializable {
        /** When the snapshot was made, in epoch milliseconds; the newer of two snapshots wins. */
        val created: Long get() = timestamp
    }
}
